/*
 * Binder interface of the service's barcode scanner, used by ScannerManager. initScannerSdk opens
 * the scanner or a camera and reports the outcome through an IConnectionStatusListenerBinder;
 * decoded barcodes arrive through the IScannerResultCallbackBinder given to registerResultCallback.
 * startSurfaceScan renders the camera preview into a client Surface and reports through an
 * ICamScanInitListenerBinder. decodeWithBitmap receives the pixels in shared memory through a
 * ParcelFileDescriptor together with the size and the Bitmap.Config name.
 */
package com.tordedex.financial.aidl.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.Surface;

/** Barcode scanner service. */
public interface IScannerBinder extends IInterface {
    /**
     * Interface token written first by every Proxy call and checked by Stub with enforceInterface;
     * both processes must use this exact string.
     */
    String DESCRIPTOR = "com.tordedex.financial.aidl.scanner.IScannerBinder";

    /** Opens the scanner or camera selected by cameraType; the result arrives through listener. */
    void initScannerSdk(int cameraType, IConnectionStatusListenerBinder listener) throws RemoteException;

    /** Closes the scanner. */
    void deInit() throws RemoteException;

    /** Sets the callback that receives decoded barcodes. */
    int registerResultCallback(IScannerResultCallbackBinder callback) throws RemoteException;

    /** Starts scanning without a preview. */
    int startScan() throws RemoteException;

    /**
     * Starts a camera scan that draws its preview into surface. The SDK sends 0 for width and
     * height, and the service reports the preview size it chose through listener.
     */
    int startSurfaceScan(Surface surface, int width, int height, ICamScanInitListenerBinder listener) throws RemoteException;

    /** Resumes decoding during a preview scan. */
    int startDecoding() throws RemoteException;

    /** Pauses decoding during a preview scan. */
    int stopDecoding() throws RemoteException;

    /** Stops scanning. */
    int stopScan() throws RemoteException;

    /** Enables or disables the given barcode formats (ConstantScanner values). */
    int setBarcodeEnable(int[] formats, boolean enable) throws RemoteException;

    /** Whether one barcode format is enabled. */
    boolean isBarcodeEnabled(int format) throws RemoteException;

    /** Toggles the scanner light. */
    int switchLight() throws RemoteException;

    /** Switches autofocus on, or off with a fixed focus distance in centimetres. */
    void setAFModeEnable(boolean enable, int fixDistanceCM) throws RemoteException;

    /** Sets the zoom factor (1.0 or more). */
    int setZoom(float zoomScale) throws RemoteException;

    /**
     * Decodes a bitmap whose pixels are in the shared memory behind pfd; config is the
     * Bitmap.Config name.
     */
    int decodeWithBitmap(ParcelFileDescriptor pfd, int width, int height, int byteCount, String config) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IScannerBinder {
        /**
         * Transaction codes, numbered in declaration order from FIRST_CALL_TRANSACTION. Stub and
         * Proxy share them, so a peer must number its methods the same way.
         */
        static final int TRANSACTION_initScannerSdk = IBinder.FIRST_CALL_TRANSACTION + 0;
        /**
         * Each code is FIRST_CALL_TRANSACTION, which is 1, plus the method's position, so
         * initScannerSdk is 1, deInit is 2 and decodeWithBitmap is 14. Inserting a method above an
         * existing one would shift every later code, and a peer built with the old numbering would
         * run a different method and misread its arguments.
         */
        static final int TRANSACTION_deInit = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_registerResultCallback = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_startScan = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_startSurfaceScan = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_startDecoding = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_stopDecoding = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_stopScan = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_setBarcodeEnable = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_isBarcodeEnabled = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_switchLight = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_setAFModeEnable = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_setZoom = IBinder.FIRST_CALL_TRANSACTION + 12;
        /**
         * decodeWithBitmap holds the highest offset, 13; a new method added after it at 14 leaves
         * all existing codes unchanged.
         */
        static final int TRANSACTION_decodeWithBitmap = IBinder.FIRST_CALL_TRANSACTION + 13;

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface find it,
            // so a caller in the same process gets the Stub itself from asInterface and its calls
            // run as plain method calls without parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a com.tordedex.financial.aidl.scanner.IScannerBinder
         * interface, generating a proxy if needed. A null binder gives null; a Stub of this process
         * gives the object itself; any other binder is wrapped in a new Proxy.
         */
        public static IScannerBinder asInterface(IBinder obj) {
            // A null binder gives a null interface rather than a Proxy around nothing.
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns an object only when the binder lives in this process and
            // was attached under the same descriptor; for a binder from another process it returns
            // null.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The type check keeps a local object attached under this string but of another type
            // from being cast; such an object falls through to a Proxy.
            if (iin != null && iin instanceof IScannerBinder) {
                return (IScannerBinder) iin;
            }
            // No Proxy is cached, so each call wraps the binder in a new Proxy; two results for
            // the same binder are distinct objects with the same asBinder.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is the Binder itself, whereas a Proxy returns the remote binder it wraps.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every call code must start with the token that Proxy writes first.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // enforceInterface reads the token and throws SecurityException if it is not
                // DESCRIPTOR, so a transaction meant for another interface stops before any
                // argument is read.
                data.enforceInterface(DESCRIPTOR);
            }
            if (code == INTERFACE_TRANSACTION) {
                // INTERFACE_TRANSACTION lies outside the call range, so it carries no token; the
                // reply is just the descriptor string, which lets a peer ask which interface this
                // binder serves.
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Each case reads the arguments in the order Proxy wrote them, then writes the
            // no-exception header, the result and any out values in the order Proxy reads them.
            switch (code) {
                case TRANSACTION_initScannerSdk: {
                    int _arg0 = data.readInt();
                    // readStrongBinder gives the listener's binder and asInterface turns it into a
                    // Proxy, so the service's calls on the listener go back to the caller's
                    // process; a null listener stays null.
                    IConnectionStatusListenerBinder _arg1 = IConnectionStatusListenerBinder.Stub.asInterface(data.readStrongBinder());
                    this.initScannerSdk(_arg0, _arg1);
                    // initScannerSdk returns nothing, so the reply holds only the header; the
                    // outcome is reported later through the listener.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_deInit: {
                    this.deInit();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerResultCallback: {
                    // The callback becomes a Proxy to the client's binder, so each result the
                    // service sends through it is a separate transaction back to the client.
                    IScannerResultCallbackBinder _arg0 = IScannerResultCallbackBinder.Stub.asInterface(data.readStrongBinder());
                    int _result = this.registerResultCallback(_arg0);
                    reply.writeNoException();
                    // The int result follows the header because Proxy calls readException before
                    // readInt; writing them the other way round would make Proxy take the result
                    // for the header.
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_startScan: {
                    int _result = this.startScan();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_startSurfaceScan: {
                    // The Surface arrives through the 1/0 marker; when the caller sent null,
                    // startSurfaceScan receives null.
                    Surface _arg0 = _Parcel.readTypedObject(data, Surface.CREATOR);
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    // A null listener arrives as null, so the start-up events of this scan would
                    // have no receiver.
                    ICamScanInitListenerBinder _arg3 = ICamScanInitListenerBinder.Stub.asInterface(data.readStrongBinder());
                    int _result = this.startSurfaceScan(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_startDecoding: {
                    int _result = this.startDecoding();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_stopDecoding: {
                    int _result = this.stopDecoding();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_stopScan: {
                    int _result = this.stopScan();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setBarcodeEnable: {
                    // createIntArray reads a length and then that many ints; an array written as
                    // null has length -1 and comes back as null, while an empty array comes back
                    // empty.
                    int[] _arg0 = data.createIntArray();
                    // Booleans travel as ints and any nonzero value means true, so a peer writing
                    // 2 still counts as enabling.
                    boolean _arg1 = data.readInt() != 0;
                    int _result = this.setBarcodeEnable(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isBarcodeEnabled: {
                    int _arg0 = data.readInt();
                    boolean _result = this.isBarcodeEnabled(_arg0);
                    reply.writeNoException();
                    // The boolean result is sent as 1 or 0 and Proxy turns it back with != 0.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_switchLight: {
                    int _result = this.switchLight();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setAFModeEnable: {
                    // enable comes first and the focus distance second, the order Proxy writes
                    // them; the distance is read even when enable is true.
                    boolean _arg0 = data.readInt() != 0;
                    int _arg1 = data.readInt();
                    this.setAFModeEnable(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setZoom: {
                    // The zoom factor travels as a 32-bit float, so a value such as 1.5 arrives
                    // unchanged.
                    float _arg0 = data.readFloat();
                    int _result = this.setZoom(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_decodeWithBitmap: {
                    // The descriptor is read through the 1/0 marker; a null pfd from the caller
                    // reaches decodeWithBitmap as null.
                    ParcelFileDescriptor _arg0 = _Parcel.readTypedObject(data, ParcelFileDescriptor.CREATOR);
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    // byteCount travels apart from width and height, so the service gets the
                    // buffer length directly; for an ARGB_8888 bitmap of 100 by 50 pixels, at 4
                    // bytes per pixel, it is 20000.
                    int _arg3 = data.readInt();
                    // The config name is read last, matching Proxy's last write; a null string
                    // stays null.
                    String _arg4 = data.readString();
                    int _result = this.decodeWithBitmap(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default:
                    // Codes this Stub does not define go to Binder.onTransact, which answers the
                    // standard system codes and returns false for the rest, telling the caller the
                    // transaction was not handled.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Sends each call to the remote object as a two-way transaction. */
        private static class Proxy implements IScannerBinder {
            /**
             * The remote binder is the Proxy's only state; every method sends through it and
             * nothing else is kept between calls.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returning the wrapped binder means a Proxy passed as an argument to another call
                // is written as the original remote object, not as a new wrapper.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                // Not part of IScannerBinder; it reports the same token the Proxy writes at the
                // start of every call.
                return DESCRIPTOR;
            }

            @Override
            public void initScannerSdk(int cameraType, IConnectionStatusListenerBinder listener) throws RemoteException {
                // Both parcels come from the Parcel pool and go back through recycle in the
                // finally block, so they are released even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must be written first, since Stub checks it before reading any
                    // argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cameraType);
                    // writeStrongInterface writes listener.asBinder(), or null for a null
                    // listener; a Default listener also goes as null because its asBinder returns
                    // null.
                    _data.writeStrongInterface(listener);
                    // Flags 0 make the call two-way: this thread blocks until the service's
                    // onTransact has returned and filled the reply.
                    mRemote.transact(Stub.TRANSACTION_initScannerSdk, _data, _reply, 0);
                    // readException reads the header Stub wrote and, if the service side reported
                    // an exception, throws it here in the caller's thread.
                    _reply.readException();
                } finally {
                    // Recycling runs after readException, so even a thrown exception leaves both
                    // parcels returned to the pool.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void deInit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // deInit sends only the token, and its reply carries just the header.
                    mRemote.transact(Stub.TRANSACTION_deInit, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int registerResultCallback(IScannerResultCallbackBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // _result is declared outside the try so it can be returned after the parcels are
                // recycled in finally.
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is written as a null binder and reaches the service as a
                    // null IScannerResultCallbackBinder.
                    _data.writeStrongInterface(callback);
                    mRemote.transact(Stub.TRANSACTION_registerResultCallback, _data, _reply, 0);
                    _reply.readException();
                    // The result is read only after readException, the order in which Stub wrote
                    // the header and then the int.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int startScan() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startScan, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int startSurfaceScan(Surface surface, int width, int height, ICamScanInitListenerBinder listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The Surface is a Parcelable and goes behind a 1/0 marker like the other
                    // objects.
                    _Parcel.writeTypedObject(_data, surface, 0);
                    // width and height follow the Surface in that order and Stub reads them back
                    // the same way; the listener comes last.
                    _data.writeInt(width);
                    _data.writeInt(height);
                    _data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_startSurfaceScan, _data, _reply, 0);
                    _reply.readException();
                    // The call's own int result comes back in this reply, while start-up and the
                    // preview size arrive later as separate calls on the listener.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int startDecoding() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startDecoding, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int stopDecoding() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopDecoding, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int stopScan() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopScan, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setBarcodeEnable(int[] formats, boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeIntArray writes the length and then each element, or -1 for a null
                    // array; for formats {3, 7} the parcel gets 2, 3, 7.
                    _data.writeIntArray(formats);
                    // The boolean goes as 1 or 0 and is read on the other side with != 0.
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setBarcodeEnable, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isBarcodeEnabled(int format) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(format);
                    mRemote.transact(Stub.TRANSACTION_isBarcodeEnabled, _data, _reply, 0);
                    _reply.readException();
                    // The service's 1 or 0 becomes true or false; any nonzero value counts as
                    // true.
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int switchLight() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_switchLight, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setAFModeEnable(boolean enable, int fixDistanceCM) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // enable travels as 1 or 0 ahead of the distance, matching Stub's two reads.
                    _data.writeInt(enable ? 1 : 0);
                    _data.writeInt(fixDistanceCM);
                    mRemote.transact(Stub.TRANSACTION_setAFModeEnable, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setZoom(float zoomScale) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // zoomScale is written as a float and read with readFloat, so it is not
                    // rounded to an int in transit.
                    _data.writeFloat(zoomScale);
                    mRemote.transact(Stub.TRANSACTION_setZoom, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int decodeWithBitmap(ParcelFileDescriptor pfd, int width, int height, int byteCount, String config) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written with flags 0, so the descriptor stays open here; the caller closes it
                    // after the call.
                    _Parcel.writeTypedObject(_data, pfd, 0);
                    // width, height and byteCount follow the descriptor in this order, and Stub
                    // reads three ints in the same order.
                    _data.writeInt(width);
                    _data.writeInt(height);
                    _data.writeInt(byteCount);
                    // The config name is written as a string; a null config is sent as null.
                    _data.writeString(config);
                    mRemote.transact(Stub.TRANSACTION_decodeWithBitmap, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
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
    class Default implements IScannerBinder {
        @Override
        public IBinder asBinder() {
            return null;
        }

        /**
         * Ignores the listener, so neither onConnected nor onError ever reaches it.
         */
        @Override
        public void initScannerSdk(int cameraType, IConnectionStatusListenerBinder listener) throws RemoteException {
        }

        @Override
        public void deInit() throws RemoteException {
        }

        @Override
        public int registerResultCallback(IScannerResultCallbackBinder callback) throws RemoteException {
            // Returns 0 without keeping the callback, so no barcode result is ever delivered.
            return 0;
        }

        @Override
        public int startScan() throws RemoteException {
            return 0;
        }

        @Override
        public int startSurfaceScan(Surface surface, int width, int height, ICamScanInitListenerBinder listener) throws RemoteException {
            // Ignores the Surface and the listener; nothing is drawn and no start-up event
            // follows.
            return 0;
        }

        @Override
        public int startDecoding() throws RemoteException {
            return 0;
        }

        @Override
        public int stopDecoding() throws RemoteException {
            return 0;
        }

        @Override
        public int stopScan() throws RemoteException {
            return 0;
        }

        @Override
        public int setBarcodeEnable(int[] formats, boolean enable) throws RemoteException {
            return 0;
        }

        @Override
        public boolean isBarcodeEnabled(int format) throws RemoteException {
            // Reports every format as disabled, whatever was passed to setBarcodeEnable.
            return false;
        }

        @Override
        public int switchLight() throws RemoteException {
            return 0;
        }

        @Override
        public void setAFModeEnable(boolean enable, int fixDistanceCM) throws RemoteException {
        }

        @Override
        public int setZoom(float zoomScale) throws RemoteException {
            return 0;
        }

        @Override
        public int decodeWithBitmap(ParcelFileDescriptor pfd, int width, int height, int byteCount, String config) throws RemoteException {
            // Does not read from pfd and does not close it, so closing stays with the caller.
            return 0;
        }
    }

    /**
     * Helpers shared by Stub and Proxy. Each write has a matching read on the other side, so they
     * must always be used in pairs.
     */
    class _Parcel {
        /** Reads the 1/0 marker; on 1 the creator rebuilds the object, on 0 the result is null. */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            // Any nonzero marker counts as present; the creator then reads the object's fields,
            // leaving the parcel at the next argument.
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }

        /** Writes 1 and the object's fields, or just 0 for null. */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int flags) {
            if (value != null) {
                parcel.writeInt(1);
                // flags go straight to writeToParcel; both Proxy writers pass 0.
                value.writeToParcel(parcel, flags);
            } else {
                // The lone 0 takes a single int, so the reader sees null and moves on to the next
                // argument with the stream still aligned.
                parcel.writeInt(0);
            }
        }
    }
}
