/*
 * An EditText that keeps typed digits in its own buffer and shows them either as plain text or as
 * one asterisk per digit. Callers add digits with addValue, remove them with deleteValue and reset
 * with clearValue, passing the same display mode each time.
 */
package com.obratec.custom.keyboardlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.Arrays;

public class InputView extends EditText {
    private StringBuilder mInputStr = new StringBuilder();
    private OnInputListener onInputListener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cursor is hidden and focus is turned off, so the text is set by the methods below
        // rather than typed into the field.
        setCursorVisible(false);
        setFocusable(false);
    }

    public void addValue(int val, int displayMod) {
        // The int is appended in decimal, so a value of 12 would add two characters.
        mInputStr.append(val);

        String text = mInputStr.toString();
        // displayMod 1 shows plain digits, anything else masks them
        if (displayMod == 1) {
            setText(text);
        } else {
            char[] chars = new char[text.length()];
            Arrays.fill(chars, '*');
            setText(new String(chars));
        }
    }

    /**
     * Returns the displayed text, so in masked mode it gives asterisks, not the digits held in
     * mInputStr.
     */
    public String getValue() {
        return getText().toString();
    }

    /**
     * Does nothing on an empty buffer. Otherwise it drops the last character and redraws the
     * display in the given mode.
     */
    public void deleteValue(int displayMod) {
        int index = mInputStr.length();
        if (index <= 0)
            return;

        mInputStr.deleteCharAt(index - 1);
        String text = mInputStr.toString();

        if (displayMod == 1) {
            setText(text);
        } else {
            char[] chars = new char[text.length()];
            Arrays.fill(chars, '*');
            setText(new String(chars));
        }
    }

    public void clearValue() {
        mInputStr.delete(0, mInputStr.length());
        setText("");
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onInputComplete(String psdStr);
        void onInputChange(String psdStr);
    }
}
