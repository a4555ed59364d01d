/*
 * Callback the SDK implements and passes to IPinpadBinder.startInputPin. The service reports each
 * key press, the final PIN block with its KSN, or an error with the remaining tries, and a screen
 * rotation that ends the entry. calculation is the one call that returns data: with custom key
 * views the service sends the key order and gets back the keys' screen positions computed by
 * PinpadHelper.
 */
package com.tordedex.financial.aidl.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Events of a PIN entry. */
public interface IPinpadInputCallback extends IInterface {
    /**
     * Interface token written first by every Proxy call and checked by Stub with enforceInterface;
     * both processes must use this exact string.
     */
    String DESCRIPTOR = "com.tordedex.financial.aidl.pinpad.IPinpadInputCallback";

    /** A key was pressed; len is the number of digits entered so far. */
    void onInput(int len, int key) throws RemoteException;

    /** The entry was confirmed; pinBlock and ksn may be null. */
    void onConfirm(int verifyResult, byte[] pinBlock, String ksn) throws RemoteException;

    /**
     * Asks the client for the screen bounds of its key views, given whether the key order is fixed
     * and the key characters in order; the default keypad answers with an empty array.
     */
    byte[] calculation(boolean isKeyboardFix, byte[] keys) throws RemoteException;

    /** The entry failed; pinTryCntOut is the number of tries left. */
    void onError(int verifyResult, int pinTryCntOut) throws RemoteException;

    /** The screen rotated and the entry was ended. */
    void onScreenRotation() throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IPinpadInputCallback {
        /**
         * Transaction codes, numbered in declaration order from FIRST_CALL_TRANSACTION. Stub and
         * Proxy share them, so a peer must number its methods the same way.
         */
        static final int TRANSACTION_onInput = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onConfirm = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_calculation = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onScreenRotation = IBinder.FIRST_CALL_TRANSACTION + 4;

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a com.tordedex.financial.aidl.pinpad.IPinpadInputCallback
         * interface, generating a proxy if needed. A null binder gives null; a Stub of this process
         * gives the object itself; any other binder is wrapped in a new Proxy.
         */
        public static IPinpadInputCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IPinpadInputCallback) {
                return (IPinpadInputCallback) iin;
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
                case TRANSACTION_onInput: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onInput(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onConfirm: {
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    String _arg2 = data.readString();
                    this.onConfirm(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_calculation: {
                    boolean _arg0 = data.readInt() != 0;
                    byte[] _arg1 = data.createByteArray();
                    byte[] _result = this.calculation(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_onError: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onError(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onScreenRotation: {
                    this.onScreenRotation();
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Sends each call to the remote object as a two-way transaction. */
        private static class Proxy implements IPinpadInputCallback {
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
            public void onInput(int len, int key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(len);
                    _data.writeInt(key);
                    mRemote.transact(Stub.TRANSACTION_onInput, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onConfirm(int verifyResult, byte[] pinBlock, String ksn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(verifyResult);
                    _data.writeByteArray(pinBlock);
                    _data.writeString(ksn);
                    mRemote.transact(Stub.TRANSACTION_onConfirm, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] calculation(boolean isKeyboardFix, byte[] keys) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isKeyboardFix ? 1 : 0);
                    _data.writeByteArray(keys);
                    mRemote.transact(Stub.TRANSACTION_calculation, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void onError(int verifyResult, int pinTryCntOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(verifyResult);
                    _data.writeInt(pinTryCntOut);
                    mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onScreenRotation() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onScreenRotation, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Implementation that does nothing: methods return 0, false or null and out values are left as
     * given. asBinder returns null, so it cannot be sent across processes.
     */
    class Default implements IPinpadInputCallback {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onInput(int len, int key) throws RemoteException {
        }

        @Override
        public void onConfirm(int verifyResult, byte[] pinBlock, String ksn) throws RemoteException {
        }

        @Override
        public byte[] calculation(boolean isKeyboardFix, byte[] keys) throws RemoteException {
            return null;
        }

        @Override
        public void onError(int verifyResult, int pinTryCntOut) throws RemoteException {
        }

        @Override
        public void onScreenRotation() throws RemoteException {
        }
    }
}
