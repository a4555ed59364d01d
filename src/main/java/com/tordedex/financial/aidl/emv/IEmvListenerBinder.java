/*
 * Callback the SDK implements and passes to IEmvBinder.startTransaction. The service reports the
 * steps of an EMV transaction: progress, application selection, card data to confirm, the kernel
 * chosen, a request to tap again, PIN and online requests, and the final result. Data travels in
 * Bundles behind a 1/0 marker and the candidate applications as a string list. The client answers
 * the requests through IEmvBinder's set*Response methods.
 */
package com.tordedex.financial.aidl.emv;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/** Events of an EMV transaction. */
public interface IEmvListenerBinder extends IInterface {
    /**
     * Interface token written first by every Proxy call and checked by Stub with enforceInterface;
     * both processes must use this exact string.
     */
    String DESCRIPTOR = "com.tordedex.financial.aidl.emv.IEmvListenerBinder";

    /** Progress of the transaction. */
    void onEmvProcess(int type, Bundle info) throws RemoteException;

    /** Asks the client to choose an application; answered with setSelectApplicationResponse. */
    void onSelectApplication(List<String> appList, boolean isFirstSelect) throws RemoteException;

    /** Card data to confirm; answered with setCardInfoResponse. */
    void onConfirmCardInfo(int mode, Bundle info) throws RemoteException;

    /** The kernel that runs the transaction. */
    void onKernelType(int type) throws RemoteException;

    /** The card must be presented again. */
    void onSecondTapCard() throws RemoteException;

    /** A PIN is needed; answered with setPinResponse. */
    void onRequestInputPin(Bundle info) throws RemoteException;

    /** Online authorisation is needed; answered with setOnlineResponse. */
    void onRequestOnlineProcess(Bundle info) throws RemoteException;

    /** The transaction ended. */
    void onTransactionResult(int retCode, Bundle info) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IEmvListenerBinder {
        /**
         * Transaction codes, numbered in declaration order from FIRST_CALL_TRANSACTION. Stub and
         * Proxy share them, so a peer must number its methods the same way.
         */
        static final int TRANSACTION_onEmvProcess = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onSelectApplication = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onConfirmCardInfo = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onKernelType = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onSecondTapCard = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onRequestInputPin = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_onRequestOnlineProcess = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_onTransactionResult = IBinder.FIRST_CALL_TRANSACTION + 7;

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a com.tordedex.financial.aidl.emv.IEmvListenerBinder
         * interface, generating a proxy if needed. A null binder gives null; a Stub of this process
         * gives the object itself; any other binder is wrapped in a new Proxy.
         */
        public static IEmvListenerBinder asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IEmvListenerBinder) {
                return (IEmvListenerBinder) iin;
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
                case TRANSACTION_onEmvProcess: {
                    int _arg0 = data.readInt();
                    Bundle _arg1 = _Parcel.readTypedObject(data, Bundle.CREATOR);
                    this.onEmvProcess(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSelectApplication: {
                    List<String> _arg0 = data.createStringArrayList();
                    boolean _arg1 = data.readInt() != 0;
                    this.onSelectApplication(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onConfirmCardInfo: {
                    int _arg0 = data.readInt();
                    Bundle _arg1 = _Parcel.readTypedObject(data, Bundle.CREATOR);
                    this.onConfirmCardInfo(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onKernelType: {
                    int _arg0 = data.readInt();
                    this.onKernelType(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSecondTapCard: {
                    this.onSecondTapCard();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onRequestInputPin: {
                    Bundle _arg0 = _Parcel.readTypedObject(data, Bundle.CREATOR);
                    this.onRequestInputPin(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onRequestOnlineProcess: {
                    Bundle _arg0 = _Parcel.readTypedObject(data, Bundle.CREATOR);
                    this.onRequestOnlineProcess(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onTransactionResult: {
                    int _arg0 = data.readInt();
                    Bundle _arg1 = _Parcel.readTypedObject(data, Bundle.CREATOR);
                    this.onTransactionResult(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Sends each call to the remote object as a two-way transaction. */
        private static class Proxy implements IEmvListenerBinder {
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
            public void onEmvProcess(int type, Bundle info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _Parcel.writeTypedObject(_data, info, 0);
                    mRemote.transact(Stub.TRANSACTION_onEmvProcess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSelectApplication(List<String> appList, boolean isFirstSelect) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(appList);
                    _data.writeInt(isFirstSelect ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_onSelectApplication, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onConfirmCardInfo(int mode, Bundle info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _Parcel.writeTypedObject(_data, info, 0);
                    mRemote.transact(Stub.TRANSACTION_onConfirmCardInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onKernelType(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_onKernelType, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSecondTapCard() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onSecondTapCard, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRequestInputPin(Bundle info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, info, 0);
                    mRemote.transact(Stub.TRANSACTION_onRequestInputPin, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRequestOnlineProcess(Bundle info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, info, 0);
                    mRemote.transact(Stub.TRANSACTION_onRequestOnlineProcess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onTransactionResult(int retCode, Bundle info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(retCode);
                    _Parcel.writeTypedObject(_data, info, 0);
                    mRemote.transact(Stub.TRANSACTION_onTransactionResult, _data, _reply, 0);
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
    class Default implements IEmvListenerBinder {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onEmvProcess(int type, Bundle info) throws RemoteException {
        }

        @Override
        public void onSelectApplication(List<String> appList, boolean isFirstSelect) throws RemoteException {
        }

        @Override
        public void onConfirmCardInfo(int mode, Bundle info) throws RemoteException {
        }

        @Override
        public void onKernelType(int type) throws RemoteException {
        }

        @Override
        public void onSecondTapCard() throws RemoteException {
        }

        @Override
        public void onRequestInputPin(Bundle info) throws RemoteException {
        }

        @Override
        public void onRequestOnlineProcess(Bundle info) throws RemoteException {
        }

        @Override
        public void onTransactionResult(int retCode, Bundle info) throws RemoteException {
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
