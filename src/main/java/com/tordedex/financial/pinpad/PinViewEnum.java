/*
 * Names the thirteen keys of a caller-drawn PIN keypad. The map passed to
 * IPinpadManager.startInputPin(Bundle, Map, PinpadInputCallback) uses getType() of each key as the
 * map key for that key's View, and PinpadHelper looks the views up by the same strings.
 */
package com.tordedex.financial.pinpad;

public enum PinViewEnum {
    BUTTON0("button0"),
    BUTTON1("button1"),
    BUTTON2("button2"),
    BUTTON3("button3"),
    BUTTON4("button4"),
    BUTTON5("button5"),
    BUTTON6("button6"),
    BUTTON7("button7"),
    BUTTON8("button8"),
    BUTTON9("button9"),
    BUTTON_ENTER("buttonEnter"),
    BUTTON_BACKSPACE("buttonBackspace"),
    BUTTON_ESC("buttonEsc");

    /**
     * Unique per key; it is only ever used as a map key, never shown.
     */
    private final String type;

    PinViewEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
