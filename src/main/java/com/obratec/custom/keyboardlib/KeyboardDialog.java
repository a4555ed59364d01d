/*
 * A bottom dialog with a digit keypad (1-9, 0, delete) over an InputView. Display mode 1 shows the
 * digits typed (amounts), any other mode masks them. Every change, the confirm and close buttons
 * and "forgot password" are reported to the IKeyboardListener.
 */
package com.obratec.custom.keyboardlib;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.TextView;

public class KeyboardDialog extends Dialog {
    /**
     * The grid is filled in this order: 1 to 9, then -1 as a blank cell with no click handler,
     * then 0, then -2 as the delete key, which uses the image layout. Only the digits 0 to 9 are
     * passed to InputView.
     */
    private static final int[] KEYS = {1, 2, 3, 4, 5, 6, 7, 8, 9, -1, 0, -2};
    /**
     * Passed with every add and delete, so InputView decides how each digit is shown. The value 1
     * also picks the amount title and hides "forgot password".
     */
    private final int displayMod;
    private final InputView inputView;
    /**
     * Null until setKeyboardLintener is called. Every callback checks for null, so any tap before
     * then does nothing.
     */
    private IKeyboardListener listener;

    public KeyboardDialog(Context context, int displayMod) {
        super(context, R.style.KeyboardDialog);
        this.displayMod = displayMod;
        setContentView(R.layout.keyboard_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        inputView = findViewById(R.id.dialog_password);
        ((TextView) findViewById(R.id.tv_title)).setText(displayMod == 1 ? R.string.amount_title : R.string.pan_title);
        findViewById(R.id.dialog_forget_pwd).setVisibility(displayMod == 1 ? View.GONE : View.VISIBLE);
        findViewById(R.id.dialog_forget_pwd).setOnClickListener(v -> {
            if (listener != null) listener.onForgetPwd();
        });
        findViewById(R.id.dialog_close).setOnClickListener(v -> {
            if (listener != null) listener.cancelInput();
        });
        findViewById(R.id.dialog_confirm).setOnClickListener(v -> {
            // Confirm sends whatever InputView holds at that moment, including an empty value;
            // nothing here checks its length.
            if (listener != null) listener.onInputComplete(inputView.getValue());
        });

        GridLayout grid = findViewById(R.id.dialog_grid);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int key : KEYS) {
            View cell;
            if (key == -2) {
                cell = inflater.inflate(R.layout.keyboard_grid_item_image, grid, false);
                cell.setOnClickListener(v -> {
                    inputView.deleteValue(displayMod);
                    // Runs after every edit, so the listener sees the whole current value each
                    // time, not the single key.
                    changed();
                });
            } else {
                cell = inflater.inflate(R.layout.keyboard_grid_item_text, grid, false);
                if (key == -1) {
                    // The blank cell only gets an id. Its text stays as the layout sets it, and it
                    // gets no listener.
                    cell.setId(R.id.dialog_blank);
                } else {
                    ((TextView) cell.findViewById(R.id.text)).setText(String.valueOf(key));
                    cell.setOnClickListener(v -> {
                        inputView.addValue(key, displayMod);
                        changed();
                    });
                }
            }
            // An undefined row and column let GridLayout place cells in order. A column weight of
            // 1 with width 0 makes all cells in a row share the spare width equally.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(cell, params);
        }
    }

    private void changed() {
        if (listener != null) listener.onInputChange(inputView.getValue());
    }

    /**
     * Replaces any earlier listener. Passing null silences all callbacks.
     */
    public void setKeyboardLintener(IKeyboardListener listener) {
        this.listener = listener;
    }
}
