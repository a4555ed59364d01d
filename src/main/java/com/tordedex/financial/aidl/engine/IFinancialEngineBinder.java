/*
 * Root binder of the financial service. FinancialEngine wraps the IBinder it gets from bindService
 * with asInterface, registers an IClientCallback through which the service can ask for a rebind,
 * and then fetches one sub-binder per feature. Each getter returns a binder that the Proxy wraps
 * with the matching Stub.asInterface, so the managers receive a typed interface. VerifyUtil checks
 * asBinder().isBinderAlive() before any manager call.
 */
package com.tordedex.financial.aidl.engine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.tordedex.financial.aidl.cardreader.ICardReaderBinder;
import com.tordedex.financial.aidl.ecr.IEcrBinder;
import com.tordedex.financial.aidl.emv.IEmvBinder;
import com.tordedex.financial.aidl.general.IGeneralBinder;
import com.tordedex.financial.aidl.pinpad.IPinpadBinder;
import com.tordedex.financial.aidl.printer.IPrinterBinder;
import com.tordedex.financial.aidl.scanner.IScannerBinder;
import com.tordedex.financial.aidl.security.ISecurityBinder;

/** Entry point of the financial service: callback registration and the per-feature binders. */
public interface IFinancialEngineBinder extends IInterface {
    /**
     * Interface token written first by every Proxy call and checked by Stub with enforceInterface;
     * both processes must use this exact string.
     */
    String DESCRIPTOR = "com.tordedex.financial.aidl.engine.IFinancialEngineBinder";

    /**
     * Registers the client callback; the service calls reBindService on it when the client should
     * bind again.
     */
    void registerCallback(IClientCallback callback) throws RemoteException;

    /** Device settings: beeper, bars, time, LEDs, properties. */
    IGeneralBinder getGeneralBinder() throws RemoteException;

    /** Barcode scanner and camera scanning. */
    IScannerBinder getScannerBinder() throws RemoteException;

    /** Thermal printer. */
    IPrinterBinder getPrinterBinder() throws RemoteException;

    /** ECR links to a cash register or a printer master. */
    IEcrBinder getEcrBinder() throws RemoteException;

    /** PIN entry. */
    IPinpadBinder getPinpadBinder() throws RemoteException;

    /** Card detection and card I/O. */
    ICardReaderBinder getCardReaderBinder() throws RemoteException;

    /** Key storage and cryptography. */
    ISecurityBinder getSecurityBinder() throws RemoteException;

    /** EMV parameters and transactions. */
    IEmvBinder getEmvBinder() throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IFinancialEngineBinder {
        /**
         * Transaction codes, numbered in declaration order from FIRST_CALL_TRANSACTION. Stub and
         * Proxy share them, so a peer must number its methods the same way.
         */
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getGeneralBinder = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getScannerBinder = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getPrinterBinder = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getEcrBinder = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getPinpadBinder = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getCardReaderBinder = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getSecurityBinder = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getEmvBinder = IBinder.FIRST_CALL_TRANSACTION + 8;

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a com.tordedex.financial.aidl.engine.IFinancialEngineBinder
         * interface, generating a proxy if needed. A null binder gives null; a Stub of this process
         * gives the object itself; any other binder is wrapped in a new Proxy.
         */
        public static IFinancialEngineBinder asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IFinancialEngineBinder) {
                return (IFinancialEngineBinder) iin;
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
                case TRANSACTION_registerCallback: {
                    IClientCallback _arg0 = IClientCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getGeneralBinder: {
                    IGeneralBinder _result = this.getGeneralBinder();
                    reply.writeNoException();
                    reply.writeStrongInterface(_result);
                    return true;
                }
                case TRANSACTION_getScannerBinder: {
                    IScannerBinder _result = this.getScannerBinder();
                    reply.writeNoException();
                    reply.writeStrongInterface(_result);
                    return true;
                }
                case TRANSACTION_getPrinterBinder: {
                    IPrinterBinder _result = this.getPrinterBinder();
                    reply.writeNoException();
                    reply.writeStrongInterface(_result);
                    return true;
                }
                case TRANSACTION_getEcrBinder: {
                    IEcrBinder _result = this.getEcrBinder();
                    reply.writeNoException();
                    reply.writeStrongInterface(_result);
                    return true;
                }
                case TRANSACTION_getPinpadBinder: {
                    IPinpadBinder _result = this.getPinpadBinder();
                    reply.writeNoException();
                    reply.writeStrongInterface(_result);
                    return true;
                }
                case TRANSACTION_getCardReaderBinder: {
                    ICardReaderBinder _result = this.getCardReaderBinder();
                    reply.writeNoException();
                    reply.writeStrongInterface(_result);
                    return true;
                }
                case TRANSACTION_getSecurityBinder: {
                    ISecurityBinder _result = this.getSecurityBinder();
                    reply.writeNoException();
                    reply.writeStrongInterface(_result);
                    return true;
                }
                case TRANSACTION_getEmvBinder: {
                    IEmvBinder _result = this.getEmvBinder();
                    reply.writeNoException();
                    reply.writeStrongInterface(_result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Sends each call to the remote object as a two-way transaction. */
        private static class Proxy implements IFinancialEngineBinder {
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
            public void registerCallback(IClientCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The callback travels as a binder so that the service can call back into this
                    // process.
                    _data.writeStrongInterface(callback);
                    mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IGeneralBinder getGeneralBinder() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IGeneralBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getGeneralBinder, _data, _reply, 0);
                    _reply.readException();
                    _result = IGeneralBinder.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IScannerBinder getScannerBinder() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IScannerBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getScannerBinder, _data, _reply, 0);
                    _reply.readException();
                    _result = IScannerBinder.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IPrinterBinder getPrinterBinder() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IPrinterBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPrinterBinder, _data, _reply, 0);
                    _reply.readException();
                    _result = IPrinterBinder.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IEcrBinder getEcrBinder() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IEcrBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getEcrBinder, _data, _reply, 0);
                    _reply.readException();
                    _result = IEcrBinder.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IPinpadBinder getPinpadBinder() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IPinpadBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPinpadBinder, _data, _reply, 0);
                    _reply.readException();
                    _result = IPinpadBinder.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ICardReaderBinder getCardReaderBinder() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ICardReaderBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCardReaderBinder, _data, _reply, 0);
                    _reply.readException();
                    _result = ICardReaderBinder.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ISecurityBinder getSecurityBinder() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ISecurityBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSecurityBinder, _data, _reply, 0);
                    _reply.readException();
                    _result = ISecurityBinder.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IEmvBinder getEmvBinder() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IEmvBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getEmvBinder, _data, _reply, 0);
                    _reply.readException();
                    _result = IEmvBinder.Stub.asInterface(_reply.readStrongBinder());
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
    class Default implements IFinancialEngineBinder {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void registerCallback(IClientCallback callback) throws RemoteException {
        }

        @Override
        public IGeneralBinder getGeneralBinder() throws RemoteException {
            return null;
        }

        @Override
        public IScannerBinder getScannerBinder() throws RemoteException {
            return null;
        }

        @Override
        public IPrinterBinder getPrinterBinder() throws RemoteException {
            return null;
        }

        @Override
        public IEcrBinder getEcrBinder() throws RemoteException {
            return null;
        }

        @Override
        public IPinpadBinder getPinpadBinder() throws RemoteException {
            return null;
        }

        @Override
        public ICardReaderBinder getCardReaderBinder() throws RemoteException {
            return null;
        }

        @Override
        public ISecurityBinder getSecurityBinder() throws RemoteException {
            return null;
        }

        @Override
        public IEmvBinder getEmvBinder() throws RemoteException {
            return null;
        }
    }
}
