/*
 * Binder interface of the service's general device functions, used by GeneralManager. Each call is
 * a plain two-way transaction of primitives and strings: the beeper, navigation and status bars,
 * system time and time zone, reboot and shutdown, system properties, screen rotation, LEDs and
 * indicators, and the low-battery and print voice prompts. Int methods return the service's status
 * code, which GeneralManager hands to its caller.
 */
package com.tordedex.financial.aidl.general;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** General device settings. */
public interface IGeneralBinder extends IInterface {
    /**
     * Interface token written first by every Proxy call and checked by Stub with enforceInterface;
     * both processes must use this exact string.
     */
    String DESCRIPTOR = "com.tordedex.financial.aidl.general.IGeneralBinder";

    /** Sounds (or stops) the beeper times times at frequency freq. */
    int setBeep(boolean enable, int times, int freq) throws RemoteException;

    /** Hides or shows the navigation bar element selected by type. */
    int setNavigationBar(int type, boolean isHide) throws RemoteException;

    /** Hides or shows the status bar. */
    int setStatusBar(boolean isHide) throws RemoteException;

    /** Sets the system time, in milliseconds since the epoch. */
    int setTime(long time) throws RemoteException;

    /** Returns the system time in milliseconds since the epoch. */
    long getTime() throws RemoteException;

    /** Returns the time zone ID. */
    String getTimeZone() throws RemoteException;

    /** Sets the time zone by ID. */
    int setTimeZone(String timeZone) throws RemoteException;

    /** Reboots the device. */
    int reboot() throws RemoteException;

    /** Powers the device off. */
    int shutdown() throws RemoteException;

    /** Sets a system property. */
    int setSystemProperty(String key, String value) throws RemoteException;

    /** Reads a system property. */
    String getSystemProperty(String key) throws RemoteException;

    /** Allows or forbids screen rotation. */
    int setScreenRotation(boolean enable) throws RemoteException;

    /** Shows or hides the LEDs. */
    void setLedVisible(boolean visible) throws RemoteException;

    /** Sets the LED selected by type to status. */
    void led(int type, int status) throws RemoteException;

    /** Returns the version of the dependency selected by type. */
    String checkDependencyVersion(int type) throws RemoteException;

    /** Enables or disables the notification shade. */
    int setNotificationShade(boolean isEnable) throws RemoteException;

    /** Shows or hides the NFC logo light. */
    void setNfcLogoVisible(boolean visible) throws RemoteException;

    /** Switches the indicator selected by type at the given brightness. */
    int setDeviceIndicator(int type, int brightness, boolean enable) throws RemoteException;

    /** Enables or disables the low-battery alert. */
    int setLowBatteryAlertEnabled(boolean enabled) throws RemoteException;

    /** Whether the low-battery alert is enabled. */
    boolean isLowBatteryAlertEnabled() throws RemoteException;

    /** Enables or disables the print voice prompt. */
    int setPrintVoicePromptEnabled(boolean enabled) throws RemoteException;

    /** Whether the print voice prompt is enabled. */
    boolean isPrintVoicePromptEnabled() throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IGeneralBinder {
        /**
         * Transaction codes, numbered in declaration order from FIRST_CALL_TRANSACTION. Stub and
         * Proxy share them, so a peer must number its methods the same way.
         */
        static final int TRANSACTION_setBeep = IBinder.FIRST_CALL_TRANSACTION + 0;
        /**
         * With FIRST_CALL_TRANSACTION equal to 1, setNavigationBar travels as code 2 and
         * isPrintVoicePromptEnabled as code 22. Inserting or reordering a method shifts the codes
         * of every method after it, so the service and client stubs must change together.
         */
        static final int TRANSACTION_setNavigationBar = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setStatusBar = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_setTime = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getTime = IBinder.FIRST_CALL_TRANSACTION + 4;
        /**
         * getTimeZone (code 6) and setTimeZone (code 7) are separate codes, so a peer that
         * declares them in the other order would run the setter when the getter was meant.
         */
        static final int TRANSACTION_getTimeZone = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_setTimeZone = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_reboot = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_shutdown = IBinder.FIRST_CALL_TRANSACTION + 8;
        /**
         * setSystemProperty and getSystemProperty sit next to each other with codes 10 and 11.
         * Both carry a String key first, so a numbering mismatch here would not fail on the read
         * and would silently call the wrong method.
         */
        static final int TRANSACTION_setSystemProperty = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_getSystemProperty = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_setScreenRotation = IBinder.FIRST_CALL_TRANSACTION + 11;
        /**
         * setLedVisible and led are void calls. They still take their own codes and count toward
         * the numbering of every later method.
         */
        static final int TRANSACTION_setLedVisible = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_led = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_checkDependencyVersion = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_setNotificationShade = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_setNfcLogoVisible = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_setDeviceIndicator = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_setLowBatteryAlertEnabled = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_isLowBatteryAlertEnabled = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_setPrintVoicePromptEnabled = IBinder.FIRST_CALL_TRANSACTION + 20;
        /**
         * This is the last code in use, FIRST_CALL_TRANSACTION + 21. Any code past it, up to
         * LAST_CALL_TRANSACTION, passes the token check and then falls to the default branch of
         * onTransact.
         */
        static final int TRANSACTION_isPrintVoicePromptEnabled = IBinder.FIRST_CALL_TRANSACTION + 21;

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR makes queryLocalInterface return it.
            // asInterface in the same process then hands back the stub itself, so calls skip
            // parceling and run directly on the caller's thread.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a com.tordedex.financial.aidl.general.IGeneralBinder
         * interface, generating a proxy if needed. A null binder gives null; a Stub of this process
         * gives the object itself; any other binder is wrapped in a new Proxy.
         */
        public static IGeneralBinder asInterface(IBinder obj) {
            // A null binder gives a null interface. That happens, for example, when the root
            // binder's getGeneralBinder returns null, as its Default does, so callers must check
            // before use.
            if (obj == null) {
                return null;
            }
            // For a binder from another process, queryLocalInterface returns null and the code
            // falls through to a Proxy. For a local stub it returns the object attached in the
            // constructor.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test guards against a local object that is registered under the same
            // descriptor string but does not implement IGeneralBinder. Such an object gets wrapped
            // in a Proxy instead of being cast.
            if (iin != null && iin instanceof IGeneralBinder) {
                return (IGeneralBinder) iin;
            }
            // Each call builds a new Proxy, so two asInterface calls on one binder return
            // different objects. Compare their asBinder() results rather than the proxies
            // themselves.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // writeStrongInterface sends this binder, so returning this is what lets the service
            // object be handed to other processes.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every call code must start with the token that Proxy writes first.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // enforceInterface reads the token that the Proxy wrote first and throws a
                // SecurityException when it differs. The argument reads that follow then start at
                // the right position.
                data.enforceInterface(DESCRIPTOR);
            }
            // INTERFACE_TRANSACTION lies outside the call range, so no token is checked. The reply
            // is only the descriptor string, which is what getInterfaceDescriptor on a remote
            // binder reads.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Each case reads the arguments in the order Proxy wrote them, then writes the
            // no-exception header, the result and any out values in the order Proxy reads them.
            switch (code) {
                case TRANSACTION_setBeep: {
                    // Booleans travel as ints and any nonzero value counts as true. A peer that
                    // writes 2 still gets enable == true.
                    boolean _arg0 = data.readInt() != 0;
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    // _arg0 through _arg2 are enable, times and freq, in the order the Proxy wrote
                    // them. times and freq are both ints, so swapping them on one side would pass
                    // without error and exchange the values.
                    int _result = this.setBeep(_arg0, _arg1, _arg2);
                    // If the implementation throws, this header is never written. The Binder base
                    // class then reports the failure, and the Proxy's readException raises it in
                    // the caller.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setNavigationBar: {
                    int _arg0 = data.readInt();
                    // The boolean comes second here, after the int type. The Proxy writes type and
                    // then isHide ? 1 : 0, so the two sides agree.
                    boolean _arg1 = data.readInt() != 0;
                    int _result = this.setNavigationBar(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setStatusBar: {
                    boolean _arg0 = data.readInt() != 0;
                    int _result = this.setStatusBar(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setTime: {
                    // The time is read as an 8-byte long. Reading it with readInt would take only
                    // half of it and shift every later read.
                    long _arg0 = data.readLong();
                    int _result = this.setTime(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getTime: {
                    long _result = this.getTime();
                    reply.writeNoException();
                    // The long result pairs with readLong in the Proxy. The no-exception header
                    // still comes first, as it does in every case.
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getTimeZone: {
                    String _result = this.getTimeZone();
                    reply.writeNoException();
                    // writeString accepts null, so a service that has no time zone to report
                    // reaches the client as a null String rather than as an error.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setTimeZone: {
                    // readString can return null when the client sent null, and setTimeZone
                    // receives that null unchanged.
                    String _arg0 = data.readString();
                    int _result = this.setTimeZone(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_reboot: {
                    int _result = this.reboot();
                    reply.writeNoException();
                    // The status is only delivered if the service returns before the device goes
                    // down. If the service process dies first, the caller sees a RemoteException
                    // instead of a code.
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_shutdown: {
                    int _result = this.shutdown();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setSystemProperty: {
                    // The key is read before the value, matching the Proxy's write order. Both are
                    // Strings, so a mismatch would set the wrong property without any parcel
                    // error.
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    int _result = this.setSystemProperty(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getSystemProperty: {
                    String _arg0 = data.readString();
                    // The property's value is written as is, including null when the service
                    // returns none.
                    String _result = this.getSystemProperty(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setScreenRotation: {
                    boolean _arg0 = data.readInt() != 0;
                    int _result = this.setScreenRotation(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setLedVisible: {
                    boolean _arg0 = data.readInt() != 0;
                    // The result is void, so the reply carries only the no-exception header. The
                    // client still waits for it because the call is two-way.
                    this.setLedVisible(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_led: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    // Both ints are passed through unchanged. Range checks on type and status, if
                    // any, belong to the implementation.
                    this.led(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_checkDependencyVersion: {
                    int _arg0 = data.readInt();
                    // The type int picks what is reported, and the String result may be null,
                    // exactly as the implementation returns it.
                    String _result = this.checkDependencyVersion(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setNotificationShade: {
                    boolean _arg0 = data.readInt() != 0;
                    int _result = this.setNotificationShade(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setNfcLogoVisible: {
                    boolean _arg0 = data.readInt() != 0;
                    this.setNfcLogoVisible(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setDeviceIndicator: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    // The boolean comes last, after type and brightness. This matches the Proxy,
                    // which writes the ints first and the flag third.
                    boolean _arg2 = data.readInt() != 0;
                    int _result = this.setDeviceIndicator(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setLowBatteryAlertEnabled: {
                    boolean _arg0 = data.readInt() != 0;
                    int _result = this.setLowBatteryAlertEnabled(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isLowBatteryAlertEnabled: {
                    boolean _result = this.isLowBatteryAlertEnabled();
                    reply.writeNoException();
                    // A boolean result goes back as 1 or 0. The Proxy turns any nonzero int back
                    // into true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setPrintVoicePromptEnabled: {
                    boolean _arg0 = data.readInt() != 0;
                    int _result = this.setPrintVoicePromptEnabled(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isPrintVoicePromptEnabled: {
                    boolean _result = this.isPrintVoicePromptEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                default:
                    // Codes this switch does not handle, such as the binder's built-in ping and
                    // dump codes, go to Binder.onTransact. It answers the codes it knows and
                    // returns false for the others.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Sends each call to the remote object as a two-way transaction. */
        private static class Proxy implements IGeneralBinder {
            /**
             * mRemote is set only in the constructor, and every call on this Proxy transacts on
             * that same binder.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returning the remote binder lets callers check isBinderAlive or linkToDeath on
                // the service connection itself.
                return mRemote;
            }

            /**
             * This answers from the local constant without a transaction. It is not the same as
             * asking the remote binder for its descriptor.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int setBeep(boolean enable, int times, int freq) throws RemoteException {
                // Parcels come from a shared pool. The finally block recycles both even when
                // transact or readException throws, so a failing call does not keep them.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    // The token must be the first thing written, because the Stub's
                    // enforceInterface reads it before any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    _data.writeInt(times);
                    _data.writeInt(freq);
                    // Flags 0 makes this a two-way call, so the thread blocks until the service's
                    // onTransact returns. Avoid calling from a thread that must not wait.
                    mRemote.transact(Stub.TRANSACTION_setBeep, _data, _reply, 0);
                    // readException must come before the result, because the header precedes it in
                    // the reply. It throws if the service reported an exception there.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // _result is returned only after a successful read. Any exception leaves the
                // method through the finally block without reaching this return.
                return _result;
            }

            @Override
            public int setNavigationBar(int type, boolean isHide) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    // type goes before the boolean, mirroring the Stub case that reads _arg0 as
                    // int and _arg1 as a flag.
                    _data.writeInt(isHide ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setNavigationBar, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setStatusBar(boolean isHide) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isHide ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setStatusBar, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setTime(long time) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The full 64-bit value is sent. Millisecond times above 2^31 − 1, about 24.8
                    // days past the epoch, would not fit in an int.
                    _data.writeLong(time);
                    mRemote.transact(Stub.TRANSACTION_setTime, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long getTime() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTime, _data, _reply, 0);
                    _reply.readException();
                    // The reply holds a long, read here as 8 bytes to match the Stub's writeLong.
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getTimeZone() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTimeZone, _data, _reply, 0);
                    _reply.readException();
                    // The String may be null if the service wrote null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setTimeZone(String timeZone) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null timeZone is written as a null String and reaches setTimeZone in the
                    // service as null.
                    _data.writeString(timeZone);
                    mRemote.transact(Stub.TRANSACTION_setTimeZone, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int reboot() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // reboot and shutdown send no arguments, only the token. Their reply may never
                    // arrive if the device goes down first, and then transact throws.
                    mRemote.transact(Stub.TRANSACTION_reboot, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int shutdown() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_shutdown, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setSystemProperty(String key, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The key is written before the value. The Stub reads them in the same order
                    // as _arg0 and _arg1.
                    _data.writeString(key);
                    _data.writeString(value);
                    mRemote.transact(Stub.TRANSACTION_setSystemProperty, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getSystemProperty(String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the key is sent. The property value comes back in the reply and may be
                    // null.
                    _data.writeString(key);
                    mRemote.transact(Stub.TRANSACTION_getSystemProperty, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setScreenRotation(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setScreenRotation, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setLedVisible(boolean visible) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Even for void calls, readException runs afterward, so a service-side failure
                    // still reaches the caller.
                    _data.writeInt(visible ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setLedVisible, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void led(int type, int status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(status);
                    // type and status are written in that order and read back by the Stub as _arg0
                    // and _arg1.
                    mRemote.transact(Stub.TRANSACTION_led, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String checkDependencyVersion(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The dependency type goes out as an int, and the reply carries the version
                    // String or null.
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_checkDependencyVersion, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setNotificationShade(boolean isEnable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isEnable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setNotificationShade, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setNfcLogoVisible(boolean visible) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(visible ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setNfcLogoVisible, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setDeviceIndicator(int type, int brightness, boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(brightness);
                    // The flag is written last, after type and brightness, which is the order the
                    // Stub reads.
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setDeviceIndicator, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setLowBatteryAlertEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setLowBatteryAlertEnabled, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isLowBatteryAlertEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isLowBatteryAlertEnabled, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int is read as true, mirroring the Stub's 1 or 0.
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setPrintVoicePromptEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setPrintVoicePromptEnabled, _data, _reply, 0);
                    _reply.readException();
                    // This is the service's status for the print voice prompt setting, returned to
                    // the caller unchanged.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isPrintVoicePromptEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isPrintVoicePromptEnabled, _data, _reply, 0);
                    _reply.readException();
                    // The reply holds only the header and one int, which is read back as the
                    // boolean.
                    _result = _reply.readInt() != 0;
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
    class Default implements IGeneralBinder {
        @Override
        public IBinder asBinder() {
            // A Default passed to writeStrongInterface therefore sends a null binder, and the
            // receiver's asInterface turns that into null.
            return null;
        }

        @Override
        public int setBeep(boolean enable, int times, int freq) throws RemoteException {
            // Default returns 0 for every int status. A caller cannot tell this 0 apart from a
            // real status 0 sent by the service.
            return 0;
        }

        @Override
        public int setNavigationBar(int type, boolean isHide) throws RemoteException {
            return 0;
        }

        @Override
        public int setStatusBar(boolean isHide) throws RemoteException {
            return 0;
        }

        @Override
        public int setTime(long time) throws RemoteException {
            return 0;
        }

        @Override
        public long getTime() throws RemoteException {
            // 0L is the epoch itself, so a Default in place of the service reports that instant as
            // the current time.
            return 0L;
        }

        @Override
        public String getTimeZone() throws RemoteException {
            // A null time zone from Default matches what a real service may return, so callers
            // already handle null here.
            return null;
        }

        @Override
        public int setTimeZone(String timeZone) throws RemoteException {
            return 0;
        }

        @Override
        public int reboot() throws RemoteException {
            return 0;
        }

        @Override
        public int shutdown() throws RemoteException {
            return 0;
        }

        @Override
        public int setSystemProperty(String key, String value) throws RemoteException {
            return 0;
        }

        @Override
        public String getSystemProperty(String key) throws RemoteException {
            // Any key gives null, the same value a remote call returns for a property the service
            // reports as null.
            return null;
        }

        @Override
        public int setScreenRotation(boolean enable) throws RemoteException {
            return 0;
        }

        /**
         * Void methods in Default have empty bodies, so the LED and NFC logo calls change nothing.
         */
        @Override
        public void setLedVisible(boolean visible) throws RemoteException {
        }

        @Override
        public void led(int type, int status) throws RemoteException {
        }

        @Override
        public String checkDependencyVersion(int type) throws RemoteException {
            return null;
        }

        @Override
        public int setNotificationShade(boolean isEnable) throws RemoteException {
            return 0;
        }

        @Override
        public void setNfcLogoVisible(boolean visible) throws RemoteException {
        }

        @Override
        public int setDeviceIndicator(int type, int brightness, boolean enable) throws RemoteException {
            return 0;
        }

        @Override
        public int setLowBatteryAlertEnabled(boolean enabled) throws RemoteException {
            return 0;
        }

        @Override
        public boolean isLowBatteryAlertEnabled() throws RemoteException {
            // false reads the same as an alert that is switched off, so a Default cannot be told
            // apart from that real state.
            return false;
        }

        @Override
        public int setPrintVoicePromptEnabled(boolean enabled) throws RemoteException {
            return 0;
        }

        @Override
        public boolean isPrintVoicePromptEnabled() throws RemoteException {
            // As with the low-battery alert, false here cannot be told apart from a prompt that is
            // really disabled.
            return false;
        }
    }
}
