/*
 * Binder interface of the service's printer, used by PrinterManager. A job is built by queueing
 * text, barcode and bitmap lines (TextPrintLine, BarcodePrintLine and BitmapPrintLine travel as
 * Parcelables behind a 1/0 marker, a list of text lines as a typed list) and is printed by
 * startPrint, whose outcome arrives through an IPrintResultCallbackBinder. The failure policy goes
 * as the ordinal of ConstantPrinter.PrintFailurePolicy. The remaining calls set or read printer
 * settings.
 */
package com.tordedex.financial.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/** Printer service. */
public interface IPrinterBinder extends IInterface {
    /**
     * Interface token written first by every Proxy call and checked by Stub with enforceInterface;
     * both processes must use this exact string.
     */
    String DESCRIPTOR = "com.tordedex.financial.aidl.printer.IPrinterBinder";

    /** Opens the printer. */
    int open() throws RemoteException;

    /** Returns the printer status (ConstantPrinter status values) or an error code. */
    int getPrinterStatus() throws RemoteException;

    /** Feeds paper by lines. */
    int feedPaper(int lines) throws RemoteException;

    /** Sets the print density. */
    int setGray(int gray) throws RemoteException;

    /** Returns the print density. */
    int getGray() throws RemoteException;

    /** Uses the font file at path. */
    int setFont(String path) throws RemoteException;

    /** Sets the line spacing in pixels. */
    int setLineSpace(int line) throws RemoteException;

    /** Sets the font size used by lines that give size 0. */
    int setGlobalFontSize(float size) throws RemoteException;

    /** Returns the global font size. */
    float getGlobalFontSize() throws RemoteException;

    /** Sets the line spacing as a multiple. */
    int setLineSpaceByMultiplier(float multiplier) throws RemoteException;

    /** Returns the line spacing multiple. */
    float getLineSpaceByMultiplier() throws RemoteException;

    /** Queues one text line. */
    int addText(TextPrintLine line) throws RemoteException;

    /** Queues several text lines printed as one row, for example a multi-column line. */
    int addTextLines(List<TextPrintLine> lines) throws RemoteException;

    /** Queues blank lines. */
    int wrapLine(int lines) throws RemoteException;

    /** Queues a barcode or QR code. */
    int addBarcode(BarcodePrintLine line) throws RemoteException;

    /** Queues an image. */
    int addBitmap(BitmapPrintLine line) throws RemoteException;

    /**
     * Prints the queued lines. failurePolicy is the ordinal of ConstantPrinter.PrintFailurePolicy;
     * the result arrives through callback.
     */
    int startPrint(int failurePolicy, IPrintResultCallbackBinder callback) throws RemoteException;

    /** Closes the printer. */
    void close() throws RemoteException;

    /** Closes the printer even if a job is running. */
    void forcedClose() throws RemoteException;

    /** Whether queued content is dropped when the paper runs out. */
    int setClearPrintCacheOnPaperOut(boolean isClear) throws RemoteException;

    /** Sets the battery level (0 to 10 percent) below which printing is refused. */
    int setLowBatteryPrintThreshold(int percent) throws RemoteException;

    /** Returns the low-battery print threshold. */
    int getLowBatteryPrintThreshold() throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IPrinterBinder {
        /**
         * Transaction codes, numbered in declaration order from FIRST_CALL_TRANSACTION. Stub and
         * Proxy share them, so a peer must number its methods the same way.
         */
        static final int TRANSACTION_open = IBinder.FIRST_CALL_TRANSACTION + 0;
        /**
         * With FIRST_CALL_TRANSACTION equal to 1, open travels as code 1 and getPrinterStatus as
         * code 2. Inserting a method above this one would renumber every later constant.
         */
        static final int TRANSACTION_getPrinterStatus = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_feedPaper = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_setGray = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getGray = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_setFont = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_setLineSpace = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_setGlobalFontSize = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getGlobalFontSize = IBinder.FIRST_CALL_TRANSACTION + 8;
        /**
         * setLineSpaceByMultiplier is code 10 and its getter code 11. The setter's argument and
         * the getter's result are floats, so both sides must use writeFloat and readFloat on these
         * two codes.
         */
        static final int TRANSACTION_setLineSpaceByMultiplier = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_getLineSpaceByMultiplier = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_addText = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_addTextLines = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_wrapLine = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_addBarcode = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_addBitmap = IBinder.FIRST_CALL_TRANSACTION + 15;
        /**
         * startPrint is code 17. It is the only call in this interface that carries a binder (the
         * result callback) besides plain values.
         */
        static final int TRANSACTION_startPrint = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_close = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_forcedClose = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_setClearPrintCacheOnPaperOut = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_setLowBatteryPrintThreshold = IBinder.FIRST_CALL_TRANSACTION + 20;
        /**
         * The last code is FIRST_CALL_TRANSACTION + 21, that is 22. The 22 methods therefore take
         * codes 1 through 22, all inside the range where onTransact checks the interface token.
         */
        static final int TRANSACTION_getLowBatteryPrintThreshold = IBinder.FIRST_CALL_TRANSACTION + 21;

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return the stub
            // itself. That is how asInterface recognizes a same-process caller and skips the
            // Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a com.tordedex.financial.aidl.printer.IPrinterBinder
         * interface, generating a proxy if needed. A null binder gives null; a Stub of this process
         * gives the object itself; any other binder is wrapped in a new Proxy.
         */
        public static IPrinterBinder asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns an object only when the binder lives in this process and
            // was attached under this descriptor. A binder from another process yields null here.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test keeps a local object that was attached under the same string,
            // but does not implement IPrinterBinder, from being cast.
            if (iin != null && iin instanceof IPrinterBinder) {
                return (IPrinterBinder) iin;
            }
            // Each call builds a fresh Proxy rather than reusing one. Two results for the same
            // binder are then different objects that share one mRemote.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // Returning this means that, when the stub is written into a parcel, the other process
            // receives a reference to this very object, and its calls arrive in onTransact.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every call code must start with the token that Proxy writes first.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // enforceInterface consumes the token that writeInterfaceToken wrote, leaving the
                // read position at the first argument. A missing or different token raises an
                // exception, and no method runs.
                data.enforceInterface(DESCRIPTOR);
            }
            // INTERFACE_TRANSACTION lies outside the call range, so it skips the token check. It
            // carries no arguments and is answered with the descriptor string.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Each case reads the arguments in the order Proxy wrote them, then writes the
            // no-exception header, the result and any out values in the order Proxy reads them.
            switch (code) {
                case TRANSACTION_open: {
                    // For a no-argument getter nothing is read from data after the token. The
                    // reply holds the no-exception header followed by one int.
                    int _result = this.open();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getPrinterStatus: {
                    int _result = this.getPrinterStatus();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_feedPaper: {
                    int _arg0 = data.readInt();
                    // The line count goes to the implementation as read. No range is checked in
                    // this layer, so zero or negative values reach feedPaper unchanged.
                    int _result = this.feedPaper(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setGray: {
                    int _arg0 = data.readInt();
                    int _result = this.setGray(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getGray: {
                    int _result = this.getGray();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setFont: {
                    // readString yields null when the caller passed a null path, and setFont
                    // receives it as null.
                    String _arg0 = data.readString();
                    int _result = this.setFont(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setLineSpace: {
                    int _arg0 = data.readInt();
                    int _result = this.setLineSpace(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setGlobalFontSize: {
                    // The size is a float on the wire. readFloat must pair with the Proxy's
                    // writeFloat, since reading it as an int would return the raw bit pattern
                    // instead of the value.
                    float _arg0 = data.readFloat();
                    int _result = this.setGlobalFontSize(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getGlobalFontSize: {
                    // The getter writes its float result with writeFloat, and the Proxy reads it
                    // back with readFloat after readException.
                    float _result = this.getGlobalFontSize();
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case TRANSACTION_setLineSpaceByMultiplier: {
                    float _arg0 = data.readFloat();
                    int _result = this.setLineSpaceByMultiplier(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getLineSpaceByMultiplier: {
                    float _result = this.getLineSpaceByMultiplier();
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case TRANSACTION_addText: {
                    // readTypedObject reads the 1/0 marker first. A null line sent by the client
                    // arrives here as null and is passed to addText as such.
                    TextPrintLine _arg0 = _Parcel.readTypedObject(data, TextPrintLine.CREATOR);
                    int _result = this.addText(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addTextLines: {
                    // createTypedArrayList reads the size and then each element behind its marker,
                    // matching writeTypedList. For two lines the data holds 2, then 1 and the
                    // first line's fields, then 1 and the second line's fields. A size of -1
                    // yields a null list.
                    List<TextPrintLine> _arg0 = data.createTypedArrayList(TextPrintLine.CREATOR);
                    int _result = this.addTextLines(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_wrapLine: {
                    int _arg0 = data.readInt();
                    int _result = this.wrapLine(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addBarcode: {
                    // This uses the same marker layout as addText, rebuilt with
                    // BarcodePrintLine.CREATOR. The creator must match the type the Proxy wrote,
                    // or the fields would be read in the wrong shape.
                    BarcodePrintLine _arg0 = _Parcel.readTypedObject(data, BarcodePrintLine.CREATOR);
                    int _result = this.addBarcode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addBitmap: {
                    // The image line is rebuilt by BitmapPrintLine.CREATOR after a 1 marker, or
                    // arrives as null after a 0.
                    BitmapPrintLine _arg0 = _Parcel.readTypedObject(data, BitmapPrintLine.CREATOR);
                    int _result = this.addBitmap(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_startPrint: {
                    // The policy arrives as a plain int ordinal, not an enum, so any int the
                    // caller sends reaches startPrint unchanged.
                    int _arg0 = data.readInt();
                    // readStrongBinder returns the binder the client wrote with
                    // writeStrongInterface, or null when it sent none.
                    // IPrintResultCallbackBinder.Stub.asInterface turns it into the callback
                    // object that startPrint receives.
                    IPrintResultCallbackBinder _arg1 = IPrintResultCallbackBinder.Stub.asInterface(data.readStrongBinder());
                    int _result = this.startPrint(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_close: {
                    // close and forcedClose return nothing. Their reply holds only the
                    // no-exception header, which the Proxy checks with readException.
                    this.close();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_forcedClose: {
                    this.forcedClose();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setClearPrintCacheOnPaperOut: {
                    // Any non-zero int counts as true. The Proxy sends 1 for true and 0 for false.
                    boolean _arg0 = data.readInt() != 0;
                    int _result = this.setClearPrintCacheOnPaperOut(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setLowBatteryPrintThreshold: {
                    // The percent goes to the implementation as read. The 0 to 10 range named on
                    // the method is not checked in this layer.
                    int _arg0 = data.readInt();
                    int _result = this.setLowBatteryPrintThreshold(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getLowBatteryPrintThreshold: {
                    int _result = this.getLowBatteryPrintThreshold();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default:
                    // Codes outside this interface fall to Binder.onTransact. It handles the
                    // framework's own codes and returns false for the rest, telling the caller the
                    // code was not handled.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Sends each call to the remote object as a two-way transaction. */
        private static class Proxy implements IPrinterBinder {
            /**
             * The remote binder is the Proxy's only state. It is set once in the constructor, and
             * every call transacts on it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returning mRemote rather than this means that passing the proxy on to another
                // call sends the service's own binder, not a wrapper around it.
                return mRemote;
            }

            /**
             * Answers from the local constant without a transaction. It is not part of
             * IPrinterBinder.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int open() throws RemoteException {
                // Both parcels come from Parcel's pool and are returned in the finally block. A
                // RemoteException from transact or readException therefore does not keep them out
                // of the pool.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    // The token goes first, so the Stub's enforceInterface finds it before any
                    // argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a two-way call: the calling thread blocks until the
                    // service's onTransact returns and fills _reply.
                    mRemote.transact(Stub.TRANSACTION_open, _data, _reply, 0);
                    // readException must come before readInt. It consumes the header that the
                    // Stub's writeNoException wrote and rethrows any exception the service
                    // reported, so _result is never read from an error reply.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // _result is assigned only inside try. If anything there throws, the exception
                // leaves the method after the finally block, so this return always has a value.
                return _result;
            }

            @Override
            public int getPrinterStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The status comes back as a plain int read after the header, the same layout
                    // as open.
                    mRemote.transact(Stub.TRANSACTION_getPrinterStatus, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int feedPaper(int lines) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The argument follows the token, in the order the Stub's feedPaper case reads
                    // it.
                    _data.writeInt(lines);
                    mRemote.transact(Stub.TRANSACTION_feedPaper, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setGray(int gray) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // gray is written as a plain int, and the Stub reads exactly one int for this
                    // code before calling setGray.
                    _data.writeInt(gray);
                    mRemote.transact(Stub.TRANSACTION_setGray, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getGray() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getGray, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setFont(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeString accepts null, so a null path is sent and arrives on the service
                    // side as null.
                    _data.writeString(path);
                    mRemote.transact(Stub.TRANSACTION_setFont, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setLineSpace(int line) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(line);
                    mRemote.transact(Stub.TRANSACTION_setLineSpace, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setGlobalFontSize(float size) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeFloat here pairs with readFloat in the Stub's setGlobalFontSize case.
                    _data.writeFloat(size);
                    mRemote.transact(Stub.TRANSACTION_setGlobalFontSize, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public float getGlobalFontSize() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                float _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getGlobalFontSize, _data, _reply, 0);
                    _reply.readException();
                    // The result is read as a float, matching the Stub's writeFloat. readInt here
                    // would misread the four bytes.
                    _result = _reply.readFloat();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setLineSpaceByMultiplier(float multiplier) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeFloat(multiplier);
                    mRemote.transact(Stub.TRANSACTION_setLineSpaceByMultiplier, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public float getLineSpaceByMultiplier() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                float _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getLineSpaceByMultiplier, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readFloat();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int addText(TextPrintLine line) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeTypedObject writes 1 and the line's fields, or only 0 when line is
                    // null. This is the layout readTypedObject expects in the Stub.
                    _Parcel.writeTypedObject(_data, line, 0);
                    mRemote.transact(Stub.TRANSACTION_addText, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int addTextLines(List<TextPrintLine> lines) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeTypedList writes the element count, then each line behind its own
                    // marker. A list of three lines becomes 3 followed by three marked entries,
                    // and a null list becomes -1.
                    _Parcel.writeTypedList(_data, lines, 0);
                    mRemote.transact(Stub.TRANSACTION_addTextLines, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int wrapLine(int lines) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(lines);
                    mRemote.transact(Stub.TRANSACTION_wrapLine, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int addBarcode(BarcodePrintLine line) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The barcode line uses the same marker layout as addText, and the Stub
                    // rebuilds it with BarcodePrintLine.CREATOR.
                    _Parcel.writeTypedObject(_data, line, 0);
                    mRemote.transact(Stub.TRANSACTION_addBarcode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int addBitmap(BitmapPrintLine line) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The flags value 0 is passed on to BitmapPrintLine.writeToParcel as its write
                    // flags.
                    _Parcel.writeTypedObject(_data, line, 0);
                    mRemote.transact(Stub.TRANSACTION_addBitmap, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int startPrint(int failurePolicy, IPrintResultCallbackBinder callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The failure policy goes as its ordinal, so both sides must agree on the
                    // order of ConstantPrinter.PrintFailurePolicy's constants. Reordering them
                    // changes the meaning of the number sent.
                    _data.writeInt(failurePolicy);
                    // writeStrongInterface writes callback.asBinder(), or a null binder when
                    // callback is null. The service can call back into this process through that
                    // binder.
                    _data.writeStrongInterface(callback);
                    mRemote.transact(Stub.TRANSACTION_startPrint, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void close() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Even with no result, the call waits for the service to finish close before
                    // returning, since the flags are 0.
                    mRemote.transact(Stub.TRANSACTION_close, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void forcedClose() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // forcedClose has the same wire shape as close; only the transaction code
                    // tells the two apart.
                    mRemote.transact(Stub.TRANSACTION_forcedClose, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setClearPrintCacheOnPaperOut(boolean isClear) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean travels as 1 or 0, and the Stub decodes it by comparing with
                    // zero.
                    _data.writeInt(isClear ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setClearPrintCacheOnPaperOut, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setLowBatteryPrintThreshold(int percent) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // percent is sent as given; any range limit is left to the service.
                    _data.writeInt(percent);
                    mRemote.transact(Stub.TRANSACTION_setLowBatteryPrintThreshold, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getLowBatteryPrintThreshold() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // This follows the same pattern as getGray: the data parcel holds only the
                    // token, and the reply holds one int.
                    mRemote.transact(Stub.TRANSACTION_getLowBatteryPrintThreshold, _data, _reply, 0);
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
    class Default implements IPrinterBinder {
        @Override
        public IBinder asBinder() {
            // With a null binder this object cannot be written into a parcel as a live interface.
            // It can serve only as an in-process fallback.
            return null;
        }

        @Override
        public int open() throws RemoteException {
            // Returns 0 without contacting any service or printer.
            return 0;
        }

        @Override
        public int getPrinterStatus() throws RemoteException {
            return 0;
        }

        @Override
        public int feedPaper(int lines) throws RemoteException {
            return 0;
        }

        @Override
        public int setGray(int gray) throws RemoteException {
            return 0;
        }

        @Override
        public int getGray() throws RemoteException {
            return 0;
        }

        @Override
        public int setFont(String path) throws RemoteException {
            return 0;
        }

        @Override
        public int setLineSpace(int line) throws RemoteException {
            return 0;
        }

        @Override
        public int setGlobalFontSize(float size) throws RemoteException {
            return 0;
        }

        @Override
        public float getGlobalFontSize() throws RemoteException {
            return 0f;
        }

        @Override
        public int setLineSpaceByMultiplier(float multiplier) throws RemoteException {
            return 0;
        }

        @Override
        public float getLineSpaceByMultiplier() throws RemoteException {
            return 0f;
        }

        @Override
        public int addText(TextPrintLine line) throws RemoteException {
            return 0;
        }

        @Override
        public int addTextLines(List<TextPrintLine> lines) throws RemoteException {
            return 0;
        }

        @Override
        public int wrapLine(int lines) throws RemoteException {
            return 0;
        }

        @Override
        public int addBarcode(BarcodePrintLine line) throws RemoteException {
            return 0;
        }

        @Override
        public int addBitmap(BitmapPrintLine line) throws RemoteException {
            return 0;
        }

        @Override
        public int startPrint(int failurePolicy, IPrintResultCallbackBinder callback) throws RemoteException {
            // The callback is never called, so a caller waiting for a print result through it
            // receives none.
            return 0;
        }

        /**
         * close and forcedClose have empty bodies and have no effect.
         */
        @Override
        public void close() throws RemoteException {
        }

        @Override
        public void forcedClose() throws RemoteException {
        }

        @Override
        public int setClearPrintCacheOnPaperOut(boolean isClear) throws RemoteException {
            return 0;
        }

        @Override
        public int setLowBatteryPrintThreshold(int percent) throws RemoteException {
            return 0;
        }

        @Override
        public int getLowBatteryPrintThreshold() throws RemoteException {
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
            // Must be called exactly where writeTypedObject wrote. The int read here is the
            // marker, and on 1 the creator consumes the object's fields from the same position.
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }

        /** Writes 1 and the object's fields, or just 0 for null. */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int flags) {
            if (value != null) {
                // The 1 marker comes before writeToParcel so the reader knows an object follows.
                parcel.writeInt(1);
                value.writeToParcel(parcel, flags);
            } else {
                // For null only the 0 marker is written, so the reader does not call the creator.
                parcel.writeInt(0);
            }
        }

        /**
         * Writes the size (-1 for a null list) and then each element behind its own 1/0 marker,
         * the layout that Parcel.createTypedArrayList reads back.
         */
        private static <T extends Parcelable> void writeTypedList(Parcel parcel, List<T> list, int flags) {
            if (list == null) {
                // -1 marks a null list, distinct from 0 for an empty list.
                parcel.writeInt(-1);
                return;
            }
            int size = list.size();
            // The count comes before the elements so the reader knows how many marked entries to
            // read. Null elements are allowed and are written as a lone 0.
            parcel.writeInt(size);
            for (int i = 0; i < size; i++) {
                // Elements are written in list order, and the reader rebuilds them in the same
                // order.
                writeTypedObject(parcel, list.get(i), flags);
            }
        }
    }
}
