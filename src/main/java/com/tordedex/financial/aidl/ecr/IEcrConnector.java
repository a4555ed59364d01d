/*
 * One open ECR link, living in the service and handed to the client as a binder by
 * IEcrBinder.openOrConnect and getPrinterMaster. The client reads and writes raw bytes over it and
 * asks for its connection description; EcrManager.EcrConnectorProxy wraps it and turns failures
 * into null or empty results.
 */
package com.tordedex.financial.aidl.ecr;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Byte I/O over one ECR link. */
public interface IEcrConnector extends IInterface {
    /**
     * Interface token written first by every Proxy call and checked by Stub with enforceInterface;
     * both processes must use this exact string.
     */
    String DESCRIPTOR = "com.tordedex.financial.aidl.ecr.IEcrConnector";

    /** Returns the bytes received, or null. */
    byte[] read() throws RemoteException;

    /** Sends bytes. */
    void write(byte[] data) throws RemoteException;

    /** Returns the description of this link. */
    String getConnectInfo() throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IEcrConnector {
        /**
         * Transaction codes, numbered in declaration order from FIRST_CALL_TRANSACTION. Stub and
         * Proxy share them, so a peer must number its methods the same way.
         */
        static final int TRANSACTION_read = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_write = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getConnectInfo = IBinder.FIRST_CALL_TRANSACTION + 2;

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a com.tordedex.financial.aidl.ecr.IEcrConnector interface,
         * generating a proxy if needed. A null binder gives null; a Stub of this process gives the
         * object itself; any other binder is wrapped in a new Proxy.
         */
        public static IEcrConnector asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IEcrConnector) {
                return (IEcrConnector) iin;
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
                case TRANSACTION_read: {
                    byte[] _result = this.read();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_write: {
                    byte[] _arg0 = data.createByteArray();
                    this.write(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getConnectInfo: {
                    String _result = this.getConnectInfo();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Sends each call to the remote object as a two-way transaction. */
        private static class Proxy implements IEcrConnector {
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
            public byte[] read() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_read, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void write(byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    mRemote.transact(Stub.TRANSACTION_write, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getConnectInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getConnectInfo, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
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
    class Default implements IEcrConnector {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public byte[] read() throws RemoteException {
            return null;
        }

        @Override
        public void write(byte[] data) throws RemoteException {
        }

        @Override
        public String getConnectInfo() throws RemoteException {
            return null;
        }
    }
}
