/*
 * Defines a Binder callback through which a print job's outcome is reported: onFinish when
 * printing completes, or onError with an int code and a message. The receiving side subclasses
 * Stub and implements both methods, and Stub.onTransact unpacks each incoming parcel and
 * dispatches to them. The calling side turns the IBinder it got into this interface with
 * asInterface. That returns the object itself when it lives in the same process, or a Proxy that
 * marshals each call into a parcel and sends it with transact. Proxy and Stub must agree on the
 * descriptor, the transaction codes and the argument order.
 */
package com.tordedex.financial.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * aidl callback interface
 */
public interface IPrintResultCallbackBinder extends IInterface {
    /**
     * Interface token that Proxy writes first in every call and Stub checks with enforceInterface.
     * Both processes must use the identical string.
     */
    String DESCRIPTOR = "com.tordedex.financial.aidl.printer.IPrintResultCallbackBinder";

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IPrintResultCallbackBinder {
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, so they fall in the range that onTransact
         * checks for the token.
         */
        static final int TRANSACTION_onFinish = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 1);

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.tordedex.financial.aidl.printer.IPrintResultCallbackBinder interface,
         * generating a proxy if needed.
         */
        public static IPrintResultCallbackBinder asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Finds the object attached by the Stub constructor when caller and receiver share a
            // process, so calls skip marshalling entirely.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPrintResultCallbackBinder))) {
                return ((IPrintResultCallbackBinder) iin);
            }
            // A remote binder gets a Proxy, so every call becomes a Binder transaction.
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // every call transaction must carry this interface's token
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // Lies outside the call-transaction range, so it is answered without a token
                // check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onFinish: {
                    this.onFinish();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    int _arg0;
                    // Reads the code and then the message, in the order Proxy.onError writes them.
                    _arg0 = data.readInt();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.onError(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unrecognised codes fall through to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPrintResultCallbackBinder {
            /**
             * Remote binder that every transaction is sent through, and that asBinder returns.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onFinish() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A flags value of 0 makes the call wait until the receiver's onTransact
                    // returns. readException then rethrows any exception written into the reply.
                    mRemote.transact(Stub.TRANSACTION_onFinish, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onError(int code, java.lang.String error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(code);
                    _data.writeString(error);
                    mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Implementation that does nothing, for callers that need a callback but ignore the result.
     * Its asBinder returns null, so it cannot be sent across processes.
     */
    class Default implements IPrintResultCallbackBinder {
        public void onFinish() throws RemoteException {
        }

        public void onError(int code, java.lang.String error) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }

    /*print over*/
    void onFinish() throws RemoteException;

    /*print error*/
    void onError(int code, java.lang.String error) throws RemoteException;
}
