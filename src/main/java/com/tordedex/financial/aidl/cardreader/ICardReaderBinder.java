/*
 * Defines a Binder IPC contract for a card reader service, with two ends: Stub, which a service
 * subclasses to receive calls, and Proxy, which a client uses to send them. A client gets an
 * ICardReaderBinder from Stub.asInterface. Each Proxy method writes the descriptor token and its
 * arguments into a Parcel and sends it with a transaction code. It then reads an exception header,
 * an int or byte-array result and any out objects from the reply. Stub.onTransact reverses this:
 * it checks the token, reads the arguments in the same order, calls the subclass's method and
 * writes the results back in the order Proxy reads them. Codes, argument order and reply layout
 * must match on both sides, so Stub and Proxy must change together; Default is a do-nothing
 * implementation.
 */
package com.tordedex.financial.aidl.cardreader;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Most methods return an int status produced by the service. Bundle and CustomByteArray parameters
 * are out parameters: across processes they are filled from the reply and their contents on entry
 * are never sent. In the same process asInterface hands back the service object itself, so the
 * caller's own objects reach the implementation directly.
 */
public interface ICardReaderBinder extends IInterface {
    /**
     * Every Proxy call writes this as the interface token and Stub checks it, so both ends must
     * carry the identical string. It is also the key under which Stub registers itself and under
     * which asInterface looks for a local object.
     */
    String DESCRIPTOR = "com.tordedex.financial.aidl.cardreader.ICardReaderBinder";

    /**
     * The callback travels as a binder object, so the service can call back into the client's
     * process; src and time are sent as plain ints in that order.
     */
    int checkCard(int src, int time, ICardReaderListenerBinder callback) throws RemoteException;

    int cardOff(int card) throws RemoteException;

    int cardOpen(int card) throws RemoteException;

    int detectCard(int src, ICardDetectListenerBinder callback) throws RemoteException;

    /**
     * outBundle is only filled by the service; the source string is the sole input.
     */
    int detectContactlessCard(String source, Bundle outBundle) throws RemoteException;

    /**
     * idm, pmm and resData are input only: across processes, changes the service makes to these
     * arrays are not copied back to the caller.
     */
    int detectFelicaCard(byte[] idm, byte[] pmm, byte[] resData, Bundle outBundle) throws RemoteException;

    int detectMifareCard(int type, int mode, Bundle outBundle) throws RemoteException;

    int getCardExistStatus(int src) throws RemoteException;

    byte[] hceRead(int timeout) throws RemoteException;

    int hceWrite(byte[] data, int src) throws RemoteException;

    int mifareAuth(int src, int sec, byte[] resData, byte[] serial) throws RemoteException;

    int mifareBlockOperate(int type, int value, int value1, int value2, byte[] data) throws RemoteException;

    /**
     * data is an out buffer: only block, keyType and keyValue are sent, and data is filled from
     * the reply.
     */
    int mifareBlockRead(int block, int keyType, int keyValue, CustomByteArray data) throws RemoteException;

    int mifareBlockWrite(int blockNo, int keyType, byte[] data) throws RemoteException;

    int stopCheck() throws RemoteException;

    /**
     * outData and outCardInfo are both out objects, read back from the reply in that order after
     * the int result.
     */
    int transmitApdu(int cardNo, byte[] data, CustomByteArray outData, CustomByteArray outCardInfo) throws RemoteException;

    /**
     * Helpers for nullable Parcelable values: a leading int of 1 or 0 tells the reader whether an
     * object follows.
     */
    class _Parcel {
        /**
         * Reads the presence flag. On any nonzero value the creator builds the object from the
         * bytes that follow; on 0 it returns null and consumes nothing more.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator)
        {
            if (parcel.readInt() != 0)
            {
                return creator.createFromParcel(parcel);
            }
            return null;
        }
        /**
         * Mirror of readTypedObject: writes 1 followed by the object's own contents, or just 0 for
         * null. Stub uses it for out objects, and Proxy checks the same flag before calling
         * readFromParcel.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T parcelable, int flags)
        {
            if (parcelable != null)
            {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            }
            else
            {
                parcel.writeInt(0);
            }
        }
    }

    /**
     * A service subclasses this and implements the interface methods. Each incoming call reaches
     * onTransact, which decodes the arguments and dispatches to the matching method.
     */
    abstract class Stub extends Binder implements ICardReaderBinder {
        /**
         * Codes shared with Proxy that identify the method on the wire. Renumbering them on one
         * side alone would route calls to the wrong method. They run 1 to 16 in this order, which
         * differs from the order the interface declares its methods.
         */
        static final int TRANSACTION_checkCard = 1;
        static final int TRANSACTION_stopCheck = 2;
        static final int TRANSACTION_cardOpen = 3;
        static final int TRANSACTION_cardOff = 4;
        static final int TRANSACTION_getCardExistStatus = 5;
        static final int TRANSACTION_transmitApdu = 6;
        static final int TRANSACTION_hceWrite = 7;
        static final int TRANSACTION_hceRead = 8;
        static final int TRANSACTION_detectCard = 9;
        static final int TRANSACTION_detectFelicaCard = 10;
        static final int TRANSACTION_detectContactlessCard = 11;
        static final int TRANSACTION_detectMifareCard = 12;
        static final int TRANSACTION_mifareAuth = 13;
        static final int TRANSACTION_mifareBlockOperate = 14;
        static final int TRANSACTION_mifareBlockRead = 15;
        static final int TRANSACTION_mifareBlockWrite = 16;
        public Stub()
        {
            // Registering under DESCRIPTOR lets queryLocalInterface return this object inside its
            // own process, which asInterface relies on.
            attachInterface(this, DESCRIPTOR);
        }
        /**
         * Returns null for a null binder. If the binder belongs to this process and was registered
         * under DESCRIPTOR, it returns that object so calls skip parceling. Otherwise it wraps the
         * binder in a new Proxy each time. Example: a Stub passed back to its own process comes
         * out as that same Stub, while a binder from another process comes out as a Proxy.
         */
        public static ICardReaderBinder asInterface(IBinder iBinder)
        {
            if (iBinder == null)
            {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test keeps an object registered under the same descriptor but of
            // another type from being cast.
            if (queryLocalInterface != null && queryLocalInterface instanceof ICardReaderBinder)
            {
                return (ICardReaderBinder) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }
        @Override
        public IBinder asBinder()
        {
            // Stub is itself the Binder, so it returns itself.
            return this;
        }
        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException
        {
            // Codes from 1 through 16777215 must begin with the DESCRIPTOR token, and
            // enforceInterface throws before any argument is read if it does not. Example: code 6
            // is checked, while 1598968902 lies above the range and skips the check.
            if (i >= TRANSACTION_checkCard && i <= 16777215)
            {
                parcel.enforceInterface(DESCRIPTOR);
            }
            // This code is answered with the descriptor string alone and no interface method runs,
            // so a caller can ask which interface the binder serves.
            if (i == 1598968902)
            {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            switch (i)
            {
                case TRANSACTION_checkCard:
                    {
                        // Arguments are read in the exact order Proxy.checkCard wrote them: src,
                        // then time, then the callback binder.
                        int readInt = parcel.readInt();
                        int readInt2 = parcel.readInt();
                        int checkCard = checkCard(readInt, readInt2, ICardReaderListenerBinder.Stub.asInterface(parcel.readStrongBinder()));
                        // Every case writes the no-exception header before any result, because
                        // Proxy calls readException before reading anything else.
                        parcel2.writeNoException();
                        parcel2.writeInt(checkCard);
                        return true;
                    }
                case TRANSACTION_stopCheck:
                    {
                        int stopCheck = stopCheck();
                        parcel2.writeNoException();
                        parcel2.writeInt(stopCheck);
                        return true;
                    }
                case TRANSACTION_cardOpen:
                    {
                        int cardOpen = cardOpen(parcel.readInt());
                        parcel2.writeNoException();
                        parcel2.writeInt(cardOpen);
                        return true;
                    }
                case TRANSACTION_cardOff:
                    {
                        int cardOff = cardOff(parcel.readInt());
                        parcel2.writeNoException();
                        parcel2.writeInt(cardOff);
                        return true;
                    }
                case TRANSACTION_getCardExistStatus:
                    {
                        int cardExistStatus = getCardExistStatus(parcel.readInt());
                        parcel2.writeNoException();
                        parcel2.writeInt(cardExistStatus);
                        return true;
                    }
                case TRANSACTION_transmitApdu:
                    {
                        // Only cardNo and the command bytes come from the caller. The two
                        // CustomByteArray objects are created empty here and filled by the
                        // implementation, which is why Proxy never writes them.
                        int readInt3 = parcel.readInt();
                        byte[] createByteArray = parcel.createByteArray();
                        CustomByteArray customByteArray = new CustomByteArray();
                        CustomByteArray customByteArray2 = new CustomByteArray();
                        int transmitApdu = transmitApdu(readInt3, createByteArray, customByteArray, customByteArray2);
                        parcel2.writeNoException();
                        parcel2.writeInt(transmitApdu);
                        // Out objects follow the int result, each behind a presence flag, in the
                        // order Proxy.transmitApdu reads them. Both objects are never null here,
                        // so the flag is always 1; Proxy still checks it.
                        ICardReaderBinder._Parcel.writeTypedObject(parcel2, customByteArray, 1);
                        ICardReaderBinder._Parcel.writeTypedObject(parcel2, customByteArray2, 1);
                        return true;
                    }
                case TRANSACTION_hceWrite:
                    {
                        // createByteArray runs before readInt because Java evaluates arguments
                        // left to right. This matches Proxy.hceWrite, which writes the data bytes
                        // before the int.
                        int hceWrite = hceWrite(parcel.createByteArray(), parcel.readInt());
                        parcel2.writeNoException();
                        parcel2.writeInt(hceWrite);
                        return true;
                    }
                case TRANSACTION_hceRead:
                    {
                        // No status int is written for this call, so the reply holds the exception
                        // header and then the array. A null result is written as a null array and
                        // comes back as null through createByteArray.
                        byte[] hceRead = hceRead(parcel.readInt());
                        parcel2.writeNoException();
                        parcel2.writeByteArray(hceRead);
                        return true;
                    }
                case TRANSACTION_detectCard:
                    {
                        // The listener binder is read after src, matching Proxy.detectCard.
                        int detectCard = detectCard(parcel.readInt(), ICardDetectListenerBinder.Stub.asInterface(parcel.readStrongBinder()));
                        parcel2.writeNoException();
                        parcel2.writeInt(detectCard);
                        return true;
                    }
                case TRANSACTION_detectFelicaCard:
                    {
                        // The three arrays are read as idm, pmm and resData in that order. A fresh
                        // Bundle is handed to the implementation to fill and is then written back
                        // after the result.
                        byte[] createByteArray2 = parcel.createByteArray();
                        byte[] createByteArray3 = parcel.createByteArray();
                        byte[] createByteArray4 = parcel.createByteArray();
                        Bundle bundle = new Bundle();
                        int detectFelicaCard = detectFelicaCard(createByteArray2, createByteArray3, createByteArray4, bundle);
                        parcel2.writeNoException();
                        parcel2.writeInt(detectFelicaCard);
                        ICardReaderBinder._Parcel.writeTypedObject(parcel2, bundle, 1);
                        return true;
                    }
                case TRANSACTION_detectContactlessCard:
                    {
                        // The string is the only input, and the Bundle is created here as the out
                        // object.
                        String readString = parcel.readString();
                        Bundle bundle = new Bundle();
                        int detectContactlessCard = detectContactlessCard(readString, bundle);
                        parcel2.writeNoException();
                        parcel2.writeInt(detectContactlessCard);
                        ICardReaderBinder._Parcel.writeTypedObject(parcel2, bundle, 1);
                        return true;
                    }
                case TRANSACTION_detectMifareCard:
                    {
                        // type is read before mode, the order Proxy.detectMifareCard writes them.
                        int readInt4 = parcel.readInt();
                        int readInt5 = parcel.readInt();
                        Bundle bundle = new Bundle();
                        int detectMifareCard = detectMifareCard(readInt4, readInt5, bundle);
                        parcel2.writeNoException();
                        parcel2.writeInt(detectMifareCard);
                        ICardReaderBinder._Parcel.writeTypedObject(parcel2, bundle, 1);
                        return true;
                    }
                case TRANSACTION_mifareAuth:
                    {
                        // All four reads sit in one argument list, and left-to-right evaluation
                        // yields src, sec, resData, serial, the order Proxy.mifareAuth writes.
                        // Moving them into locals must keep that order. Nothing but the int result
                        // goes back, so the arrays act as input only.
                        int mifareAuth = mifareAuth(parcel.readInt(), parcel.readInt(), parcel.createByteArray(), parcel.createByteArray());
                        parcel2.writeNoException();
                        parcel2.writeInt(mifareAuth);
                        return true;
                    }
                case TRANSACTION_mifareBlockOperate:
                    {
                        // The four ints are read as type, value, value1, value2, followed by the
                        // data bytes, matching Proxy.mifareBlockOperate.
                        int mifareBlockOperate = mifareBlockOperate(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.createByteArray());
                        parcel2.writeNoException();
                        parcel2.writeInt(mifareBlockOperate);
                        return true;
                    }
                case TRANSACTION_mifareBlockRead:
                    {
                        // block, keyType and keyValue arrive as ints. The CustomByteArray is
                        // created here as the out buffer and is written back after the result.
                        int readInt6 = parcel.readInt();
                        int readInt7 = parcel.readInt();
                        int readInt8 = parcel.readInt();
                        CustomByteArray customByteArray3 = new CustomByteArray();
                        int mifareBlockRead = mifareBlockRead(readInt6, readInt7, readInt8, customByteArray3);
                        parcel2.writeNoException();
                        parcel2.writeInt(mifareBlockRead);
                        ICardReaderBinder._Parcel.writeTypedObject(parcel2, customByteArray3, 1);
                        return true;
                    }
                case TRANSACTION_mifareBlockWrite:
                    {
                        // blockNo, keyType, then the data bytes, in Proxy.mifareBlockWrite's write
                        // order.
                        int mifareBlockWrite = mifareBlockWrite(parcel.readInt(), parcel.readInt(), parcel.createByteArray());
                        parcel2.writeNoException();
                        parcel2.writeInt(mifareBlockWrite);
                        return true;
                    }
                default:
                    // Codes not listed here go to Binder.onTransact, which returns false for codes
                    // it does not handle.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }
        private static class Proxy implements ICardReaderBinder {
            /**
             * Binder of the service; every call is sent through it, and asBinder exposes it.
             */
            private IBinder mRemote;
            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }
            @Override
            public IBinder asBinder()
            {
                return this.mRemote;
            }
            public String getInterfaceDescriptor()
            {
                // Answered locally from the constant; the service is not contacted.
                return ICardReaderBinder.DESCRIPTOR;
            }
            @Override
            public int checkCard(int src, int time, ICardReaderListenerBinder callback) throws RemoteException
            {
                // Each call takes a request and a reply Parcel from the pool and returns both in
                // finally, so they are recycled even when transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try
                {
                    // The token must come first because Stub's enforceInterface reads it before
                    // any argument.
                    obtain.writeInterfaceToken(ICardReaderBinder.DESCRIPTOR);
                    obtain.writeInt(src);
                    obtain.writeInt(time);
                    // Sends the callback's binder so the service can call it back; the
                    // service-side Stub turns it back into a listener.
                    obtain.writeStrongInterface(callback);
                    // Flags 0 make this a two-way call: transact waits until the service has
                    // filled obtain2.
                    this.mRemote.transact(TRANSACTION_checkCard, obtain, obtain2, 0);
                    // readException rethrows an exception reported by the service before the
                    // result is read; the int that follows is the service's return value.
                    obtain2.readException();
                    return obtain2.readInt();
                }
                finally
                {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public int stopCheck() throws RemoteException
            {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try
                {
                    obtain.writeInterfaceToken(ICardReaderBinder.DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_stopCheck, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                }
                finally
                {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public int cardOpen(int card) throws RemoteException
            {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try
                {
                    obtain.writeInterfaceToken(ICardReaderBinder.DESCRIPTOR);
                    obtain.writeInt(card);
                    this.mRemote.transact(TRANSACTION_cardOpen, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                }
                finally
                {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public int cardOff(int card) throws RemoteException
            {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try
                {
                    obtain.writeInterfaceToken(ICardReaderBinder.DESCRIPTOR);
                    obtain.writeInt(card);
                    this.mRemote.transact(TRANSACTION_cardOff, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                }
                finally
                {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public int getCardExistStatus(int src) throws RemoteException
            {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try
                {
                    obtain.writeInterfaceToken(ICardReaderBinder.DESCRIPTOR);
                    obtain.writeInt(src);
                    this.mRemote.transact(TRANSACTION_getCardExistStatus, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                }
                finally
                {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public int transmitApdu(int cardNo, byte[] data, CustomByteArray outData, CustomByteArray outCardInfo) throws RemoteException
            {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try
                {
                    obtain.writeInterfaceToken(ICardReaderBinder.DESCRIPTOR);
                    obtain.writeInt(cardNo);
                    obtain.writeByteArray(data);
                    this.mRemote.transact(TRANSACTION_transmitApdu, obtain, obtain2, 0);
                    obtain2.readException();
                    // The result int precedes the out objects in the reply, so it must be read
                    // first and held until they are consumed.
                    int readInt = obtain2.readInt();
                    // Each out object is preceded by a presence flag. A zero flag leaves the
                    // caller's object as it was. Example: a reply of result 0, flag 1, outData
                    // bytes, flag 1, outCardInfo bytes fills both objects and returns 0.
                    if (obtain2.readInt() != 0)
                    {
                        // outData and outCardInfo must not be null, since a set flag leads
                        // straight to readFromParcel on them.
                        outData.readFromParcel(obtain2);
                    }
                    if (obtain2.readInt() != 0)
                    {
                        outCardInfo.readFromParcel(obtain2);
                    }
                    return readInt;
                }
                finally
                {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public int hceWrite(byte[] data, int blockId) throws RemoteException
            {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try
                {
                    obtain.writeInterfaceToken(ICardReaderBinder.DESCRIPTOR);
                    // data is written before blockId, matching the order Stub reads them.
                    obtain.writeByteArray(data);
                    obtain.writeInt(blockId);
                    this.mRemote.transact(TRANSACTION_hceWrite, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                }
                finally
                {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public byte[] hceRead(int blockId) throws RemoteException
            {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try
                {
                    obtain.writeInterfaceToken(ICardReaderBinder.DESCRIPTOR);
                    obtain.writeInt(blockId);
                    this.mRemote.transact(TRANSACTION_hceRead, obtain, obtain2, 0);
                    obtain2.readException();
                    // Returns the array as the service wrote it, including null.
                    return obtain2.createByteArray();
                }
                finally
                {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public int detectCard(int src, ICardDetectListenerBinder callback) throws RemoteException
            {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try
                {
                    obtain.writeInterfaceToken(ICardReaderBinder.DESCRIPTOR);
                    obtain.writeInt(src);
                    // The callback binder goes after src; the service can invoke it after this
                    // call has returned.
                    obtain.writeStrongInterface(callback);
                    this.mRemote.transact(TRANSACTION_detectCard, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                }
                finally
                {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public int detectFelicaCard(byte[] idm, byte[] pmm, byte[] resData, Bundle outBundle) throws RemoteException
            {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try
                {
                    obtain.writeInterfaceToken(ICardReaderBinder.DESCRIPTOR);
                    // The three arrays are sent in order idm, pmm, resData; only outBundle is read
                    // back.
                    obtain.writeByteArray(idm);
                    obtain.writeByteArray(pmm);
                    obtain.writeByteArray(resData);
                    this.mRemote.transact(TRANSACTION_detectFelicaCard, obtain, obtain2, 0);
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    if (obtain2.readInt() != 0)
                    {
                        // outBundle must not be null, because the service always sends a bundle
                        // and readFromParcel is then called on it.
                        outBundle.readFromParcel(obtain2);
                    }
                    return readInt;
                }
                finally
                {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public int detectContactlessCard(String source, Bundle outBundle) throws RemoteException
            {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try
                {
                    obtain.writeInterfaceToken(ICardReaderBinder.DESCRIPTOR);
                    // The source string is the only argument sent.
                    obtain.writeString(source);
                    this.mRemote.transact(TRANSACTION_detectContactlessCard, obtain, obtain2, 0);
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    if (obtain2.readInt() != 0)
                    {
                        outBundle.readFromParcel(obtain2);
                    }
                    return readInt;
                }
                finally
                {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public int detectMifareCard(int type, int mode, Bundle outBundle) throws RemoteException
            {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try
                {
                    obtain.writeInterfaceToken(ICardReaderBinder.DESCRIPTOR);
                    // type then mode, matching the reads in Stub.
                    obtain.writeInt(type);
                    obtain.writeInt(mode);
                    this.mRemote.transact(TRANSACTION_detectMifareCard, obtain, obtain2, 0);
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    if (obtain2.readInt() != 0)
                    {
                        // Same rule as detectFelicaCard: outBundle must be non-null to receive the
                        // reply.
                        outBundle.readFromParcel(obtain2);
                    }
                    return readInt;
                }
                finally
                {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public int mifareAuth(int src, int sec, byte[] resData, byte[] serial) throws RemoteException
            {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try
                {
                    obtain.writeInterfaceToken(ICardReaderBinder.DESCRIPTOR);
                    obtain.writeInt(src);
                    obtain.writeInt(sec);
                    // resData and serial are sent but not read back, so across processes the
                    // service's changes to them do not reach the caller.
                    obtain.writeByteArray(resData);
                    obtain.writeByteArray(serial);
                    this.mRemote.transact(TRANSACTION_mifareAuth, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                }
                finally
                {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public int mifareBlockOperate(int type, int value, int value1, int value2, byte[] data) throws RemoteException
            {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try
                {
                    obtain.writeInterfaceToken(ICardReaderBinder.DESCRIPTOR);
                    // Four ints then the data bytes, in the exact order Stub reads them back.
                    obtain.writeInt(type);
                    obtain.writeInt(value);
                    obtain.writeInt(value1);
                    obtain.writeInt(value2);
                    obtain.writeByteArray(data);
                    this.mRemote.transact(TRANSACTION_mifareBlockOperate, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                }
                finally
                {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public int mifareBlockRead(int block, int keyType, int keyValue, CustomByteArray data) throws RemoteException
            {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try
                {
                    obtain.writeInterfaceToken(ICardReaderBinder.DESCRIPTOR);
                    obtain.writeInt(block);
                    obtain.writeInt(keyType);
                    obtain.writeInt(keyValue);
                    this.mRemote.transact(TRANSACTION_mifareBlockRead, obtain, obtain2, 0);
                    obtain2.readException();
                    // The result is read before the presence flag that guards data, which must be
                    // non-null to be filled.
                    int readInt = obtain2.readInt();
                    if (obtain2.readInt() != 0)
                    {
                        data.readFromParcel(obtain2);
                    }
                    return readInt;
                }
                finally
                {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public int mifareBlockWrite(int blockNo, int keyType, byte[] data) throws RemoteException
            {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try
                {
                    obtain.writeInterfaceToken(ICardReaderBinder.DESCRIPTOR);
                    // blockNo, keyType, then data, matching Stub's reads.
                    obtain.writeInt(blockNo);
                    obtain.writeInt(keyType);
                    obtain.writeByteArray(data);
                    this.mRemote.transact(TRANSACTION_mifareBlockWrite, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt();
                }
                finally
                {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation: every int method returns 0, hceRead returns null and out parameters
     * are left as given. It is not backed by any binder.
     */
    class Default implements ICardReaderBinder {
        @Override
        public IBinder asBinder()
        {
            // There is no binder behind this object, so it returns null.
            return null;
        }
        @Override
        public int cardOff(int card) throws RemoteException
        {
            return 0;
        }
        @Override
        public int cardOpen(int card) throws RemoteException
        {
            return 0;
        }
        @Override
        public int checkCard(int src, int time, ICardReaderListenerBinder callback) throws RemoteException
        {
            return 0;
        }
        @Override
        public int detectCard(int src, ICardDetectListenerBinder callback) throws RemoteException
        {
            return 0;
        }
        @Override
        public int detectContactlessCard(String source, Bundle outBundle) throws RemoteException
        {
            return 0;
        }
        @Override
        public int detectFelicaCard(byte[] idm, byte[] pmm, byte[] resData, Bundle outBundle) throws RemoteException
        {
            return 0;
        }
        @Override
        public int detectMifareCard(int type, int mode, Bundle outBundle) throws RemoteException
        {
            return 0;
        }
        @Override
        public int getCardExistStatus(int src) throws RemoteException
        {
            return 0;
        }
        @Override
        public byte[] hceRead(int timeout) throws RemoteException
        {
            // No data, so it returns null where the int methods return 0.
            return null;
        }
        @Override
        public int hceWrite(byte[] data, int src) throws RemoteException
        {
            return 0;
        }
        @Override
        public int mifareAuth(int src, int sec, byte[] resData, byte[] serial) throws RemoteException
        {
            return 0;
        }
        @Override
        public int mifareBlockOperate(int type, int value, int value1, int value2, byte[] data) throws RemoteException
        {
            return 0;
        }
        @Override
        public int mifareBlockRead(int block, int keyType, int keyValue, CustomByteArray data) throws RemoteException
        {
            return 0;
        }
        @Override
        public int mifareBlockWrite(int blockNo, int keyType, byte[] data) throws RemoteException
        {
            return 0;
        }
        @Override
        public int stopCheck() throws RemoteException
        {
            return 0;
        }
        @Override
        public int transmitApdu(int cardNo, byte[] data, CustomByteArray outData, CustomByteArray outCardInfo) throws RemoteException
        {
            // outData and outCardInfo stay unchanged, and the 0 result is returned without
            // touching the card.
            return 0;
        }
    }
}
