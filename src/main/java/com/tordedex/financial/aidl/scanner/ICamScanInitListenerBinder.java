/*
 * Callback the SDK implements and passes to IScannerBinder.startSurfaceScan. The service reports
 * whether the camera preview started and the preview size it uses; ScannerManager resizes the
 * SurfaceTexture's buffers to that size before telling the app.
 */
package com.tordedex.financial.aidl.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Start-up events of a preview (surface) scan. */
public interface ICamScanInitListenerBinder extends IInterface {
    /**
     * Interface token written first by every Proxy call and checked by Stub with enforceInterface;
     * both processes must use this exact string.
     */
    String DESCRIPTOR = "com.tordedex.financial.aidl.scanner.ICamScanInitListenerBinder";

    /** The preview scan started. */
    void onInitSuccess() throws RemoteException;

    /** The preview scan could not start. */
    void onInitFailed(int errCode) throws RemoteException;

    /** The preview size the camera delivers. */
    void updatePreviewSize(int previewWidth, int previewHeight) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements ICamScanInitListenerBinder {
        /**
         * Transaction codes, numbered in declaration order from FIRST_CALL_TRANSACTION. Stub and
         * Proxy share them, so a peer must number its methods the same way.
         */
        static final int TRANSACTION_onInitSuccess = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onInitFailed = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_updatePreviewSize = IBinder.FIRST_CALL_TRANSACTION + 2;

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a
         * com.tordedex.financial.aidl.scanner.ICamScanInitListenerBinder interface, generating a
         * proxy if needed. A null binder gives null; a Stub of this process gives the object
         * itself; any other binder is wrapped in a new Proxy.
         */
        public static ICamScanInitListenerBinder asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ICamScanInitListenerBinder) {
                return (ICamScanInitListenerBinder) iin;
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
                case TRANSACTION_onInitSuccess: {
                    this.onInitSuccess();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onInitFailed: {
                    int _arg0 = data.readInt();
                    this.onInitFailed(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updatePreviewSize: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.updatePreviewSize(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Sends each call to the remote object as a two-way transaction. */
        private static class Proxy implements ICamScanInitListenerBinder {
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
            public void onInitSuccess() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onInitSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onInitFailed(int errCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errCode);
                    mRemote.transact(Stub.TRANSACTION_onInitFailed, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updatePreviewSize(int previewWidth, int previewHeight) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(previewWidth);
                    _data.writeInt(previewHeight);
                    mRemote.transact(Stub.TRANSACTION_updatePreviewSize, _data, _reply, 0);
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
    class Default implements ICamScanInitListenerBinder {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onInitSuccess() throws RemoteException {
        }

        @Override
        public void onInitFailed(int errCode) throws RemoteException {
        }

        @Override
        public void updatePreviewSize(int previewWidth, int previewHeight) throws RemoteException {
        }
    }
}
