/*
 * Binder interface of the service's ECR (electronic cash register) links, used by EcrManager.
 * openOrConnect and getPrinterMaster return an IEcrConnector binder for one open link; the Proxy
 * wraps it with IEcrConnector.Stub.asInterface and EcrManager wraps that again in its
 * EcrConnectorProxy. Link state changes arrive through the IConnectionListener given to
 * registerConnectionListener. The showHost and showClient calls pair two devices through a QR code
 * or NFC.
 */
package com.tordedex.financial.aidl.ecr;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/** ECR link service. */
public interface IEcrBinder extends IInterface {
    /**
     * Interface token written first by every Proxy call and checked by Stub with enforceInterface;
     * both processes must use this exact string.
     */
    String DESCRIPTOR = "com.tordedex.financial.aidl.ecr.IEcrBinder";

    /** Opens or connects the link described by connection ("type:address"); null on failure. */
    IEcrConnector openOrConnect(String connection) throws RemoteException;

    /** Closes a link. */
    int close(String port) throws RemoteException;

    /** Returns the local link descriptions. */
    List<String> getLocal() throws RemoteException;

    /** Shows a QR code with which a client can connect; -1 for no type. */
    String showHostByQR(int type) throws RemoteException;

    /** Hides the host QR code. */
    void hideHost() throws RemoteException;

    /** Scans a host QR code with the given camera and returns the connection it describes. */
    String showClientByQR(int timeout, int cameraType) throws RemoteException;

    /** Sets the link state listener. */
    void registerConnectionListener(IConnectionListener listener) throws RemoteException;

    /** Removes the link state listener. */
    void unregisterConnectionListener() throws RemoteException;

    /** Whether the link is open. */
    boolean isOpenOrConnect(String connection) throws RemoteException;

    /** Offers the host connection over NFC; -1 for no type. */
    String showHostByNFC(int type) throws RemoteException;

    /** Reads a host connection over NFC. */
    String showClientByNFC(int timeout) throws RemoteException;

    /** Returns the connector of the printer master link, or null. */
    IEcrConnector getPrinterMaster() throws RemoteException;

    /** Enables or disables the virtual COM port. */
    void enableVirtualCom(boolean enable) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IEcrBinder {
        /**
         * Transaction codes, numbered in declaration order from FIRST_CALL_TRANSACTION. Stub and
         * Proxy share them, so a peer must number its methods the same way.
         */
        static final int TRANSACTION_openOrConnect = IBinder.FIRST_CALL_TRANSACTION + 0;
        /**
         * With FIRST_CALL_TRANSACTION equal to 1, openOrConnect is code 1 and close is code 2.
         * Moving or inserting a declaration renumbers every later method, and a Proxy and Stub
         * numbered differently would run the wrong method on misread arguments.
         */
        static final int TRANSACTION_close = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getLocal = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_showHostByQR = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_hideHost = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_showClientByQR = IBinder.FIRST_CALL_TRANSACTION + 5;
        /**
         * Code 7 is the only call whose argument is a binder rather than a string, int or boolean.
         */
        static final int TRANSACTION_registerConnectionListener = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_unregisterConnectionListener = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_isOpenOrConnect = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_showHostByNFC = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_showClientByNFC = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_getPrinterMaster = IBinder.FIRST_CALL_TRANSACTION + 11;
        /**
         * The last code is 13, far below LAST_CALL_TRANSACTION, so every method here goes through
         * the interface token check in onTransact.
         */
        static final int TRANSACTION_enableVirtualCom = IBinder.FIRST_CALL_TRANSACTION + 12;

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface return it to
            // callers in the same process. asInterface then hands them the Stub itself, and their
            // calls skip parceling entirely.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a com.tordedex.financial.aidl.ecr.IEcrBinder interface,
         * generating a proxy if needed. A null binder gives null; a Stub of this process gives the
         * object itself; any other binder is wrapped in a new Proxy.
         */
        public static IEcrBinder asInterface(IBinder obj) {
            // readStrongBinder yields null when the sender wrote a null reference, so a null
            // binder here means there is no service object rather than an error.
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns an object only when the binder is a local one attached
            // under this same descriptor; for a binder from another process it returns null.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IEcrBinder) {
                // Same-process calls then run directly on the caller's thread, with no transaction
                // and no marshalling of arguments.
                return (IEcrBinder) iin;
            }
            // A new Proxy is made on each call, so two results of asInterface for one binder are
            // different objects; compare them by asBinder, not by identity.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the binder, so writing it into a parcel sends a reference to this
            // object, and the peer's asInterface wraps that reference in its own Proxy.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every call code must start with the token that Proxy writes first.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // enforceInterface throws SecurityException when the token differs, so a caller
                // speaking another interface that reuses these codes is rejected before any
                // argument is read.
                data.enforceInterface(DESCRIPTOR);
            }
            // INTERFACE_TRANSACTION lies outside the call range, so no token is expected; it
            // answers a peer asking which interface this binder implements.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Each case reads the arguments in the order Proxy wrote them, then writes the
            // no-exception header, the result and any out values in the order Proxy reads them.
            switch (code) {
                case TRANSACTION_openOrConnect: {
                    String _arg0 = data.readString();
                    // If the implementation throws, writeNoException is never reached; the binder
                    // framework then writes the exception into the reply for the types Parcel can
                    // carry, and the Proxy's readException rethrows it in the caller.
                    IEcrConnector _result = this.openOrConnect(_arg0);
                    reply.writeNoException();
                    // writeStrongInterface writes the connector's binder, or a null reference when
                    // the service returned null, and the Proxy turns that back into a null result.
                    reply.writeStrongInterface(_result);
                    return true;
                }
                case TRANSACTION_close: {
                    String _arg0 = data.readString();
                    int _result = this.close(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getLocal: {
                    List<String> _result = this.getLocal();
                    reply.writeNoException();
                    // writeStringList writes a length of -1 for a null list, so the Proxy's
                    // createStringArrayList gives back null rather than an empty list; an empty
                    // list stays empty.
                    reply.writeStringList(_result);
                    return true;
                }
                case TRANSACTION_showHostByQR: {
                    int _arg0 = data.readInt();
                    String _result = this.showHostByQR(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_hideHost: {
                    // The call has no arguments and no result, but it is still two-way, so the
                    // caller waits until hideHost returns and the header is written.
                    this.hideHost();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_showClientByQR: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    // Both arguments are ints, so only the read order keeps timeout and cameraType
                    // apart. Swapping either side would pass each value as the other without any
                    // error.
                    String _result = this.showClientByQR(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_registerConnectionListener: {
                    // The listener binder comes from the registering process. asInterface wraps it
                    // in an IConnectionListener Proxy, so the service's onState and onConnected
                    // calls travel back to that process as transactions. A null binder registers a
                    // null listener.
                    IConnectionListener _arg0 = IConnectionListener.Stub.asInterface(data.readStrongBinder());
                    this.registerConnectionListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterConnectionListener: {
                    // Nothing is read, so the call does not say which listener to drop; that
                    // choice rests with the implementation.
                    this.unregisterConnectionListener();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isOpenOrConnect: {
                    String _arg0 = data.readString();
                    boolean _result = this.isOpenOrConnect(_arg0);
                    reply.writeNoException();
                    // Booleans cross as ints: true is written as 1 and false as 0, and the Proxy
                    // reads any nonzero value as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_showHostByNFC: {
                    int _arg0 = data.readInt();
                    String _result = this.showHostByNFC(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_showClientByNFC: {
                    int _arg0 = data.readInt();
                    String _result = this.showClientByNFC(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getPrinterMaster: {
                    IEcrConnector _result = this.getPrinterMaster();
                    reply.writeNoException();
                    // As with openOrConnect, a null connector is written as a null reference and
                    // reaches the caller as null.
                    reply.writeStrongInterface(_result);
                    return true;
                }
                case TRANSACTION_enableVirtualCom: {
                    // Any nonzero int means true, which matches the Proxy writing 1 for true and 0
                    // for false.
                    boolean _arg0 = data.readInt() != 0;
                    this.enableVirtualCom(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Unknown codes go to Binder.onTransact, which handles the framework's own
                    // codes and returns false for the rest, so a call with an unmatched code
                    // reaches none of the methods here.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Sends each call to the remote object as a two-way transaction. */
        private static class Proxy implements IEcrBinder {
            /**
             * mRemote is the service's binder and every method transacts on it. Once the service
             * process dies, each transact throws DeadObjectException, which is a RemoteException.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returning the remote binder, not the Proxy, means that passing this object
                // onward forwards the service's own binder.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                // The descriptor is answered locally from the constant, without a transaction, so
                // it cannot show whether the remote side really implements this interface.
                return DESCRIPTOR;
            }

            @Override
            public IEcrConnector openOrConnect(String connection) throws RemoteException {
                // Both parcels come from a shared pool and are recycled in the finally block, so
                // they go back to the pool even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IEcrConnector _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(connection);
                    // Flags of 0 make the call two-way: this thread blocks until the service's
                    // openOrConnect returns. A slow link setup stalls the caller, and a call made
                    // on the main thread stalls the UI.
                    mRemote.transact(Stub.TRANSACTION_openOrConnect, _data, _reply, 0);
                    // readException must come before any result is read. It consumes the header
                    // that Stub wrote and rethrows any exception the service sent in its place; in
                    // that case no result is read.
                    _reply.readException();
                    // The connector is a binder living in the service; asInterface wraps it in a
                    // Proxy, and a null binder gives null.
                    _result = IEcrConnector.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // The result was read out before the parcels were recycled, so returning it after
                // the finally block is valid.
                return _result;
            }

            @Override
            public int close(String port) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(port);
                    mRemote.transact(Stub.TRANSACTION_close, _data, _reply, 0);
                    _reply.readException();
                    // The int follows the no-exception header, the same order in which Stub wrote
                    // them.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<String> getLocal() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<String> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getLocal, _data, _reply, 0);
                    _reply.readException();
                    // This gives null when the service returned a null list, so callers must check
                    // for null before iterating.
                    _result = _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String showHostByQR(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_showHostByQR, _data, _reply, 0);
                    _reply.readException();
                    // readString gives null when the service returned null, so a host that shows
                    // no code reaches the caller as null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void hideHost() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_hideHost, _data, _reply, 0);
                    // Even with no result to read, this call rethrows any exception that hideHost
                    // raised in the service.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String showClientByQR(int timeout, int cameraType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(timeout);
                    _data.writeInt(cameraType);
                    mRemote.transact(Stub.TRANSACTION_showClientByQR, _data, _reply, 0);
                    _reply.readException();
                    // The caller stays blocked until the service returns from scanning. The
                    // timeout is only passed on, so any limit on the wait is applied by the
                    // service.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void registerConnectionListener(IConnectionListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeStrongInterface writes listener.asBinder(): a Stub sends itself, while
                    // a null listener or a Default instance, whose asBinder is null, reaches the
                    // service as null.
                    _data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_registerConnectionListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterConnectionListener() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_unregisterConnectionListener, _data, _reply, 0);
                    // Any exception the service raises while dropping the listener is rethrown
                    // here.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isOpenOrConnect(String connection) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(connection);
                    mRemote.transact(Stub.TRANSACTION_isOpenOrConnect, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int reads as true.
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String showHostByNFC(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_showHostByNFC, _data, _reply, 0);
                    _reply.readException();
                    // readString gives null when the service offered no connection.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String showClientByNFC(int timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(timeout);
                    mRemote.transact(Stub.TRANSACTION_showClientByNFC, _data, _reply, 0);
                    _reply.readException();
                    // The service's answer arrives only after the read ends, so the caller blocks
                    // for as long as the service waits.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IEcrConnector getPrinterMaster() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IEcrConnector _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPrinterMaster, _data, _reply, 0);
                    _reply.readException();
                    // As in openOrConnect, the connector binder is wrapped in an IEcrConnector
                    // Proxy, or the result is null when the service has no printer master.
                    _result = IEcrConnector.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void enableVirtualCom(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // true is sent as 1 and false as 0, and Stub treats any nonzero value as true.
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableVirtualCom, _data, _reply, 0);
                    // Only the exception header comes back; success is shown by this call
                    // returning without throwing.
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
    class Default implements IEcrBinder {
        @Override
        public IBinder asBinder() {
            // With a null binder, this object cannot be written to a parcel as a live interface; a
            // peer would receive null instead.
            return null;
        }

        @Override
        public IEcrConnector openOrConnect(String connection) throws RemoteException {
            // This returns null, the same value the interface documents for a failed open, so
            // callers that already handle failure also handle this case.
            return null;
        }

        @Override
        public int close(String port) throws RemoteException {
            // 0 is returned without closing anything.
            return 0;
        }

        @Override
        public List<String> getLocal() throws RemoteException {
            // The result is null, not an empty list, so code that iterates it must check for null.
            return null;
        }

        @Override
        public String showHostByQR(int type) throws RemoteException {
            return null;
        }

        @Override
        public void hideHost() throws RemoteException {
        }

        @Override
        public String showClientByQR(int timeout, int cameraType) throws RemoteException {
            return null;
        }

        @Override
        public void registerConnectionListener(IConnectionListener listener) throws RemoteException {
        }

        @Override
        public void unregisterConnectionListener() throws RemoteException {
        }

        @Override
        public boolean isOpenOrConnect(String connection) throws RemoteException {
            // Every link is reported as not open.
            return false;
        }

        @Override
        public String showHostByNFC(int type) throws RemoteException {
            return null;
        }

        @Override
        public String showClientByNFC(int timeout) throws RemoteException {
            return null;
        }

        @Override
        public IEcrConnector getPrinterMaster() throws RemoteException {
            // No printer master is reported, the same answer as a service that has none.
            return null;
        }

        @Override
        public void enableVirtualCom(boolean enable) throws RemoteException {
        }
    }
}
