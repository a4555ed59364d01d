/*
 * Binder interface of the service's PIN pad, used by PinpadManager. startInputPin starts a PIN
 * entry described by a Bundle, with viewType 0 for the service's own keypad and 1 for key views
 * drawn by the app; progress, the PIN block and errors come back through an IPinpadInputCallback,
 * which the service also asks for the key layout in the custom case.
 */
package com.tordedex.financial.aidl.pinpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/** PIN pad service. */
public interface IPinpadBinder extends IInterface {
    /**
     * Interface token written first by every Proxy call and checked by Stub with enforceInterface;
     * both processes must use this exact string.
     */
    String DESCRIPTOR = "com.tordedex.financial.aidl.pinpad.IPinpadBinder";

    /** Starts PIN entry. viewType is 0 for the default keypad and 1 for custom key views. */
    void startInputPin(Bundle params, int viewType, IPinpadInputCallback callback) throws RemoteException;

    /** Cancels a running PIN entry. */
    void cancelInputPin() throws RemoteException;

    /** Toggles blind (accessibility) mode. */
    int switchBlindMode() throws RemoteException;

    /** Whether blind mode is on. */
    boolean isBlindModeEnable() throws RemoteException;

    /** Returns the pin pad type: 0 not supported, 1 software, 2 hardware. */
    int getPinpadType() throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IPinpadBinder {
        /**
         * Transaction codes, numbered in declaration order from FIRST_CALL_TRANSACTION. Stub and
         * Proxy share them, so a peer must number its methods the same way.
         */
        static final int TRANSACTION_startInputPin = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_cancelInputPin = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_switchBlindMode = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_isBlindModeEnable = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getPinpadType = IBinder.FIRST_CALL_TRANSACTION + 4;

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a com.tordedex.financial.aidl.pinpad.IPinpadBinder interface,
         * generating a proxy if needed. A null binder gives null; a Stub of this process gives the
         * object itself; any other binder is wrapped in a new Proxy.
         */
        public static IPinpadBinder asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IPinpadBinder) {
                return (IPinpadBinder) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every call code must start with the token that Proxy writes first.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Each case reads the arguments in the order Proxy wrote them, then writes the
            // no-exception header, the result and any out values in the order Proxy reads them.
            switch (code) {
                case TRANSACTION_startInputPin: {
                    Bundle _arg0 = _Parcel.readTypedObject(data, Bundle.CREATOR);
                    int _arg1 = data.readInt();
                    IPinpadInputCallback _arg2 = IPinpadInputCallback.Stub.asInterface(data.readStrongBinder());
                    this.startInputPin(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancelInputPin: {
                    this.cancelInputPin();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_switchBlindMode: {
                    int _result = this.switchBlindMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isBlindModeEnable: {
                    boolean _result = this.isBlindModeEnable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getPinpadType: {
                    int _result = this.getPinpadType();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Sends each call to the remote object as a two-way transaction. */
        private static class Proxy implements IPinpadBinder {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void startInputPin(Bundle params, int viewType, IPinpadInputCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, params, 0);
                    _data.writeInt(viewType);
                    _data.writeStrongInterface(callback);
                    mRemote.transact(Stub.TRANSACTION_startInputPin, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancelInputPin() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_cancelInputPin, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int switchBlindMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_switchBlindMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isBlindModeEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isBlindModeEnable, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getPinpadType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPinpadType, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * Implementation that does nothing: methods return 0, false or null and out values are left as
     * given. asBinder returns null, so it cannot be sent across processes.
     */
    class Default implements IPinpadBinder {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void startInputPin(Bundle params, int viewType, IPinpadInputCallback callback) throws RemoteException {
        }

        @Override
        public void cancelInputPin() throws RemoteException {
        }

        @Override
        public int switchBlindMode() throws RemoteException {
            return 0;
        }

        @Override
        public boolean isBlindModeEnable() throws RemoteException {
            return false;
        }

        @Override
        public int getPinpadType() throws RemoteException {
            return 0;
        }
    }

    /**
     * Helpers shared by Stub and Proxy. Each write has a matching read on the other side, so they
     * must always be used in pairs.
     */
    class _Parcel {
        /** Reads the 1/0 marker; on 1 the creator rebuilds the object, on 0 the result is null. */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }

        /** Writes 1 and the object's fields, or just 0 for null. */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int flags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }
}
