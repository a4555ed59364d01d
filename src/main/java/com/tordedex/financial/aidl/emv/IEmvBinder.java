/*
 * Exposes a chip-card parameter and transaction service to other processes through Android Binder.
 * A caller gets an IEmvBinder from asInterface, which returns either the in-process Stub
 * implementation or a Proxy around the remote IBinder. Each Proxy method writes the interface
 * token and its arguments into a Parcel and sends them under a fixed transaction code. It then
 * reads the exception status, the result and, for get methods that take a Bundle, the filled
 * Bundle. Stub.onTransact reads the same fields in the same order, calls the concrete
 * implementation and writes the reply, while _Parcel defines the null markers both sides depend on
 * and Default is an implementation that does nothing.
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

/** chip card management
 */
public interface IEmvBinder extends IInterface {
    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IEmvBinder {
        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns the
            // object itself. asInterface depends on that to skip Proxy for callers in the same
            // process, so a subclass constructor must always reach this super constructor.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.tordedex.financial.aidl.emv.IEmvBinder interface,
         * generating a proxy if needed.
         */
        public static IEmvBinder asInterface(IBinder binder) {
            // A null binder gives null, not a Proxy, so callers of asInterface must check the
            // result before calling through it.
            if (binder == null) {
                return null;
            }
            // This is non-null only when the binder is a Stub in this process that was registered
            // under the same descriptor. For a binder from another process it is null.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            // Returning the local object means later calls go straight into the implementation as
            // plain Java calls. No Parcel is built, no interface token is checked and no transport
            // RemoteException can occur.
            if (iin != null && iin instanceof IEmvBinder) {
                return ((IEmvBinder)iin);
            }
            // In the remote case a new Proxy is built on every call. Two asInterface calls on one
            // binder give distinct Proxy objects that share the same mRemote.
            return (IEmvBinder)(new Proxy(binder));
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the binder, so handing it to another process lets that process
            // reach onTransact here.
            return this;
        }

        /**
         * Incoming remote calls arrive here on Binder threads, so the implementation's methods can
         * run on several threads at once. Local calls made through asInterface never pass through
         * this method.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every code in the user call range must begin with the token Proxy writes with
            // writeInterfaceToken. enforceInterface consumes it and throws SecurityException if
            // the descriptor differs, which rejects data meant for another interface before any
            // argument is read.
            if (code>=IBinder.FIRST_CALL_TRANSACTION && code<=IBinder.LAST_CALL_TRANSACTION) data.enforceInterface(DESCRIPTOR);
            // INTERFACE_TRANSACTION lies outside the user call range, so it is answered here
            // without a token check. The reply is just the descriptor string, which lets a peer
            // ask which interface this binder serves.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }

            // Each case must read arguments in exactly the order the matching Proxy method wrote
            // them. It must then write writeNoException, the return value and any out Bundle in
            // exactly the order Proxy reads them back. Swapping two reads misaligns every later
            // field without any error.
            switch (code) {
                // Java evaluates arguments left to right, so idx is read before the Bundle,
                // matching setTerminal in Proxy. A Bundle sent as null, with marker 0, reaches the
                // implementation as null.
                case TRANSACTION_setTerminal: {
                    int _ret = this.setTerminal(data.readInt(), _Parcel.readTypedObject(data, Bundle.CREATOR));
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // The Bundle parameter works only as an output. Nothing from the caller's Bundle
                // is sent; the implementation fills the fresh empty Bundle made here, and it
                // travels back after the int result.
                case TRANSACTION_getTerminal: {
                    int _arg0 = data.readInt();
                    Bundle _arg1 = new Bundle();
                    int _ret = this.getTerminal(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    // Because the Bundle was created just above it is never null here, so it
                    // always goes out behind marker 1. Proxy checks that marker before reading the
                    // contents into the caller's own Bundle.
                    _Parcel.writeTypedObject(reply, _arg1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                // EmvAid.CREATOR rebuilds the object from the bytes Proxy wrote. A null aid on the
                // caller's side arrives here as null because readTypedObject saw marker 0.
                case TRANSACTION_setAid: {
                    int _ret = this.setAid(_Parcel.readTypedObject(data, EmvAid.CREATOR));
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // Nothing follows the token in data for this call, so no argument is read and only
                // the int status is returned.
                case TRANSACTION_deleteAid: {
                    int _ret = this.deleteAid();
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // The list goes out through _Parcel.writeTypedList: its size, or -1 when the
                // implementation returned null, then each element behind its own 1 or 0 marker.
                // Proxy reads that back with createTypedArrayList.
                case TRANSACTION_getAid: {
                    List<EmvAid> _ret = this.getAid();
                    reply.writeNoException();
                    // PARCELABLE_WRITE_RETURN_VALUE tells each element's writeToParcel that it is
                    // being written as a return value. Request-side writes in Proxy pass 0
                    // instead.
                    _Parcel.writeTypedList(reply, _ret, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                // Same shape as setAid. The argument is rebuilt by EmvCapk.CREATOR, and a null
                // marker delivers null to the implementation.
                case TRANSACTION_setCapk: {
                    int _ret = this.setCapk(_Parcel.readTypedObject(data, EmvCapk.CREATOR));
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // No argument follows the token; the reply carries only the int returned by
                // deleteCapk.
                case TRANSACTION_deleteCapk: {
                    int _ret = this.deleteCapk();
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // Written in the same size-then-markers layout as getAid, so a null list from the
                // implementation reaches the Proxy caller as null and an empty list as an empty
                // list.
                case TRANSACTION_getCapk: {
                    List<EmvCapk> _ret = this.getCapk();
                    reply.writeNoException();
                    _Parcel.writeTypedList(reply, _ret, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                // The argument is rebuilt with EmvExceptionFile.CREATOR, and the read must stay in
                // step with the single writeTypedObject in the Proxy method.
                case TRANSACTION_setExceptionFile: {
                    int _ret = this.setExceptionFile(_Parcel.readTypedObject(data, EmvExceptionFile.CREATOR));
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // Takes nothing beyond the token and replies with the int from
                // deleteExceptionFile.
                case TRANSACTION_deleteExceptionFile: {
                    int _ret = this.deleteExceptionFile();
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // Replies with the list in the typed-list layout, elements marked as return
                // values.
                case TRANSACTION_getExceptionFile: {
                    List<EmvExceptionFile> _ret = this.getExceptionFile();
                    reply.writeNoException();
                    _Parcel.writeTypedList(reply, _ret, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                // The argument is rebuilt with EmvRevocationIPK.CREATOR, or is null when the
                // caller sent marker 0.
                case TRANSACTION_setRevocationIPK: {
                    int _ret = this.setRevocationIPK(_Parcel.readTypedObject(data, EmvRevocationIPK.CREATOR));
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // No argument is read; only the int status is written back.
                case TRANSACTION_deleteRevocationIPK: {
                    int _ret = this.deleteRevocationIPK();
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // Replies with the EmvRevocationIPK list in the same typed-list layout, which
                // Proxy decodes with EmvRevocationIPK.CREATOR.
                case TRANSACTION_getRevocationIPK: {
                    List<EmvRevocationIPK> _ret = this.getRevocationIPK();
                    reply.writeNoException();
                    _Parcel.writeTypedList(reply, _ret, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                // The int type is read first, then the optional Bundle, matching the order in
                // which Proxy.setDRL wrote them.
                case TRANSACTION_setDRL: {
                    int _ret = this.setDRL(data.readInt(), _Parcel.readTypedObject(data, Bundle.CREATOR));
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // Only the int type follows the token, and it is passed straight to deleteDRL.
                case TRANSACTION_deleteDRL: {
                    int _ret = this.deleteDRL(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // type selects what getDRL reports. The caller's Bundle is not sent; a fresh one
                // is filled and returned after the int result, the same layout as getTerminal.
                case TRANSACTION_getDRL: {
                    int _arg0 = data.readInt();
                    Bundle _arg1 = new Bundle();
                    int _ret = this.getDRL(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    _Parcel.writeTypedObject(reply, _arg1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                // The Bundle is the only argument and may arrive as null.
                case TRANSACTION_setService: {
                    int _ret = this.setService(_Parcel.readTypedObject(data, Bundle.CREATOR));
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // No argument follows the token.
                case TRANSACTION_deleteService: {
                    int _ret = this.deleteService();
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // data holds only the token here. The reply is the int result followed by the
                // filled Bundle behind marker 1, which Proxy.getService reads into the caller's
                // Bundle.
                case TRANSACTION_getService: {
                    Bundle _arg0 = new Bundle();
                    int _ret = this.getService(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    _Parcel.writeTypedObject(reply, _arg0, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                // A single optional Bundle is read and passed to setAppleTerminal.
                case TRANSACTION_setAppleTerminal: {
                    int _ret = this.setAppleTerminal(_Parcel.readTypedObject(data, Bundle.CREATOR));
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // Uses the same out-Bundle layout as getService: int first, then the marked
                // Bundle.
                case TRANSACTION_getAppleTerminal: {
                    Bundle _arg0 = new Bundle();
                    int _ret = this.getAppleTerminal(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    _Parcel.writeTypedObject(reply, _arg0, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                // A single optional Bundle is read and passed to setAppleMerchant.
                case TRANSACTION_setAppleMerchant: {
                    int _ret = this.setAppleMerchant(_Parcel.readTypedObject(data, Bundle.CREATOR));
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // No argument follows the token.
                case TRANSACTION_deleteAppleMerchant: {
                    int _ret = this.deleteAppleMerchant();
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // Uses the same out-Bundle layout as getService, so Proxy.getAppleMerchant must
                // read the int before the Bundle.
                case TRANSACTION_getAppleMerchant: {
                    Bundle _arg0 = new Bundle();
                    int _ret = this.getAppleMerchant(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    _Parcel.writeTypedObject(reply, _arg0, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                // The result is a String written with writeString, so a null version from the
                // implementation reaches the Proxy caller as null.
                case TRANSACTION_getVersion: {
                    String _ret = this.getVersion(data.readInt());
                    reply.writeNoException();
                    reply.writeString(_ret);
                    break;
                }
                // The listener's binder is read with readStrongBinder and wrapped by
                // IEmvListenerBinder.Stub.asInterface. That gives the listener object itself if it
                // lives in this process, or a proxy to the caller's process otherwise, and a null
                // binder gives a null listener.
                case TRANSACTION_startTransaction: {
                    int _ret = this.startTransaction(_Parcel.readTypedObject(data, Bundle.CREATOR), IEmvListenerBinder.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // No argument follows the token; stopTransaction's int is the whole reply.
                case TRANSACTION_stopTransaction: {
                    int _ret = this.stopTransaction();
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // The single int index is read and passed on unchanged.
                case TRANSACTION_setSelectApplicationResponse: {
                    int _ret = this.setSelectApplicationResponse(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // The Bundle sent by the caller is rebuilt, or null on marker 0, before
                // setCardInfoResponse runs.
                case TRANSACTION_setCardInfoResponse: {
                    int _ret = this.setCardInfoResponse(_Parcel.readTypedObject(data, Bundle.CREATOR));
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // The Bundle sent by the caller is rebuilt, or null on marker 0, before
                // setPinResponse runs.
                case TRANSACTION_setPinResponse: {
                    int _ret = this.setPinResponse(_Parcel.readTypedObject(data, Bundle.CREATOR));
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // The Bundle sent by the caller is rebuilt, or null on marker 0, before
                // setOnlineResponse runs.
                case TRANSACTION_setOnlineResponse: {
                    int _ret = this.setOnlineResponse(_Parcel.readTypedObject(data, Bundle.CREATOR));
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // createByteArray reads a length and then that many bytes. The length -1 that
                // writeByteArray writes for a null array comes back as null.
                case TRANSACTION_setKernel: {
                    int _ret = this.setKernel(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                case TRANSACTION_getKernel: {
                    // The tag array is read with createStringArray. The byte array returned is
                    // written with a length prefix, or -1 if it is null.
                    byte[] _ret = this.getKernel(data.createStringArray());
                    reply.writeNoException();
                    reply.writeByteArray(_ret);
                    break;
                }
                case TRANSACTION_setAidList: {
                    // createTypedArrayList decodes the layout made by _Parcel.writeTypedList: -1
                    // gives a null list, and an element with marker 0 gives a null entry.
                    int _ret = this.setAidList(data.createTypedArrayList(EmvAid.CREATOR));
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                case TRANSACTION_setCapkList: {
                    // Decodes EmvCapk entries in the same typed-list layout as setAidList.
                    int _ret = this.setCapkList(data.createTypedArrayList(EmvCapk.CREATOR));
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    break;
                }
                // Any other code goes to Binder's own onTransact, which handles the framework's
                // built-in codes and returns false for anything unknown, so the caller learns the
                // call was not handled.
                default: return super.onTransact(code, data, reply, flags);
            }

            // Returning true tells Binder the code was handled and the reply Parcel is to be sent
            // back.
            return true;
        }

        /**
         * Codes run from FIRST_CALL_TRANSACTION + 0 to + 35 in declaration order, and Stub and
         * Proxy both use these same constants. A peer built with a different numbering would have
         * its calls sent to the wrong method. For example, FIRST_CALL_TRANSACTION is 1, so
         * getVersion travels as code 26.
         */
        static final int TRANSACTION_setTerminal = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getTerminal = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setAid = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_deleteAid = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getAid = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_setCapk = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_deleteCapk = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getCapk = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_setExceptionFile = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_deleteExceptionFile = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_getExceptionFile = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_setRevocationIPK = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_deleteRevocationIPK = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_getRevocationIPK = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_setDRL = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_deleteDRL = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_getDRL = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_setService = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_deleteService = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_getService = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_setAppleTerminal = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_getAppleTerminal = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_setAppleMerchant = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_deleteAppleMerchant = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_getAppleMerchant = IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_getVersion = IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_startTransaction = IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_stopTransaction = IBinder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_setSelectApplicationResponse = IBinder.FIRST_CALL_TRANSACTION + 28;
        static final int TRANSACTION_setCardInfoResponse = IBinder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_setPinResponse = IBinder.FIRST_CALL_TRANSACTION + 30;
        static final int TRANSACTION_setOnlineResponse = IBinder.FIRST_CALL_TRANSACTION + 31;
        static final int TRANSACTION_setKernel = IBinder.FIRST_CALL_TRANSACTION + 32;
        static final int TRANSACTION_getKernel = IBinder.FIRST_CALL_TRANSACTION + 33;
        static final int TRANSACTION_setAidList = IBinder.FIRST_CALL_TRANSACTION + 34;
        /**
         * The highest code is FIRST_CALL_TRANSACTION + 35, far below LAST_CALL_TRANSACTION, so
         * every code here passes the range check that triggers enforceInterface.
         */
        static final int TRANSACTION_setCapkList = IBinder.FIRST_CALL_TRANSACTION + 35;

        /** Proxy that forwards calls to a remote IEmvBinder. */
        private static class Proxy implements IEmvBinder {
            /**
             * The remote binder every call is sent through. It is set once in the constructor and
             * never changed.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            /**
             * Returns the remote binder rather than the Proxy. Passing this object onward
             * therefore passes the original binder, and asInterface on the other side can find a
             * local Stub if there is one.
             */
            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Answers from the local constant without a round trip to the remote side.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Every Proxy method follows this pattern: take two pooled Parcels, write the token
             * and arguments, call transact, read the exception status and then the result, and
             * recycle both Parcels in finally.
             */
            @Override
            public int setTerminal(int idx, Bundle terminal) throws RemoteException {
                // Pooled Parcels must be returned exactly once. The finally block below does that
                // even when transact or readException throws, and neither Parcel may be touched
                // after recycle.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    // The token must come first, because onTransact calls enforceInterface before
                    // reading any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(idx);
                    _Parcel.writeTypedObject(data, terminal, 0);
                    // Flags 0 make this a two-way call: the thread blocks until the remote
                    // onTransact returns and reply is filled. Transport failures, such as a remote
                    // process that has died, surface as RemoteException.
                    mRemote.transact(Stub.TRANSACTION_setTerminal, data, reply, 0);
                    // readException consumes the status written by writeNoException. If the remote
                    // side wrote an exception instead, it is rethrown here, so readInt is reached
                    // only on success.
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            /**
             * The contents of the caller's Bundle are not sent. The Bundle only receives the
             * reply, so callers must pass a non-null Bundle when they expect data back.
             */
            @Override
            public int getTerminal(int idx, Bundle terminal) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(idx);
                    mRemote.transact(Stub.TRANSACTION_getTerminal, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                    // The marker follows the int because Stub wrote the result first. Marker 1
                    // means the Bundle's contents are read into the caller's object; marker 0
                    // leaves it as it was.
                    if (reply.readInt() != 0) terminal.readFromParcel(reply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int setAid(EmvAid aid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null aid is sent as the single int 0, which Stub turns back into null.
                    _Parcel.writeTypedObject(data, aid, 0);
                    mRemote.transact(Stub.TRANSACTION_setAid, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int deleteAid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The request holds only the token.
                    mRemote.transact(Stub.TRANSACTION_deleteAid, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public List<EmvAid> getAid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<EmvAid> _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAid, data, reply, 0);
                    reply.readException();
                    // createTypedArrayList returns null when the size is -1. Otherwise it builds a
                    // new list of that size, with null entries where an element's marker was 0.
                    _ret = reply.createTypedArrayList(EmvAid.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int setCapk(EmvCapk capk) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The CAPK object is written behind marker 1, or as marker 0 if null. The flag
                    // 0 shows this is a request-side write.
                    _Parcel.writeTypedObject(data, capk, 0);
                    mRemote.transact(Stub.TRANSACTION_setCapk, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int deleteCapk() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The request holds only the token.
                    mRemote.transact(Stub.TRANSACTION_deleteCapk, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public List<EmvCapk> getCapk() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<EmvCapk> _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCapk, data, reply, 0);
                    reply.readException();
                    // Decodes the reply with EmvCapk.CREATOR, mirroring the typed-list layout the
                    // Stub wrote.
                    _ret = reply.createTypedArrayList(EmvCapk.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int setExceptionFile(EmvExceptionFile file) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The file object is written behind its null marker with flag 0.
                    _Parcel.writeTypedObject(data, file, 0);
                    mRemote.transact(Stub.TRANSACTION_setExceptionFile, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int deleteExceptionFile() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The request holds only the token.
                    mRemote.transact(Stub.TRANSACTION_deleteExceptionFile, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public List<EmvExceptionFile> getExceptionFile() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<EmvExceptionFile> _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getExceptionFile, data, reply, 0);
                    reply.readException();
                    // Decodes the reply with EmvExceptionFile.CREATOR; a -1 size yields null.
                    _ret = reply.createTypedArrayList(EmvExceptionFile.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int setRevocationIPK(EmvRevocationIPK ipk) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The ipk object is written behind its null marker with flag 0.
                    _Parcel.writeTypedObject(data, ipk, 0);
                    mRemote.transact(Stub.TRANSACTION_setRevocationIPK, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int deleteRevocationIPK() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The request holds only the token.
                    mRemote.transact(Stub.TRANSACTION_deleteRevocationIPK, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public List<EmvRevocationIPK> getRevocationIPK() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<EmvRevocationIPK> _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRevocationIPK, data, reply, 0);
                    reply.readException();
                    // Decodes the reply with EmvRevocationIPK.CREATOR; a -1 size yields null.
                    _ret = reply.createTypedArrayList(EmvRevocationIPK.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int setDRL(int type, Bundle drl) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // type must be written before the Bundle, because Stub reads the int first.
                    data.writeInt(type);
                    _Parcel.writeTypedObject(data, drl, 0);
                    mRemote.transact(Stub.TRANSACTION_setDRL, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int deleteDRL(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only type follows the token.
                    data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_deleteDRL, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int getDRL(int type, Bundle drl) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_getDRL, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                    // As in getTerminal, the marked Bundle follows the int. drl must be non-null
                    // to receive it, and the Bundle's earlier contents are never sent.
                    if (reply.readInt() != 0) drl.readFromParcel(reply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int setService(Bundle srv) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The Bundle is written behind its null marker with flag 0.
                    _Parcel.writeTypedObject(data, srv, 0);
                    mRemote.transact(Stub.TRANSACTION_setService, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int deleteService() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The request holds only the token.
                    mRemote.transact(Stub.TRANSACTION_deleteService, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int getService(Bundle srv) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getService, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                    // No argument is sent. The reply's marked Bundle is read into srv after the
                    // int result.
                    if (reply.readInt() != 0) srv.readFromParcel(reply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int setAppleTerminal(Bundle term) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The Bundle is written behind its null marker with flag 0.
                    _Parcel.writeTypedObject(data, term, 0);
                    mRemote.transact(Stub.TRANSACTION_setAppleTerminal, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int getAppleTerminal(Bundle term) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAppleTerminal, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                    // The int result is read first, then the marked Bundle is read into term when
                    // the marker is 1.
                    if (reply.readInt() != 0) term.readFromParcel(reply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int setAppleMerchant(Bundle merchant) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The Bundle is written behind its null marker with flag 0.
                    _Parcel.writeTypedObject(data, merchant, 0);
                    mRemote.transact(Stub.TRANSACTION_setAppleMerchant, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int deleteAppleMerchant() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The request holds only the token.
                    mRemote.transact(Stub.TRANSACTION_deleteAppleMerchant, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int getAppleMerchant(Bundle merchant) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAppleMerchant, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                    // The int result is read first, then the marked Bundle is read into merchant
                    // when the marker is 1.
                    if (reply.readInt() != 0) merchant.readFromParcel(reply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public String getVersion(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // type is the only argument. The reply carries a String rather than an int.
                    data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_getVersion, data, reply, 0);
                    reply.readException();
                    // readString returns null when the Stub wrote a null String.
                    _ret = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int startTransaction(Bundle tradeData, IEmvListenerBinder emvListenerBinder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The trade data goes first, then the listener, the same order in which Stub
                    // reads them.
                    _Parcel.writeTypedObject(data, tradeData, 0);
                    // writeStrongInterface writes the listener's binder, or null for a null
                    // listener. A listener that is a local Stub reaches the remote side as a
                    // binder it can call back through.
                    data.writeStrongInterface(emvListenerBinder);
                    mRemote.transact(Stub.TRANSACTION_startTransaction, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int stopTransaction() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The request holds only the token.
                    mRemote.transact(Stub.TRANSACTION_stopTransaction, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int setSelectApplicationResponse(int idx) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The single int index is the only argument.
                    data.writeInt(idx);
                    mRemote.transact(Stub.TRANSACTION_setSelectApplicationResponse, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int setCardInfoResponse(Bundle result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The result Bundle is written behind its null marker.
                    _Parcel.writeTypedObject(data, result, 0);
                    mRemote.transact(Stub.TRANSACTION_setCardInfoResponse, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int setPinResponse(Bundle result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The result Bundle is written behind its null marker.
                    _Parcel.writeTypedObject(data, result, 0);
                    mRemote.transact(Stub.TRANSACTION_setPinResponse, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int setOnlineResponse(Bundle result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The result Bundle is written behind its null marker.
                    _Parcel.writeTypedObject(data, result, 0);
                    mRemote.transact(Stub.TRANSACTION_setOnlineResponse, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int setKernel(byte[] value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray writes the length and then the bytes, or -1 for a null array.
                    // Stub reads this back with createByteArray.
                    data.writeByteArray(value);
                    mRemote.transact(Stub.TRANSACTION_setKernel, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public byte[] getKernel(String[] tags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                byte[] _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null tags array is written as length -1, and createStringArray on the Stub
                    // side turns that back into null.
                    data.writeStringArray(tags);
                    mRemote.transact(Stub.TRANSACTION_getKernel, data, reply, 0);
                    reply.readException();
                    // The returned array is decoded from its length prefix; -1 gives null.
                    _ret = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int setAidList(List<EmvAid> aids) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Uses the same typed-list layout that the Stub's createTypedArrayList
                    // expects, with flag 0 because this is a request.
                    _Parcel.writeTypedList(data, aids, 0);
                    mRemote.transact(Stub.TRANSACTION_setAidList, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }

            @Override
            public int setCapkList(List<EmvCapk> capks) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Uses the same typed-list layout as setAidList, decoded on the Stub side with
                    // EmvCapk.CREATOR.
                    _Parcel.writeTypedList(data, capks, 0);
                    mRemote.transact(Stub.TRANSACTION_setCapkList, data, reply, 0);
                    reply.readException();
                    _ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _ret;
            }
        }
    }

    /**
     * Implementation that does nothing: every int method returns 0, list, String and byte array
     * methods return null, and out Bundles are left untouched. asBinder returns null, so an
     * instance cannot be handed across Binder.
     */
    class Default implements IEmvBinder {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public int setTerminal(int idx, Bundle terminal) throws RemoteException {
            return 0;
        }

        @Override
        public int getTerminal(int idx, Bundle terminal) throws RemoteException {
            return 0;
        }

        @Override
        public int setAid(EmvAid aid) throws RemoteException {
            return 0;
        }

        @Override
        public int deleteAid() throws RemoteException {
            return 0;
        }

        @Override
        public List<EmvAid> getAid() throws RemoteException {
            return null;
        }

        @Override
        public int setCapk(EmvCapk capk) throws RemoteException {
            return 0;
        }

        @Override
        public int deleteCapk() throws RemoteException {
            return 0;
        }

        @Override
        public List<EmvCapk> getCapk() throws RemoteException {
            return null;
        }

        @Override
        public int setExceptionFile(EmvExceptionFile file) throws RemoteException {
            return 0;
        }

        @Override
        public int deleteExceptionFile() throws RemoteException {
            return 0;
        }

        @Override
        public List<EmvExceptionFile> getExceptionFile() throws RemoteException {
            return null;
        }

        @Override
        public int setRevocationIPK(EmvRevocationIPK ipk) throws RemoteException {
            return 0;
        }

        @Override
        public int deleteRevocationIPK() throws RemoteException {
            return 0;
        }

        @Override
        public List<EmvRevocationIPK> getRevocationIPK() throws RemoteException {
            return null;
        }

        @Override
        public int setDRL(int type, Bundle drl) throws RemoteException {
            return 0;
        }

        @Override
        public int deleteDRL(int type) throws RemoteException {
            return 0;
        }

        @Override
        public int getDRL(int type, Bundle drl) throws RemoteException {
            return 0;
        }

        @Override
        public int setService(Bundle srv) throws RemoteException {
            return 0;
        }

        @Override
        public int deleteService() throws RemoteException {
            return 0;
        }

        @Override
        public int getService(Bundle srv) throws RemoteException {
            return 0;
        }

        @Override
        public int setAppleTerminal(Bundle term) throws RemoteException {
            return 0;
        }

        @Override
        public int getAppleTerminal(Bundle term) throws RemoteException {
            return 0;
        }

        @Override
        public int setAppleMerchant(Bundle merchant) throws RemoteException {
            return 0;
        }

        @Override
        public int deleteAppleMerchant() throws RemoteException {
            return 0;
        }

        @Override
        public int getAppleMerchant(Bundle merchant) throws RemoteException {
            return 0;
        }

        @Override
        public String getVersion(int type) throws RemoteException {
            return null;
        }

        @Override
        public int startTransaction(Bundle tradeData, IEmvListenerBinder emvListenerBinder) throws RemoteException {
            return 0;
        }

        @Override
        public int stopTransaction() throws RemoteException {
            return 0;
        }

        @Override
        public int setSelectApplicationResponse(int idx) throws RemoteException {
            return 0;
        }

        @Override
        public int setCardInfoResponse(Bundle result) throws RemoteException {
            return 0;
        }

        @Override
        public int setPinResponse(Bundle result) throws RemoteException {
            return 0;
        }

        @Override
        public int setOnlineResponse(Bundle result) throws RemoteException {
            return 0;
        }

        @Override
        public int setKernel(byte[] value) throws RemoteException {
            return 0;
        }

        @Override
        public byte[] getKernel(String[] tags) throws RemoteException {
            return null;
        }

        @Override
        public int setAidList(List<EmvAid> aids) throws RemoteException {
            return 0;
        }

        @Override
        public int setCapkList(List<EmvCapk> capks) throws RemoteException {
            return 0;
        }
    }

    /**
     * Null-marker encoding shared by Stub and Proxy, so both sides must always use these helpers
     * in matching pairs. Its private methods are reachable from Stub and Proxy because they are
     * nested in the same top-level interface.
     */
    public class _Parcel {
        private static <T> T readTypedObject(Parcel p, Parcelable.Creator<T> c) {
            // Reads the int marker written by writeTypedObject. For example, 0 yields null without
            // reading further, and 1 hands the rest to the creator, which must consume exactly the
            // fields writeToParcel wrote.
            return p.readInt() != 0 ? c.createFromParcel(p) : null;
        }

        /**
         * Writes marker 1 followed by the object's own fields, or just 0 for null. The flag is
         * passed through to writeToParcel unchanged.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel p, T t, int parcelableWriteReturnValue) {
            if (t != null) {
                p.writeInt(1);
                t.writeToParcel(p, parcelableWriteReturnValue);
            } else {
                p.writeInt(0);
            }
        }

        /**
         * Writes the size and then each element with its own marker. For example, null becomes the
         * single int -1, and a two-item list [a, null] becomes 2, 1, the fields of a, 0.
         */
        private static <T extends Parcelable> void writeTypedList(Parcel p, List<T> list, int parcelableWriteReturnValue) {
            if (list == null) {
                p.writeInt(-1);
            } else {
                int size = list.size();
                p.writeInt(size);
                for (int i = 0; i < size; i++) {
                    writeTypedObject(p, list.get(i), parcelableWriteReturnValue);
                }
            }
        }
    }

    /**
     * Must be identical on both sides. It is the token Proxy writes and enforceInterface checks,
     * the key attachInterface and queryLocalInterface use, and the reply to INTERFACE_TRANSACTION.
     */
    public static final String DESCRIPTOR = "com.tordedex.financial.aidl.emv.IEmvBinder";

    /** 设置终端参数 */
    public int setTerminal(int idx, Bundle terminal) throws RemoteException;

    /** 获取终端参数 */
    public int getTerminal(int idx, Bundle terminal) throws RemoteException;

    /** 设置aid参数 */
    public int setAid(EmvAid aid) throws RemoteException;

    /** 删除aid参数 */
    public int deleteAid() throws RemoteException;

    /** 获取aid参数 */
    public List<EmvAid> getAid() throws RemoteException;

    /** 设置公钥参数 */
    public int setCapk(EmvCapk capk) throws RemoteException;

    /** 删除公钥参数 */
    public int deleteCapk() throws RemoteException;

    /** 获取公钥参数 */
    public List<EmvCapk> getCapk() throws RemoteException;

    /** 设置黑名单 */
    public int setExceptionFile(EmvExceptionFile file) throws RemoteException;

    /** 删除黑名单 */
    public int deleteExceptionFile() throws RemoteException;

    /** 获取黑名单参数 */
    public List<EmvExceptionFile> getExceptionFile() throws RemoteException;

    /** 设置撤回过期公钥参数 */
    public int setRevocationIPK(EmvRevocationIPK ipk) throws RemoteException;

    /** 删除撤回过期公钥参数 */
    public int deleteRevocationIPK() throws RemoteException;

    /** 获取对应的撤回过期公钥参数 */
    public List<EmvRevocationIPK> getRevocationIPK() throws RemoteException;

    /** 设置读卡器参数 */
    public int setDRL(int type, Bundle drl) throws RemoteException;

    /** 删除读卡器参数 */
    public int deleteDRL(int type) throws RemoteException;

    /** 获取读卡器参数 */
    public int getDRL(int type, Bundle drl) throws RemoteException;

    /** 设置服务类码 */
    public int setService(Bundle srv) throws RemoteException;

    /** 删除服务类码 */
    public int deleteService() throws RemoteException;

    /** 获取服务类码 */
    public int getService(Bundle srv) throws RemoteException;

    /** 设置Apple Terminal参数 */
    public int setAppleTerminal(Bundle term) throws RemoteException;

    /** 获取Apple Terminal参数 */
    public int getAppleTerminal(Bundle term) throws RemoteException;

    /** 设置Apple Merchant参数 */
    public int setAppleMerchant(Bundle merchant) throws RemoteException;

    /** 删除Apple Merchant参数 */
    public int deleteAppleMerchant() throws RemoteException;

    /** 获取Apple Merchant参数 */
    public int getAppleMerchant(Bundle merchant) throws RemoteException;

    /** 获取版本信息 */
    public String getVersion(int type) throws RemoteException;

    /** 开始交易，结果通过监听器返回 */
    public int startTransaction(Bundle tradeData, IEmvListenerBinder emvListenerBinder) throws RemoteException;

    /** 停止交易 */
    public int stopTransaction() throws RemoteException;

    /** 选择结果响应 */
    public int setSelectApplicationResponse(int idx) throws RemoteException;

    /** 取卡结果响应 */
    public int setCardInfoResponse(Bundle result) throws RemoteException;

    /** PIN输入结果响应 */
    public int setPinResponse(Bundle result) throws RemoteException;

    /** 联机结果响应 */
    public int setOnlineResponse(Bundle result) throws RemoteException;

    /** 设置kernel交互数据 */
    public int setKernel(byte[] value) throws RemoteException;

    /** 获取kernel交互数据 */
    public byte[] getKernel(String[] tags) throws RemoteException;

    /** 设置多条aid参数 */
    public int setAidList(List<EmvAid> aids) throws RemoteException;

    /** 设置多条公钥参数 */
    public int setCapkList(List<EmvCapk> capks) throws RemoteException;
}
