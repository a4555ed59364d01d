/*
 * Binder interface of the service's key store and cryptography, used by SecurityManager. Keys are
 * loaded in plain, MK/SK, DUKPT (TDES and AES) and TR-31 form and addressed by type and index.
 * Results come back through arrays the caller allocates ("out" arrays): Proxy sends only their
 * lengths, Stub hands the implementation new arrays of those lengths and writes them back after the
 * int result, and Proxy copies them into the caller's arrays. readRsaKeyExt fills the caller's
 * Bundle the same way.
 */
package com.tordedex.financial.aidl.security;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Key management and cryptographic operations. Every int method returns 0 on success and a negative
 * code on failure.
 */
public interface ISecurityBinder extends IInterface {
    /**
     * Interface token written first by every Proxy call and checked by Stub with enforceInterface;
     * both processes must use this exact string.
     */
    String DESCRIPTOR = "com.tordedex.financial.aidl.security.ISecurityBinder";

    /** Erases every stored key. */
    int eraseAllKey() throws RemoteException;

    /** Erases one key. */
    int eraseKey(int keyType, int keyIndex) throws RemoteException;

    /**
     * Writes a key, encrypted under the source key when one is given; kcv is checked against the
     * result.
     */
    int writeKey(int srcKeyType, int srcKeyIndex, int keyType, int index, byte[] keyIn, byte[] kcv) throws RemoteException;

    /** Writes a master/session key encrypted under the source key. */
    int writeKeyMKSK(int srcKeyType, int srcKeyIndex, int keyType, int encryptionAlgorithm, int index, byte[] keyIn, byte[] kcv) throws RemoteException;

    /** writeKeyMKSK with a KCV mode. */
    int writeKeyMKSKExt(int srcKeyType, int srcKeyIndex, int keyType, int encryptionAlgorithm, int index, byte[] keyIn, int kcvMode, byte[] kcv) throws RemoteException;

    /** Writes a DUKPT initial key with its KSN. */
    int writeKeyDukpt(int index, byte[] keyIn, byte[] ksnIn, byte[] kcv) throws RemoteException;

    /** Writes an AES DUKPT initial key, encrypted under the key at tlkIndex. */
    int writeKeyDukptAes(int tikIndex, int tlkIndex, byte[] keyIn, byte[] ksnIn, int kcvMode, byte[] kcv) throws RemoteException;

    /** Writes a TDES DUKPT initial key, encrypted under the key at tlkIndex. */
    int writeKeyDukptDes(int tikIndex, int tlkIndex, byte[] keyIn, byte[] ksnIn, byte[] kcv) throws RemoteException;

    /** writeKeyDukptDes with a KCV mode. */
    int writeKeyDukptDesExt(int tikIndex, int tlkIndex, byte[] keyIn, byte[] ksnIn, int kcvMode, byte[] kcv) throws RemoteException;

    /** Generates an RSA key pair of size bits. */
    int generateRsaKey(int pubKeyIndex, int priKeyIndex, int size) throws RemoteException;

    /** Stores an RSA key from its modulus and exponent. */
    int writeRsaKey(int keyIndex, byte[] modulus, byte[] exponent) throws RemoteException;

    /** Reads an RSA key into three caller-allocated arrays. */
    int readRsaKey(int keyIndex, byte[] keyOut, byte[] modulusOut, byte[] exponentOut) throws RemoteException;

    /** Reads an RSA key into the caller's Bundle. */
    int readRsaKeyExt(int keyIndex, Bundle bundle) throws RemoteException;

    /** Fills keyOut with random bytes. */
    int getRandom(int length, byte[] keyOut) throws RemoteException;

    /** Reads the check value of a key. */
    int getKCV(int keyIndex, int keyType, byte[] kcvOut) throws RemoteException;

    /** DUKPT calculation (older form). */
    int calcDukpt(int index, int keyMode, int algType, int mode, byte[] dataIn, byte[] aesIv, byte[] dataOut) throws RemoteException;

    /** AES DUKPT calculation; the result goes to dataOut and the KSN used to usedKsn. */
    int calcDukptAes(int tikIndex, int keyUsage, int algType, byte[] initVector, int operationDirection, int operationMode, int ksnMode, byte[] dataIn, byte[] aesIv, byte[] dataOut, byte[] usedKsn) throws RemoteException;

    /** calcDukptAes with a padding mode. */
    int calcDukptAesWithPaddingMode(int tikIndex, int keyUsage, int algType, byte[] initVector, int operationDirection, int operationMode, int ksnMode, byte[] dataIn, byte[] aesIv, byte[] dataOut, byte[] usedKsn, int paddingMode) throws RemoteException;

    /** TDES DUKPT calculation; the result goes to dataOut and the KSN used to usedKsn. */
    int calcDukptDes(int index, int dukptKeyType, int operationDirection, int operationMode, int ksnMode, byte[] dataIn, byte[] initVector, byte[] dataOut, byte[] usedKsn) throws RemoteException;

    /** calcDukptDes with a padding mode. */
    int calcDukptDesWithPaddingMode(int index, int dukptKeyType, int operationDirection, int operationMode, int ksnMode, byte[] dataIn, byte[] initVector, byte[] dataOut, byte[] usedKsn, int paddingMode) throws RemoteException;

    /** RSA operation with a stored key. */
    int calcRsa(int keyIndex, int mode, byte[] dataIn, byte[] dataOut) throws RemoteException;

    /** RSA encryption with a stored key. */
    int calcRsaEncrypt(int keyIndex, int mode, byte[] dataIn, byte[] dataOut) throws RemoteException;

    /** RSA decryption with a stored key. */
    int calcRsaDecrypt(int keyIndex, int mode, byte[] dataIn, byte[] dataOut) throws RemoteException;

    /** DES/TDES operation with a stored key. */
    int calcDes(int keyIndex, int mode, byte[] dataIn, byte[] dataOut) throws RemoteException;

    /** SM4 operation with a stored key. */
    int calcSM4(int keyIndex, int mode, byte[] dataIn, byte[] dataOut) throws RemoteException;

    /** MAC over dataIn with a stored key. */
    int calcMac(int index, int keyType, byte[] iv, byte[] dataIn, byte[] dataOut) throws RemoteException;

    /** DUKPT MAC (older form). */
    int calcMacDukpt(int index, int keyType, int mode, byte[] dataIn, byte[] dataOut) throws RemoteException;

    /** AES DUKPT MAC; the MAC goes to dataOut and the KSN used to usedKsn. */
    int calcMacDukptAes(int tikIndex, int keyUsage, int algType, int macAlgorithm, int ksnMode, byte[] dataIn, byte[] dataOut, byte[] usedKsn) throws RemoteException;

    /** TDES DUKPT MAC; the MAC goes to dataOut and the KSN used to usedKsn. */
    int calcMacDukptDes(int index, int operationMode, int ksnMode, int macMode, byte[] dataIn, byte[] aesIv, byte[] dataOut, byte[] usedKsn) throws RemoteException;

    /** Reads the current KSN of a DUKPT key. */
    int getKsnDukpt(int index, byte[] ksnOut) throws RemoteException;

    /** Advances the KSN of a DUKPT key. */
    int increaseKsnDukpt(int index) throws RemoteException;

    /** Writes a key from a TR-31 key block protected by the source key. */
    int writeKeyTR31(String tr31KeyBlock, int srcKeyType, int srcKeyIndex, int writeKeyType, int writeKeyIndex, int writeKeyAlgorithm) throws RemoteException;

    /** Returns the terminal unique serial number. */
    String getTusn() throws RemoteException;

    /** Returns a random factor of length characters for getEncTusn. */
    String getFactor(int length) throws RemoteException;

    /** Returns the TUSN encrypted with data and factor. */
    String getEncTusn(String data, String factor) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements ISecurityBinder {
        /**
         * Transaction codes, numbered in declaration order from FIRST_CALL_TRANSACTION. Stub and
         * Proxy share them, so a peer must number its methods the same way.
         */
        static final int TRANSACTION_eraseAllKey = IBinder.FIRST_CALL_TRANSACTION + 0;
        /**
         * Each code is FIRST_CALL_TRANSACTION plus an offset, and FIRST_CALL_TRANSACTION is 1 on
         * Android, so eraseAllKey travels as 1, eraseKey as 2 and so on up to getEncTusn as 35.
         * The offset is the only thing that tells Stub which method a transaction means. Inserting
         * or reordering a constant shifts every code after it, and a peer that numbers them
         * differently would have its calls land on another case and read arguments of the wrong
         * shape.
         */
        static final int TRANSACTION_eraseKey = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_writeKey = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_writeKeyMKSK = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_writeKeyMKSKExt = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_writeKeyDukpt = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_writeKeyDukptAes = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_writeKeyDukptDes = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_writeKeyDukptDesExt = IBinder.FIRST_CALL_TRANSACTION + 8;
        /**
         * generateRsaKey is code 10 (1 + 9). It and the writeKey family before it carry only
         * inputs, so their Stub cases send back nothing but the exception header and the int
         * result.
         */
        static final int TRANSACTION_generateRsaKey = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_writeRsaKey = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_readRsaKey = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_readRsaKeyExt = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_getRandom = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_getKCV = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_calcDukpt = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_calcDukptAes = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_calcDukptAesWithPaddingMode = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_calcDukptDes = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_calcDukptDesWithPaddingMode = IBinder.FIRST_CALL_TRANSACTION + 19;
        /**
         * calcRsa through calcSM4 (codes 21 to 25) share one parcel shape: keyIndex, mode, the
         * input array, then the length of the output array. Only the code keeps them apart, so
         * swapping two of these constants would send, for example, an encryption request to the
         * decryption case with nothing on the wire to show it.
         */
        static final int TRANSACTION_calcRsa = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_calcRsaEncrypt = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_calcRsaDecrypt = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_calcDes = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_calcSM4 = IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_calcMac = IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_calcMacDukpt = IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_calcMacDukptAes = IBinder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_calcMacDukptDes = IBinder.FIRST_CALL_TRANSACTION + 28;
        static final int TRANSACTION_getKsnDukpt = IBinder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_increaseKsnDukpt = IBinder.FIRST_CALL_TRANSACTION + 30;
        /**
         * writeKeyTR31 (code 32) is the only write method whose first argument is a String rather
         * than an int. The three codes after it return a String instead of an int status, and
         * their Proxy methods read the reply with readString, not readInt.
         */
        static final int TRANSACTION_writeKeyTR31 = IBinder.FIRST_CALL_TRANSACTION + 31;
        static final int TRANSACTION_getTusn = IBinder.FIRST_CALL_TRANSACTION + 32;
        static final int TRANSACTION_getFactor = IBinder.FIRST_CALL_TRANSACTION + 33;
        /**
         * getEncTusn is the last code, 35, far below LAST_CALL_TRANSACTION, so every code in this
         * table falls inside the range where onTransact checks the interface token before
         * dispatching.
         */
        static final int TRANSACTION_getEncTusn = IBinder.FIRST_CALL_TRANSACTION + 34;

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // attachInterface records this object under DESCRIPTOR, which is what lets
            // queryLocalInterface on this binder return the Stub itself. Without it, asInterface
            // in the same process would wrap the Stub in a Proxy, and every call would be
            // marshalled into parcels and back even though both ends share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a com.tordedex.financial.aidl.security.ISecurityBinder
         * interface, generating a proxy if needed. A null binder gives null; a Stub of this process
         * gives the object itself; any other binder is wrapped in a new Proxy.
         */
        public static ISecurityBinder asInterface(IBinder obj) {
            // A null binder, as when no service connection exists yet, yields null rather than a
            // Proxy, so callers must check the result before calling through it.
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns the object attached under this exact descriptor only
            // when the binder lives in this process; for a binder from another process it returns
            // null and the code falls through to building a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test keeps a local object attached under the same descriptor string
            // but of another type from being cast here; such an object falls through and is
            // wrapped like a remote binder.
            if (iin != null && iin instanceof ISecurityBinder) {
                return (ISecurityBinder) iin;
            }
            // A new Proxy is created on each call and nothing is cached, so two asInterface calls
            // on one remote binder give two distinct Proxy objects around the same IBinder.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder: passing asBinder() to another process hands over this
            // object, and calls from that process arrive in onTransact below on a binder thread
            // rather than on the caller's thread.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every call code must start with the token that Proxy writes first.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // enforceInterface reads the token Proxy wrote with writeInterfaceToken and throws
                // a SecurityException if it differs from DESCRIPTOR. It must run before any case
                // reads an argument, because it also moves the read position past the token;
                // without it each case would read the token's bytes as its first int or array.
                data.enforceInterface(DESCRIPTOR);
            }
            if (code == INTERFACE_TRANSACTION) {
                // INTERFACE_TRANSACTION lies outside the call range, so no token was checked for
                // it; the reply is only the descriptor string, which lets a peer ask what
                // interface this binder serves.
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Each case reads the arguments in the order Proxy wrote them, then writes the
            // no-exception header, the result and any out values in the order Proxy reads them.
            switch (code) {
                case TRANSACTION_eraseAllKey: {
                    // eraseAllKey takes no arguments, so nothing is read after the token; the
                    // reply is the no-exception header followed by one int status.
                    int _result = this.eraseAllKey();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_eraseKey: {
                    // keyType is read before keyIndex because Proxy.eraseKey writes them in that
                    // order. Both are plain ints, so a mismatch between the two sides would
                    // silently swap the values instead of failing.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _result = this.eraseKey(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_writeKey: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    // createByteArray reads a length and then that many bytes, so keyIn and kcv
                    // arrive as fresh copies; a null array written by Proxy arrives as length -1
                    // and is handed to writeKey as null.
                    byte[] _arg4 = data.createByteArray();
                    byte[] _arg5 = data.createByteArray();
                    int _result = this.writeKey(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_writeKeyMKSK: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    int _arg4 = data.readInt();
                    // The five ints come first in the order srcKeyType, srcKeyIndex, keyType,
                    // encryptionAlgorithm, index, then the two arrays; apart from the extra int,
                    // the place of encryptionAlgorithm before index is what sets this layout apart
                    // from writeKey's.
                    byte[] _arg5 = data.createByteArray();
                    byte[] _arg6 = data.createByteArray();
                    int _result = this.writeKeyMKSK(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_writeKeyMKSKExt: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    int _arg4 = data.readInt();
                    byte[] _arg5 = data.createByteArray();
                    // kcvMode is an int sitting between the two arrays, so it is read after keyIn
                    // and before kcv; reading kcv first would take kcvMode as the kcv length and
                    // shift everything after it.
                    int _arg6 = data.readInt();
                    byte[] _arg7 = data.createByteArray();
                    int _result = this.writeKeyMKSKExt(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_writeKeyDukpt: {
                    int _arg0 = data.readInt();
                    // writeKeyDukpt carries three input arrays after the index, the key, its KSN
                    // and the check value, read in that order; none of them is sent back.
                    byte[] _arg1 = data.createByteArray();
                    byte[] _arg2 = data.createByteArray();
                    byte[] _arg3 = data.createByteArray();
                    int _result = this.writeKeyDukpt(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_writeKeyDukptAes: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    byte[] _arg3 = data.createByteArray();
                    // As in writeKeyMKSKExt, kcvMode is read between two arrays, after ksnIn and
                    // before kcv. writeKeyDukptDes below has the same layout without this int.
                    int _arg4 = data.readInt();
                    byte[] _arg5 = data.createByteArray();
                    int _result = this.writeKeyDukptAes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_writeKeyDukptDes: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    byte[] _arg3 = data.createByteArray();
                    byte[] _arg4 = data.createByteArray();
                    int _result = this.writeKeyDukptDes(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_writeKeyDukptDesExt: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    byte[] _arg3 = data.createByteArray();
                    // writeKeyDukptDesExt reads exactly the same sequence of ints and arrays as
                    // writeKeyDukptAes; only the transaction code tells the two apart.
                    int _arg4 = data.readInt();
                    byte[] _arg5 = data.createByteArray();
                    int _result = this.writeKeyDukptDesExt(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_generateRsaKey: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    // generateRsaKey sends three ints, the public and private key indices and the
                    // size, and gets only a status back; no key material comes back in this reply.
                    int _result = this.generateRsaKey(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_writeRsaKey: {
                    int _arg0 = data.readInt();
                    // modulus and exponent are read as two length-prefixed arrays in that order;
                    // writeRsaKey has no out array, unlike readRsaKey next to it.
                    byte[] _arg1 = data.createByteArray();
                    byte[] _arg2 = data.createByteArray();
                    int _result = this.writeRsaKey(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_readRsaKey: {
                    int _arg0 = data.readInt();
                    // Each out array is preceded only by its length. For a caller passing
                    // byte[256], byte[256] and byte[4], Proxy sends 256, 256 and 4, and the Stub
                    // allocates three zeroed arrays of those sizes for readRsaKey to fill.
                    int _arg1_length = data.readInt();
                    // A length below zero marks a null array on the caller's side, so the
                    // implementation receives null for that parameter and has to cope with it.
                    byte[] _arg1 = _arg1_length < 0 ? null : new byte[_arg1_length];
                    int _arg2_length = data.readInt();
                    byte[] _arg2 = _arg2_length < 0 ? null : new byte[_arg2_length];
                    int _arg3_length = data.readInt();
                    byte[] _arg3 = _arg3_length < 0 ? null : new byte[_arg3_length];
                    int _result = this.readRsaKey(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The three arrays go back in parameter order, each as a length and its bytes,
                    // after the int result. Proxy reads them in the same order into keyOut,
                    // modulusOut and exponentOut; another order would put modulus bytes into
                    // keyOut, or throw when the lengths differ.
                    reply.writeByteArray(_arg1);
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg3);
                    return true;
                }
                case TRANSACTION_readRsaKeyExt: {
                    // Nothing of the caller's Bundle is sent: the implementation fills a new one,
                    // which goes back behind marker 1 after the result.
                    int _arg0 = data.readInt();
                    // Because a new Bundle is passed in, writeTypedObject below takes its non-null
                    // branch, so the marker written back is 1 whenever readRsaKeyExt returns
                    // normally.
                    Bundle _arg1 = new Bundle();
                    int _result = this.readRsaKeyExt(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel the object is being
                    // written as a result. The marker and the Bundle's contents follow the int
                    // result, matching the order in which Proxy.readRsaKeyExt reads them.
                    _Parcel.writeTypedObject(reply, _arg1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getRandom: {
                    // An out array: only its length was sent, so a zero-filled array of that length
                    // is handed to the implementation and written back after the result.
                    int _arg0 = data.readInt();
                    int _arg1_length = data.readInt();
                    // For getRandom(16, new byte[16]) the Stub reads 16 as the requested length
                    // and 16 as the array length, so the implementation fills a byte[16]. The
                    // requested length and the array size travel as two separate ints.
                    byte[] _arg1 = _arg1_length < 0 ? null : new byte[_arg1_length];
                    int _result = this.getRandom(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // writeByteArray writes the length and then the bytes, or -1 for a null array,
                    // which is the form readOutByteArray on the Proxy side expects.
                    reply.writeByteArray(_arg1);
                    return true;
                }
                case TRANSACTION_getKCV: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2_length = data.readInt();
                    // getKCV sends keyIndex and keyType, then only the length of kcvOut; the check
                    // value comes back in a zeroed array of that length filled by the
                    // implementation.
                    byte[] _arg2 = _arg2_length < 0 ? null : new byte[_arg2_length];
                    int _result = this.getKCV(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg2);
                    return true;
                }
                case TRANSACTION_calcDukpt: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    // dataIn and aesIv are inputs and arrive with their contents, while dataOut,
                    // the seventh parameter, arrives as a length alone.
                    byte[] _arg4 = data.createByteArray();
                    byte[] _arg5 = data.createByteArray();
                    int _arg6_length = data.readInt();
                    byte[] _arg6 = _arg6_length < 0 ? null : new byte[_arg6_length];
                    int _result = this.calcDukpt(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg6);
                    return true;
                }
                case TRANSACTION_calcDukptAes: {
                    // Two out arrays: both go back after the result, dataOut first.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    // initVector is an input array placed between algType and operationDirection,
                    // so it is read right after the first three ints and before the next three.
                    byte[] _arg3 = data.createByteArray();
                    int _arg4 = data.readInt();
                    int _arg5 = data.readInt();
                    int _arg6 = data.readInt();
                    byte[] _arg7 = data.createByteArray();
                    byte[] _arg8 = data.createByteArray();
                    int _arg9_length = data.readInt();
                    // dataOut and usedKsn are out arrays whose lengths came in parameter order. A
                    // caller passing byte[16] and byte[12] gets arrays of 16 and 12 bytes
                    // allocated here, and both are written back in that order.
                    byte[] _arg9 = _arg9_length < 0 ? null : new byte[_arg9_length];
                    int _arg10_length = data.readInt();
                    byte[] _arg10 = _arg10_length < 0 ? null : new byte[_arg10_length];
                    int _result = this.calcDukptAes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9, _arg10);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg9);
                    reply.writeByteArray(_arg10);
                    return true;
                }
                case TRANSACTION_calcDukptAesWithPaddingMode: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    byte[] _arg3 = data.createByteArray();
                    int _arg4 = data.readInt();
                    int _arg5 = data.readInt();
                    int _arg6 = data.readInt();
                    byte[] _arg7 = data.createByteArray();
                    byte[] _arg8 = data.createByteArray();
                    int _arg9_length = data.readInt();
                    byte[] _arg9 = _arg9_length < 0 ? null : new byte[_arg9_length];
                    int _arg10_length = data.readInt();
                    byte[] _arg10 = _arg10_length < 0 ? null : new byte[_arg10_length];
                    // paddingMode is the last parameter and Proxy writes it after both out
                    // lengths, so it is read last; reading it earlier would take the dataOut or
                    // usedKsn length as the mode.
                    int _arg11 = data.readInt();
                    int _result = this.calcDukptAesWithPaddingMode(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9, _arg10, _arg11);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg9);
                    reply.writeByteArray(_arg10);
                    return true;
                }
                case TRANSACTION_calcDukptDes: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    int _arg4 = data.readInt();
                    // calcDukptDes takes five ints, then dataIn and initVector with their
                    // contents, then the lengths of dataOut and usedKsn; its reply carries the
                    // status and those two arrays.
                    byte[] _arg5 = data.createByteArray();
                    byte[] _arg6 = data.createByteArray();
                    int _arg7_length = data.readInt();
                    byte[] _arg7 = _arg7_length < 0 ? null : new byte[_arg7_length];
                    int _arg8_length = data.readInt();
                    byte[] _arg8 = _arg8_length < 0 ? null : new byte[_arg8_length];
                    int _result = this.calcDukptDes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg7);
                    reply.writeByteArray(_arg8);
                    return true;
                }
                case TRANSACTION_calcDukptDesWithPaddingMode: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    int _arg4 = data.readInt();
                    byte[] _arg5 = data.createByteArray();
                    byte[] _arg6 = data.createByteArray();
                    int _arg7_length = data.readInt();
                    byte[] _arg7 = _arg7_length < 0 ? null : new byte[_arg7_length];
                    int _arg8_length = data.readInt();
                    byte[] _arg8 = _arg8_length < 0 ? null : new byte[_arg8_length];
                    // As in the AES padding variant, paddingMode trails the two out lengths and is
                    // read after them; nothing of it is written back.
                    int _arg9 = data.readInt();
                    int _result = this.calcDukptDesWithPaddingMode(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg7);
                    reply.writeByteArray(_arg8);
                    return true;
                }
                case TRANSACTION_calcRsa: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3_length = data.readInt();
                    byte[] _arg3 = _arg3_length < 0 ? null : new byte[_arg3_length];
                    // For calcRsa with a 256-byte input, a caller passes dataOut as byte[256];
                    // Proxy sends 256, this case allocates 256 zeroed bytes, and whatever the
                    // implementation writes into them is returned.
                    int _result = this.calcRsa(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg3);
                    return true;
                }
                case TRANSACTION_calcRsaEncrypt: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3_length = data.readInt();
                    byte[] _arg3 = _arg3_length < 0 ? null : new byte[_arg3_length];
                    int _result = this.calcRsaEncrypt(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg3);
                    return true;
                }
                case TRANSACTION_calcRsaDecrypt: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3_length = data.readInt();
                    byte[] _arg3 = _arg3_length < 0 ? null : new byte[_arg3_length];
                    int _result = this.calcRsaDecrypt(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg3);
                    return true;
                }
                case TRANSACTION_calcDes: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3_length = data.readInt();
                    byte[] _arg3 = _arg3_length < 0 ? null : new byte[_arg3_length];
                    // calcDes has the same layout as the RSA cases. With an 8-byte block in dataIn
                    // and byte[8] as dataOut, 8 travels as the out length and 8 bytes come back
                    // after the status.
                    int _result = this.calcDes(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg3);
                    return true;
                }
                case TRANSACTION_calcSM4: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    int _arg3_length = data.readInt();
                    byte[] _arg3 = _arg3_length < 0 ? null : new byte[_arg3_length];
                    int _result = this.calcSM4(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg3);
                    return true;
                }
                case TRANSACTION_calcMac: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    // calcMac reads iv before dataIn because Proxy writes them in parameter order;
                    // both are inputs, and only the MAC array returns.
                    byte[] _arg3 = data.createByteArray();
                    int _arg4_length = data.readInt();
                    byte[] _arg4 = _arg4_length < 0 ? null : new byte[_arg4_length];
                    int _result = this.calcMac(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg4);
                    return true;
                }
                case TRANSACTION_calcMacDukpt: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    // The older DUKPT MAC form sends three ints and one input array; no KSN is
                    // returned, unlike calcMacDukptAes and calcMacDukptDes below.
                    byte[] _arg3 = data.createByteArray();
                    int _arg4_length = data.readInt();
                    byte[] _arg4 = _arg4_length < 0 ? null : new byte[_arg4_length];
                    int _result = this.calcMacDukpt(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg4);
                    return true;
                }
                case TRANSACTION_calcMacDukptAes: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    int _arg4 = data.readInt();
                    // calcMacDukptAes has a single input array, read after five ints, followed by
                    // two out lengths for the MAC and the KSN used.
                    byte[] _arg5 = data.createByteArray();
                    int _arg6_length = data.readInt();
                    byte[] _arg6 = _arg6_length < 0 ? null : new byte[_arg6_length];
                    int _arg7_length = data.readInt();
                    byte[] _arg7 = _arg7_length < 0 ? null : new byte[_arg7_length];
                    int _result = this.calcMacDukptAes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg6);
                    reply.writeByteArray(_arg7);
                    return true;
                }
                case TRANSACTION_calcMacDukptDes: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    byte[] _arg4 = data.createByteArray();
                    // calcMacDukptDes sends dataIn and a second input array named aesIv, then two
                    // out lengths; both out arrays return in parameter order.
                    byte[] _arg5 = data.createByteArray();
                    int _arg6_length = data.readInt();
                    byte[] _arg6 = _arg6_length < 0 ? null : new byte[_arg6_length];
                    int _arg7_length = data.readInt();
                    byte[] _arg7 = _arg7_length < 0 ? null : new byte[_arg7_length];
                    int _result = this.calcMacDukptDes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg6);
                    reply.writeByteArray(_arg7);
                    return true;
                }
                case TRANSACTION_getKsnDukpt: {
                    int _arg0 = data.readInt();
                    int _arg1_length = data.readInt();
                    // getKsnDukpt returns the current KSN through an out array sized by the
                    // caller; a caller passing null gets null back here and only the status is of
                    // use.
                    byte[] _arg1 = _arg1_length < 0 ? null : new byte[_arg1_length];
                    int _result = this.getKsnDukpt(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1);
                    return true;
                }
                case TRANSACTION_increaseKsnDukpt: {
                    int _arg0 = data.readInt();
                    // increaseKsnDukpt sends only the index and gets only a status, so a caller
                    // that needs the resulting KSN has to call getKsnDukpt afterwards.
                    int _result = this.increaseKsnDukpt(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_writeKeyTR31: {
                    // The TR-31 key block is read as a String, so a null block written by Proxy
                    // arrives as null; five ints follow in parameter order.
                    String _arg0 = data.readString();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    int _arg4 = data.readInt();
                    int _arg5 = data.readInt();
                    int _result = this.writeKeyTR31(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getTusn: {
                    // getTusn returns a String, so the reply holds the header and a string instead
                    // of an int status, and Proxy reads it with readString.
                    String _result = this.getTusn();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getFactor: {
                    int _arg0 = data.readInt();
                    // getFactor takes its length as an int and returns the factor string directly;
                    // these String methods have no status code, and Default returns null for them.
                    String _result = this.getFactor(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getEncTusn: {
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // getEncTusn reads data then factor, the order Proxy writes them, and returns
                    // one string.
                    String _result = this.getEncTusn(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default:
                    // Codes not in the table, including system codes other than
                    // INTERFACE_TRANSACTION, go to Binder.onTransact, which returns false for
                    // codes it does not handle.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Sends each call to the remote object as a two-way transaction. */
        private static class Proxy implements ISecurityBinder {
            /**
             * The remote binder, set once by the constructor; every method transacts on it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, so passing it to asInterface again gives
                // another Proxy around the same IBinder.
                return mRemote;
            }

            /**
             * Not part of ISecurityBinder; returns the same descriptor that each call writes as
             * its token.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int eraseAllKey() throws RemoteException {
                // Parcel.obtain takes parcels from a shared pool; the finally block below returns
                // both, even when transact throws RemoteException.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // _result is declared outside try so it can be returned after finally has recycled
                // the parcels; it is read from the reply before recycling, since a recycled parcel
                // must not be read.
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a two-way call: the calling thread blocks until the Stub's
                    // onTransact has returned and the reply is filled, so calling from the main
                    // thread waits on the service.
                    mRemote.transact(Stub.TRANSACTION_eraseAllKey, _data, _reply, 0);
                    // readException reads the header the Stub wrote with writeNoException; if the
                    // remote side recorded an exception instead, it is rethrown here and _result
                    // is never read.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Both parcels go back to the pool here whether the call returned or threw;
                    // neither may be used afterwards.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int eraseKey(int keyType, int keyIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // keyType then keyIndex, the order in which the eraseKey case of Stub reads
                    // them.
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    mRemote.transact(Stub.TRANSACTION_eraseKey, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int writeKey(int srcKeyType, int srcKeyIndex, int keyType, int index, byte[] keyIn, byte[] kcv) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(srcKeyType);
                    _data.writeInt(srcKeyIndex);
                    _data.writeInt(keyType);
                    _data.writeInt(index);
                    // writeByteArray writes -1 for a null array, so a null keyIn or kcv reaches
                    // the implementation as null rather than as an empty array.
                    _data.writeByteArray(keyIn);
                    _data.writeByteArray(kcv);
                    mRemote.transact(Stub.TRANSACTION_writeKey, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int writeKeyMKSK(int srcKeyType, int srcKeyIndex, int keyType, int encryptionAlgorithm, int index, byte[] keyIn, byte[] kcv) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(srcKeyType);
                    _data.writeInt(srcKeyIndex);
                    _data.writeInt(keyType);
                    _data.writeInt(encryptionAlgorithm);
                    _data.writeInt(index);
                    _data.writeByteArray(keyIn);
                    _data.writeByteArray(kcv);
                    mRemote.transact(Stub.TRANSACTION_writeKeyMKSK, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int writeKeyMKSKExt(int srcKeyType, int srcKeyIndex, int keyType, int encryptionAlgorithm, int index, byte[] keyIn, int kcvMode, byte[] kcv) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(srcKeyType);
                    _data.writeInt(srcKeyIndex);
                    _data.writeInt(keyType);
                    _data.writeInt(encryptionAlgorithm);
                    _data.writeInt(index);
                    _data.writeByteArray(keyIn);
                    _data.writeInt(kcvMode);
                    _data.writeByteArray(kcv);
                    mRemote.transact(Stub.TRANSACTION_writeKeyMKSKExt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int writeKeyDukpt(int index, byte[] keyIn, byte[] ksnIn, byte[] kcv) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    _data.writeByteArray(keyIn);
                    _data.writeByteArray(ksnIn);
                    _data.writeByteArray(kcv);
                    mRemote.transact(Stub.TRANSACTION_writeKeyDukpt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int writeKeyDukptAes(int tikIndex, int tlkIndex, byte[] keyIn, byte[] ksnIn, int kcvMode, byte[] kcv) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(tikIndex);
                    _data.writeInt(tlkIndex);
                    _data.writeByteArray(keyIn);
                    _data.writeByteArray(ksnIn);
                    _data.writeInt(kcvMode);
                    _data.writeByteArray(kcv);
                    mRemote.transact(Stub.TRANSACTION_writeKeyDukptAes, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int writeKeyDukptDes(int tikIndex, int tlkIndex, byte[] keyIn, byte[] ksnIn, byte[] kcv) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(tikIndex);
                    _data.writeInt(tlkIndex);
                    _data.writeByteArray(keyIn);
                    _data.writeByteArray(ksnIn);
                    _data.writeByteArray(kcv);
                    mRemote.transact(Stub.TRANSACTION_writeKeyDukptDes, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int writeKeyDukptDesExt(int tikIndex, int tlkIndex, byte[] keyIn, byte[] ksnIn, int kcvMode, byte[] kcv) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(tikIndex);
                    _data.writeInt(tlkIndex);
                    _data.writeByteArray(keyIn);
                    _data.writeByteArray(ksnIn);
                    _data.writeInt(kcvMode);
                    _data.writeByteArray(kcv);
                    mRemote.transact(Stub.TRANSACTION_writeKeyDukptDesExt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int generateRsaKey(int pubKeyIndex, int priKeyIndex, int size) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pubKeyIndex);
                    _data.writeInt(priKeyIndex);
                    _data.writeInt(size);
                    // The flags are 0, so the caller waits until generation finishes inside the
                    // implementation behind the Stub.
                    mRemote.transact(Stub.TRANSACTION_generateRsaKey, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int writeRsaKey(int keyIndex, byte[] modulus, byte[] exponent) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(modulus);
                    _data.writeByteArray(exponent);
                    mRemote.transact(Stub.TRANSACTION_writeRsaKey, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int readRsaKey(int keyIndex, byte[] keyOut, byte[] modulusOut, byte[] exponentOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    // Only the lengths are sent, -1 for null. A caller passing new byte[256] for
                    // keyOut sends 256 and later receives the key bytes in that same array object.
                    _data.writeInt(keyOut == null ? -1 : keyOut.length);
                    _data.writeInt(modulusOut == null ? -1 : modulusOut.length);
                    _data.writeInt(exponentOut == null ? -1 : exponentOut.length);
                    mRemote.transact(Stub.TRANSACTION_readRsaKey, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // The three arrays are read back in the order written, after the int result.
                    // readOutByteArray fills each caller array in place, so the caller sees the
                    // output in the arrays it passed, not in new ones.
                    _Parcel.readOutByteArray(_reply, keyOut);
                    _Parcel.readOutByteArray(_reply, modulusOut);
                    _Parcel.readOutByteArray(_reply, exponentOut);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int readRsaKeyExt(int keyIndex, Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    mRemote.transact(Stub.TRANSACTION_readRsaKeyExt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // This int is the marker from writeTypedObject: 1 means a Bundle follows and
                    // readFromParcel loads it into the caller's bundle, 0 means nothing follows.
                    // Nothing of the caller's bundle was sent.
                    if (_reply.readInt() != 0) bundle.readFromParcel(_reply);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getRandom(int length, byte[] keyOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the length of the out array is sent (-1 for null); its contents come
                    // back in the reply.
                    _data.writeInt(length);
                    // Example: getRandom(8, buf) with buf = new byte[8] writes 8 and 8; the reply
                    // holds the status, then 8 and eight bytes, which readOutByteArray copies into
                    // buf.
                    _data.writeInt(keyOut == null ? -1 : keyOut.length);
                    mRemote.transact(Stub.TRANSACTION_getRandom, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // The array is read after the status to match the Stub's write order; reading
                    // it first would take the status int as the array length.
                    _Parcel.readOutByteArray(_reply, keyOut);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getKCV(int keyIndex, int keyType, byte[] kcvOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyType);
                    _data.writeInt(kcvOut == null ? -1 : kcvOut.length);
                    mRemote.transact(Stub.TRANSACTION_getKCV, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    _Parcel.readOutByteArray(_reply, kcvOut);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int calcDukpt(int index, int keyMode, int algType, int mode, byte[] dataIn, byte[] aesIv, byte[] dataOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    _data.writeInt(keyMode);
                    _data.writeInt(algType);
                    _data.writeInt(mode);
                    _data.writeByteArray(dataIn);
                    _data.writeByteArray(aesIv);
                    // dataOut is sent as a length after the two input arrays, matching the order
                    // in which the calcDukpt case reads them.
                    _data.writeInt(dataOut == null ? -1 : dataOut.length);
                    mRemote.transact(Stub.TRANSACTION_calcDukpt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    _Parcel.readOutByteArray(_reply, dataOut);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int calcDukptAes(int tikIndex, int keyUsage, int algType, byte[] initVector, int operationDirection, int operationMode, int ksnMode, byte[] dataIn, byte[] aesIv, byte[] dataOut, byte[] usedKsn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(tikIndex);
                    _data.writeInt(keyUsage);
                    _data.writeInt(algType);
                    _data.writeByteArray(initVector);
                    _data.writeInt(operationDirection);
                    _data.writeInt(operationMode);
                    _data.writeInt(ksnMode);
                    _data.writeByteArray(dataIn);
                    _data.writeByteArray(aesIv);
                    // Both out lengths are written in parameter order, dataOut first, and the Stub
                    // allocates arrays of those sizes in the same order.
                    _data.writeInt(dataOut == null ? -1 : dataOut.length);
                    _data.writeInt(usedKsn == null ? -1 : usedKsn.length);
                    mRemote.transact(Stub.TRANSACTION_calcDukptAes, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // dataOut is filled before usedKsn because the Stub writes them in that order
                    // after the status.
                    _Parcel.readOutByteArray(_reply, dataOut);
                    _Parcel.readOutByteArray(_reply, usedKsn);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int calcDukptAesWithPaddingMode(int tikIndex, int keyUsage, int algType, byte[] initVector, int operationDirection, int operationMode, int ksnMode, byte[] dataIn, byte[] aesIv, byte[] dataOut, byte[] usedKsn, int paddingMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(tikIndex);
                    _data.writeInt(keyUsage);
                    _data.writeInt(algType);
                    _data.writeByteArray(initVector);
                    _data.writeInt(operationDirection);
                    _data.writeInt(operationMode);
                    _data.writeInt(ksnMode);
                    _data.writeByteArray(dataIn);
                    _data.writeByteArray(aesIv);
                    _data.writeInt(dataOut == null ? -1 : dataOut.length);
                    _data.writeInt(usedKsn == null ? -1 : usedKsn.length);
                    // paddingMode goes after the two out lengths, the place from which the
                    // calcDukptAesWithPaddingMode case of Stub reads it.
                    _data.writeInt(paddingMode);
                    mRemote.transact(Stub.TRANSACTION_calcDukptAesWithPaddingMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    _Parcel.readOutByteArray(_reply, dataOut);
                    _Parcel.readOutByteArray(_reply, usedKsn);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int calcDukptDes(int index, int dukptKeyType, int operationDirection, int operationMode, int ksnMode, byte[] dataIn, byte[] initVector, byte[] dataOut, byte[] usedKsn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    _data.writeInt(dukptKeyType);
                    _data.writeInt(operationDirection);
                    _data.writeInt(operationMode);
                    _data.writeInt(ksnMode);
                    _data.writeByteArray(dataIn);
                    _data.writeByteArray(initVector);
                    // calcDukptDes sends dataIn and initVector with their contents before these
                    // two lengths, so the Stub reads both inputs before allocating the out arrays.
                    _data.writeInt(dataOut == null ? -1 : dataOut.length);
                    _data.writeInt(usedKsn == null ? -1 : usedKsn.length);
                    mRemote.transact(Stub.TRANSACTION_calcDukptDes, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    _Parcel.readOutByteArray(_reply, dataOut);
                    _Parcel.readOutByteArray(_reply, usedKsn);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int calcDukptDesWithPaddingMode(int index, int dukptKeyType, int operationDirection, int operationMode, int ksnMode, byte[] dataIn, byte[] initVector, byte[] dataOut, byte[] usedKsn, int paddingMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    _data.writeInt(dukptKeyType);
                    _data.writeInt(operationDirection);
                    _data.writeInt(operationMode);
                    _data.writeInt(ksnMode);
                    _data.writeByteArray(dataIn);
                    _data.writeByteArray(initVector);
                    _data.writeInt(dataOut == null ? -1 : dataOut.length);
                    _data.writeInt(usedKsn == null ? -1 : usedKsn.length);
                    _data.writeInt(paddingMode);
                    mRemote.transact(Stub.TRANSACTION_calcDukptDesWithPaddingMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // dataOut is copied first and usedKsn second; paddingMode was sent but nothing
                    // of it returns.
                    _Parcel.readOutByteArray(_reply, dataOut);
                    _Parcel.readOutByteArray(_reply, usedKsn);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int calcRsa(int keyIndex, int mode, byte[] dataIn, byte[] dataOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(mode);
                    _data.writeByteArray(dataIn);
                    // For a 256-byte RSA result the caller allocates dataOut as byte[256]; 256 is
                    // sent here, and the result is copied back into that array after the status.
                    _data.writeInt(dataOut == null ? -1 : dataOut.length);
                    mRemote.transact(Stub.TRANSACTION_calcRsa, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    _Parcel.readOutByteArray(_reply, dataOut);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int calcRsaEncrypt(int keyIndex, int mode, byte[] dataIn, byte[] dataOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(mode);
                    _data.writeByteArray(dataIn);
                    _data.writeInt(dataOut == null ? -1 : dataOut.length);
                    mRemote.transact(Stub.TRANSACTION_calcRsaEncrypt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    _Parcel.readOutByteArray(_reply, dataOut);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int calcRsaDecrypt(int keyIndex, int mode, byte[] dataIn, byte[] dataOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(mode);
                    _data.writeByteArray(dataIn);
                    _data.writeInt(dataOut == null ? -1 : dataOut.length);
                    mRemote.transact(Stub.TRANSACTION_calcRsaDecrypt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    _Parcel.readOutByteArray(_reply, dataOut);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int calcDes(int keyIndex, int mode, byte[] dataIn, byte[] dataOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(mode);
                    _data.writeByteArray(dataIn);
                    // dataOut is written back by the Stub whatever the status, so on a negative
                    // status it still holds what the implementation left in the zeroed array.
                    _data.writeInt(dataOut == null ? -1 : dataOut.length);
                    mRemote.transact(Stub.TRANSACTION_calcDes, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    _Parcel.readOutByteArray(_reply, dataOut);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int calcSM4(int keyIndex, int mode, byte[] dataIn, byte[] dataOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(mode);
                    _data.writeByteArray(dataIn);
                    _data.writeInt(dataOut == null ? -1 : dataOut.length);
                    mRemote.transact(Stub.TRANSACTION_calcSM4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    _Parcel.readOutByteArray(_reply, dataOut);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int calcMac(int index, int keyType, byte[] iv, byte[] dataIn, byte[] dataOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    _data.writeInt(keyType);
                    _data.writeByteArray(iv);
                    _data.writeByteArray(dataIn);
                    // calcMac sends iv and dataIn as inputs and only the length of dataOut.
                    _data.writeInt(dataOut == null ? -1 : dataOut.length);
                    mRemote.transact(Stub.TRANSACTION_calcMac, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    _Parcel.readOutByteArray(_reply, dataOut);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int calcMacDukpt(int index, int keyType, int mode, byte[] dataIn, byte[] dataOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    _data.writeInt(keyType);
                    _data.writeInt(mode);
                    _data.writeByteArray(dataIn);
                    _data.writeInt(dataOut == null ? -1 : dataOut.length);
                    mRemote.transact(Stub.TRANSACTION_calcMacDukpt, _data, _reply, 0);
                    _reply.readException();
                    // The status is read before dataOut because the Stub writes the result first;
                    // for calcMacDukpt only the MAC array follows, with no KSN.
                    _result = _reply.readInt();
                    _Parcel.readOutByteArray(_reply, dataOut);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int calcMacDukptAes(int tikIndex, int keyUsage, int algType, int macAlgorithm, int ksnMode, byte[] dataIn, byte[] dataOut, byte[] usedKsn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(tikIndex);
                    _data.writeInt(keyUsage);
                    _data.writeInt(algType);
                    _data.writeInt(macAlgorithm);
                    _data.writeInt(ksnMode);
                    _data.writeByteArray(dataIn);
                    // The MAC length and the KSN length go in that order; both arrays come back
                    // after the status and are copied into the caller's arrays.
                    _data.writeInt(dataOut == null ? -1 : dataOut.length);
                    _data.writeInt(usedKsn == null ? -1 : usedKsn.length);
                    mRemote.transact(Stub.TRANSACTION_calcMacDukptAes, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    _Parcel.readOutByteArray(_reply, dataOut);
                    _Parcel.readOutByteArray(_reply, usedKsn);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int calcMacDukptDes(int index, int operationMode, int ksnMode, int macMode, byte[] dataIn, byte[] aesIv, byte[] dataOut, byte[] usedKsn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    _data.writeInt(operationMode);
                    _data.writeInt(ksnMode);
                    _data.writeInt(macMode);
                    _data.writeByteArray(dataIn);
                    _data.writeByteArray(aesIv);
                    _data.writeInt(dataOut == null ? -1 : dataOut.length);
                    _data.writeInt(usedKsn == null ? -1 : usedKsn.length);
                    mRemote.transact(Stub.TRANSACTION_calcMacDukptDes, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // dataOut and then usedKsn are copied in place; when usedKsn is null, the
                    // trailing -1 is consumed and the MAC still arrives.
                    _Parcel.readOutByteArray(_reply, dataOut);
                    _Parcel.readOutByteArray(_reply, usedKsn);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getKsnDukpt(int index, byte[] ksnOut) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    // The reply fills ksnOut in place and cannot grow it, so the caller must size
                    // ksnOut before the call.
                    _data.writeInt(ksnOut == null ? -1 : ksnOut.length);
                    mRemote.transact(Stub.TRANSACTION_getKsnDukpt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    _Parcel.readOutByteArray(_reply, ksnOut);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int increaseKsnDukpt(int index) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the index travels; whatever changes happens on the remote side, and
                    // nothing but the status comes back.
                    _data.writeInt(index);
                    mRemote.transact(Stub.TRANSACTION_increaseKsnDukpt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int writeKeyTR31(String tr31KeyBlock, int srcKeyType, int srcKeyIndex, int writeKeyType, int writeKeyIndex, int writeKeyAlgorithm) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The key block goes first as a String, matching the Stub's readString before
                    // its five readInt calls.
                    _data.writeString(tr31KeyBlock);
                    _data.writeInt(srcKeyType);
                    _data.writeInt(srcKeyIndex);
                    _data.writeInt(writeKeyType);
                    _data.writeInt(writeKeyIndex);
                    _data.writeInt(writeKeyAlgorithm);
                    mRemote.transact(Stub.TRANSACTION_writeKeyTR31, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getTusn() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTusn, _data, _reply, 0);
                    _reply.readException();
                    // The reply carries a string in place of an int status, so a failure shows up
                    // only as an exception from readException or as whatever string the service
                    // writes.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getFactor(int length) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The requested factor length is sent as an int; the string comes back whole,
                    // with no out array.
                    _data.writeInt(length);
                    mRemote.transact(Stub.TRANSACTION_getFactor, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getEncTusn(String data, String factor) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // data here is the caller's string parameter, separate from the _data parcel
                    // it is written into; it goes before factor.
                    _data.writeString(data);
                    _data.writeString(factor);
                    mRemote.transact(Stub.TRANSACTION_getEncTusn, _data, _reply, 0);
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
    class Default implements ISecurityBinder {
        @Override
        public IBinder asBinder() {
            // With a null binder, a Default cannot be written into a parcel as a binder, so it is
            // usable only within this process.
            return null;
        }

        @Override
        public int eraseAllKey() throws RemoteException {
            // 0 is the success code of this interface, so code holding a Default sees every int
            // method succeed while no key operation takes place.
            return 0;
        }

        @Override
        public int eraseKey(int keyType, int keyIndex) throws RemoteException {
            return 0;
        }

        @Override
        public int writeKey(int srcKeyType, int srcKeyIndex, int keyType, int index, byte[] keyIn, byte[] kcv) throws RemoteException {
            return 0;
        }

        @Override
        public int writeKeyMKSK(int srcKeyType, int srcKeyIndex, int keyType, int encryptionAlgorithm, int index, byte[] keyIn, byte[] kcv) throws RemoteException {
            return 0;
        }

        @Override
        public int writeKeyMKSKExt(int srcKeyType, int srcKeyIndex, int keyType, int encryptionAlgorithm, int index, byte[] keyIn, int kcvMode, byte[] kcv) throws RemoteException {
            return 0;
        }

        @Override
        public int writeKeyDukpt(int index, byte[] keyIn, byte[] ksnIn, byte[] kcv) throws RemoteException {
            return 0;
        }

        @Override
        public int writeKeyDukptAes(int tikIndex, int tlkIndex, byte[] keyIn, byte[] ksnIn, int kcvMode, byte[] kcv) throws RemoteException {
            return 0;
        }

        @Override
        public int writeKeyDukptDes(int tikIndex, int tlkIndex, byte[] keyIn, byte[] ksnIn, byte[] kcv) throws RemoteException {
            return 0;
        }

        @Override
        public int writeKeyDukptDesExt(int tikIndex, int tlkIndex, byte[] keyIn, byte[] ksnIn, int kcvMode, byte[] kcv) throws RemoteException {
            return 0;
        }

        @Override
        public int generateRsaKey(int pubKeyIndex, int priKeyIndex, int size) throws RemoteException {
            return 0;
        }

        @Override
        public int writeRsaKey(int keyIndex, byte[] modulus, byte[] exponent) throws RemoteException {
            return 0;
        }

        @Override
        public int readRsaKey(int keyIndex, byte[] keyOut, byte[] modulusOut, byte[] exponentOut) throws RemoteException {
            // The three out arrays are left untouched, so the caller sees whatever it put in them.
            return 0;
        }

        @Override
        public int readRsaKeyExt(int keyIndex, Bundle bundle) throws RemoteException {
            // The bundle is left as passed, so no RSA entries are added to it.
            return 0;
        }

        @Override
        public int getRandom(int length, byte[] keyOut) throws RemoteException {
            return 0;
        }

        @Override
        public int getKCV(int keyIndex, int keyType, byte[] kcvOut) throws RemoteException {
            return 0;
        }

        @Override
        public int calcDukpt(int index, int keyMode, int algType, int mode, byte[] dataIn, byte[] aesIv, byte[] dataOut) throws RemoteException {
            return 0;
        }

        @Override
        public int calcDukptAes(int tikIndex, int keyUsage, int algType, byte[] initVector, int operationDirection, int operationMode, int ksnMode, byte[] dataIn, byte[] aesIv, byte[] dataOut, byte[] usedKsn) throws RemoteException {
            return 0;
        }

        @Override
        public int calcDukptAesWithPaddingMode(int tikIndex, int keyUsage, int algType, byte[] initVector, int operationDirection, int operationMode, int ksnMode, byte[] dataIn, byte[] aesIv, byte[] dataOut, byte[] usedKsn, int paddingMode) throws RemoteException {
            return 0;
        }

        @Override
        public int calcDukptDes(int index, int dukptKeyType, int operationDirection, int operationMode, int ksnMode, byte[] dataIn, byte[] initVector, byte[] dataOut, byte[] usedKsn) throws RemoteException {
            return 0;
        }

        @Override
        public int calcDukptDesWithPaddingMode(int index, int dukptKeyType, int operationDirection, int operationMode, int ksnMode, byte[] dataIn, byte[] initVector, byte[] dataOut, byte[] usedKsn, int paddingMode) throws RemoteException {
            return 0;
        }

        @Override
        public int calcRsa(int keyIndex, int mode, byte[] dataIn, byte[] dataOut) throws RemoteException {
            return 0;
        }

        @Override
        public int calcRsaEncrypt(int keyIndex, int mode, byte[] dataIn, byte[] dataOut) throws RemoteException {
            return 0;
        }

        @Override
        public int calcRsaDecrypt(int keyIndex, int mode, byte[] dataIn, byte[] dataOut) throws RemoteException {
            return 0;
        }

        @Override
        public int calcDes(int keyIndex, int mode, byte[] dataIn, byte[] dataOut) throws RemoteException {
            return 0;
        }

        @Override
        public int calcSM4(int keyIndex, int mode, byte[] dataIn, byte[] dataOut) throws RemoteException {
            return 0;
        }

        @Override
        public int calcMac(int index, int keyType, byte[] iv, byte[] dataIn, byte[] dataOut) throws RemoteException {
            return 0;
        }

        @Override
        public int calcMacDukpt(int index, int keyType, int mode, byte[] dataIn, byte[] dataOut) throws RemoteException {
            return 0;
        }

        @Override
        public int calcMacDukptAes(int tikIndex, int keyUsage, int algType, int macAlgorithm, int ksnMode, byte[] dataIn, byte[] dataOut, byte[] usedKsn) throws RemoteException {
            return 0;
        }

        @Override
        public int calcMacDukptDes(int index, int operationMode, int ksnMode, int macMode, byte[] dataIn, byte[] aesIv, byte[] dataOut, byte[] usedKsn) throws RemoteException {
            return 0;
        }

        @Override
        public int getKsnDukpt(int index, byte[] ksnOut) throws RemoteException {
            return 0;
        }

        @Override
        public int increaseKsnDukpt(int index) throws RemoteException {
            // Nothing changes here, so a following getKsnDukpt on a Default leaves ksnOut as the
            // caller passed it.
            return 0;
        }

        @Override
        public int writeKeyTR31(String tr31KeyBlock, int srcKeyType, int srcKeyIndex, int writeKeyType, int writeKeyIndex, int writeKeyAlgorithm) throws RemoteException {
            return 0;
        }

        @Override
        public String getTusn() throws RemoteException {
            // The String methods return null here, so callers of getTusn, getFactor and getEncTusn
            // on a Default must handle null.
            return null;
        }

        @Override
        public String getFactor(int length) throws RemoteException {
            return null;
        }

        @Override
        public String getEncTusn(String data, String factor) throws RemoteException {
            return null;
        }
    }

    /** Null markers and out-array copying shared by Stub and Proxy. */
    class _Parcel {
        /** Writes 1 and the object's fields, or just 0 for null. */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int flags) {
            // A null value writes only the 0 marker; a non-null value writes 1 and then its own
            // fields through writeToParcel, so the reader checks the marker before reading
            // anything further.
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, flags);
            } else {
                // On reading this 0, Proxy.readRsaKeyExt skips readFromParcel and leaves the
                // caller's Bundle unchanged.
                parcel.writeInt(0);
            }
        }

        /**
         * Copies an out array from the reply into the caller's array. Stub allocated an array of
         * the length Proxy sent, so the lengths match and readByteArray fills the caller's array
         * in place. A caller that passed null sent length -1 and gets back -1, which is consumed
         * here so that any later value in the reply stays aligned.
         */
        private static void readOutByteArray(Parcel reply, byte[] target) {
            if (target != null) {
                // readByteArray reads the length prefix and copies that many bytes into target; if
                // that length differs from target.length, Parcel throws a RuntimeException instead
                // of resizing.
                reply.readByteArray(target);
            } else {
                // createByteArray reads the -1 sent back for a null array and returns null, which
                // is discarded; skipping this read would make the next readOutByteArray take the
                // -1 as its own length.
                reply.createByteArray();
            }
        }
    }
}
