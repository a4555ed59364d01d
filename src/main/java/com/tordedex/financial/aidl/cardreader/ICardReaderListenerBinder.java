/*
 * Callback the SDK implements and passes to ICardReaderBinder.checkCard. The service reports which
 * kind of card it found, with the card data in a Bundle, or an error, or that the search timed out;
 * CardReaderManager relays each event to the app's ICheckCardListener and counts the reads.
 */
package com.tordedex.financial.aidl.cardreader;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/** Results of a card search started by checkCard. */
public interface ICardReaderListenerBinder extends IInterface {
    /**
     * Interface token written first by every Proxy call and checked by Stub with enforceInterface;
     * both processes must use this exact string.
     */
    String DESCRIPTOR = "com.tordedex.financial.aidl.cardreader.ICardReaderListenerBinder";

    /** The search failed. */
    void onError(int code, String message) throws RemoteException;

    /** No card was found in time. */
    void onTimeout() throws RemoteException;

    /** A contactless card was found. */
    void findContactlessCard(Bundle info) throws RemoteException;

    /** A contact (chip) card was found. */
    void findContactCard(Bundle info) throws RemoteException;

    /** A magnetic stripe was swiped. */
    void findMagstripeCard(Bundle info) throws RemoteException;

    /** A Mifare card was found. */
    void findMifareCard(Bundle info) throws RemoteException;

    /** A FeliCa card was found. */
    void findFelicaCard(Bundle info) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements ICardReaderListenerBinder {
        /**
         * Transaction codes, numbered in declaration order from FIRST_CALL_TRANSACTION. Stub and
         * Proxy share them, so a peer must number its methods the same way.
         */
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onTimeout = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_findContactlessCard = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_findContactCard = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_findMagstripeCard = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_findMifareCard = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_findFelicaCard = IBinder.FIRST_CALL_TRANSACTION + 6;

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a
         * com.tordedex.financial.aidl.cardreader.ICardReaderListenerBinder interface, generating a
         * proxy if needed. A null binder gives null; a Stub of this process gives the object
         * itself; any other binder is wrapped in a new Proxy.
         */
        public static ICardReaderListenerBinder asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ICardReaderListenerBinder) {
                return (ICardReaderListenerBinder) iin;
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
                case TRANSACTION_onError: {
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    this.onError(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onTimeout: {
                    this.onTimeout();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_findContactlessCard: {
                    Bundle _arg0 = _Parcel.readTypedObject(data, Bundle.CREATOR);
                    this.findContactlessCard(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_findContactCard: {
                    Bundle _arg0 = _Parcel.readTypedObject(data, Bundle.CREATOR);
                    this.findContactCard(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_findMagstripeCard: {
                    Bundle _arg0 = _Parcel.readTypedObject(data, Bundle.CREATOR);
                    this.findMagstripeCard(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_findMifareCard: {
                    Bundle _arg0 = _Parcel.readTypedObject(data, Bundle.CREATOR);
                    this.findMifareCard(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_findFelicaCard: {
                    Bundle _arg0 = _Parcel.readTypedObject(data, Bundle.CREATOR);
                    this.findFelicaCard(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Sends each call to the remote object as a two-way transaction. */
        private static class Proxy implements ICardReaderListenerBinder {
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
            public void onError(int code, String message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(code);
                    _data.writeString(message);
                    mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onTimeout() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onTimeout, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void findContactlessCard(Bundle info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, info, 0);
                    mRemote.transact(Stub.TRANSACTION_findContactlessCard, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void findContactCard(Bundle info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, info, 0);
                    mRemote.transact(Stub.TRANSACTION_findContactCard, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void findMagstripeCard(Bundle info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, info, 0);
                    mRemote.transact(Stub.TRANSACTION_findMagstripeCard, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void findMifareCard(Bundle info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, info, 0);
                    mRemote.transact(Stub.TRANSACTION_findMifareCard, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void findFelicaCard(Bundle info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, info, 0);
                    mRemote.transact(Stub.TRANSACTION_findFelicaCard, _data, _reply, 0);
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
    class Default implements ICardReaderListenerBinder {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onError(int code, String message) throws RemoteException {
        }

        @Override
        public void onTimeout() throws RemoteException {
        }

        @Override
        public void findContactlessCard(Bundle info) throws RemoteException {
        }

        @Override
        public void findContactCard(Bundle info) throws RemoteException {
        }

        @Override
        public void findMagstripeCard(Bundle info) throws RemoteException {
        }

        @Override
        public void findMifareCard(Bundle info) throws RemoteException {
        }

        @Override
        public void findFelicaCard(Bundle info) throws RemoteException {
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
