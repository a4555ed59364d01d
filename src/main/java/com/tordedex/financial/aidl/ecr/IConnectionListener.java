/*
 * Callback the SDK implements and passes to IEcrBinder.registerConnectionListener. The service
 * reports link state changes with a message and the link description, and announces a new
 * connection; EcrManager forwards both to the app's ConnectionListener.
 */
package com.tordedex.financial.aidl.ecr;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** ECR link state events. */
public interface IConnectionListener extends IInterface {
    /**
     * Interface token written first by every Proxy call and checked by Stub with enforceInterface;
     * both processes must use this exact string.
     */
    String DESCRIPTOR = "com.tordedex.financial.aidl.ecr.IConnectionListener";

    /** The state of a link changed. */
    void onState(int state, String msg, String connInfo) throws RemoteException;

    /** A link was connected. */
    void onConnected(String conn) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IConnectionListener {
        /**
         * Transaction codes, numbered in declaration order from FIRST_CALL_TRANSACTION. Stub and
         * Proxy share them, so a peer must number its methods the same way.
         */
        static final int TRANSACTION_onState = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onConnected = IBinder.FIRST_CALL_TRANSACTION + 1;

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a com.tordedex.financial.aidl.ecr.IConnectionListener
         * interface, generating a proxy if needed. A null binder gives null; a Stub of this process
         * gives the object itself; any other binder is wrapped in a new Proxy.
         */
        public static IConnectionListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IConnectionListener) {
                return (IConnectionListener) iin;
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
                case TRANSACTION_onState: {
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    this.onState(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onConnected: {
                    String _arg0 = data.readString();
                    this.onConnected(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Sends each call to the remote object as a two-way transaction. */
        private static class Proxy implements IConnectionListener {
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
            public void onState(int state, String msg, String connInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    _data.writeString(msg);
                    _data.writeString(connInfo);
                    mRemote.transact(Stub.TRANSACTION_onState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onConnected(String conn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(conn);
                    mRemote.transact(Stub.TRANSACTION_onConnected, _data, _reply, 0);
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
    class Default implements IConnectionListener {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onState(int state, String msg, String connInfo) throws RemoteException {
        }

        @Override
        public void onConnected(String conn) throws RemoteException {
        }
    }
}
