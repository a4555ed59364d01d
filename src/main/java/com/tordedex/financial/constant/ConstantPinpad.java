/*
 * Pinpad constants. PinpadType names the values IPinpadManager.getPinpadType returns for a pad
 * that is drawn on screen (1, "SOFTWARE") or a hardware keypad (2, "HARDWARE"); 0 means the
 * device has no pinpad and has no constant here.
 */
package com.tordedex.financial.constant;

public class ConstantPinpad {

    public enum PinpadType {
        /**
         * On-screen pad: custom key views may be supplied to startInputPin.
         */
        VIRTUAL(1),
        /**
         * Hardware keypad: startInputPin must not be given key views.
         */
        PHYSICAL(2);

        private final int value;

        PinpadType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
