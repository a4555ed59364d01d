/*
 * Binds the pinpad_keyboard layout (the custom keypad of view.PinpadKeyboardDialog): the digit keys
 * btn0-btn9, Delete, Enter and Esc, the container of the on-screen keys and the masked input field,
 * under a LinearLayout root.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;

/**
 * Holds the keypad's views, found once at bind time; nothing here sets listeners or text, so
 * callers wire the keys themselves.
 */
public final class PinpadKeyboardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields btn0 to btn9 map to the ids btn_0 to btn_9 in the same numeric order.
     */
    @NonNull
    public final TextView btn0;

    @NonNull
    public final TextView btn1;

    @NonNull
    public final TextView btn2;

    @NonNull
    public final TextView btn3;

    @NonNull
    public final TextView btn4;

    @NonNull
    public final TextView btn5;

    @NonNull
    public final TextView btn6;

    @NonNull
    public final TextView btn7;

    @NonNull
    public final TextView btn8;

    @NonNull
    public final TextView btn9;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final TextView btnEnter;

    @NonNull
    public final TextView btnEsc;

    /**
     * Typed as LinearLayout, so the view with id cl_virtual_pinpad_key must be a LinearLayout, or
     * the generic lookup fails with a cast error when its result is assigned.
     */
    @NonNull
    public final LinearLayout clVirtualPinpadKey;

    /**
     * The only EditText here; every key is a TextView.
     */
    @NonNull
    public final EditText editInput;

    /**
     * All thirteen key parameters share the type TextView, so swapping two arguments still
     * compiles but wires a key to the wrong field; bind must pass them in this order.
     */
    private PinpadKeyboardBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btn0,
            @NonNull TextView btn1,
            @NonNull TextView btn2,
            @NonNull TextView btn3,
            @NonNull TextView btn4,
            @NonNull TextView btn5,
            @NonNull TextView btn6,
            @NonNull TextView btn7,
            @NonNull TextView btn8,
            @NonNull TextView btn9,
            @NonNull TextView btnDelete,
            @NonNull TextView btnEnter,
            @NonNull TextView btnEsc,
            @NonNull LinearLayout clVirtualPinpadKey,
            @NonNull EditText editInput) {
        this.rootView = rootView;
        // Each field is assigned straight from the parameter of the same name, with no check
        // beyond the @NonNull annotations.
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnDelete = btnDelete;
        this.btnEnter = btnEnter;
        this.btnEsc = btnEsc;
        this.clVirtualPinpadKey = clVirtualPinpadKey;
        this.editInput = editInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinpadKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinpadKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; parent only supplies layout params, and a true
        // attachToParent with a null parent throws when addView runs.
        View root = inflater.inflate(R.layout.pinpad_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinpadKeyboardBinding bind(@NonNull View rootView) {
        // id tracks the id of the current lookup so the error after the block can name it.
        int id;
        // A null from any lookup breaks out of this labelled block; only when all fifteen views
        // are found does the return run.
        missingId: {
            id = R.id.btn_0;
            // Returns null when no view with id btn_0 is found under the root, which ends the
            // block at once.
            TextView btn0 = ViewBindings.findChildViewById(rootView, id);
            if (btn0 == null) {
                break missingId;
            }

            id = R.id.btn_1;
            TextView btn1 = ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn_2;
            TextView btn2 = ViewBindings.findChildViewById(rootView, id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.btn_3;
            TextView btn3 = ViewBindings.findChildViewById(rootView, id);
            if (btn3 == null) {
                break missingId;
            }

            id = R.id.btn_4;
            TextView btn4 = ViewBindings.findChildViewById(rootView, id);
            if (btn4 == null) {
                break missingId;
            }

            id = R.id.btn_5;
            TextView btn5 = ViewBindings.findChildViewById(rootView, id);
            if (btn5 == null) {
                break missingId;
            }

            id = R.id.btn_6;
            TextView btn6 = ViewBindings.findChildViewById(rootView, id);
            if (btn6 == null) {
                break missingId;
            }

            id = R.id.btn_7;
            TextView btn7 = ViewBindings.findChildViewById(rootView, id);
            if (btn7 == null) {
                break missingId;
            }

            id = R.id.btn_8;
            TextView btn8 = ViewBindings.findChildViewById(rootView, id);
            if (btn8 == null) {
                break missingId;
            }

            id = R.id.btn_9;
            TextView btn9 = ViewBindings.findChildViewById(rootView, id);
            if (btn9 == null) {
                break missingId;
            }

            // The three control keys follow the digits; if several views are missing, the first in
            // this order is reported.
            id = R.id.btn_delete;
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_enter;
            TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
            if (btnEnter == null) {
                break missingId;
            }

            id = R.id.btn_esc;
            TextView btnEsc = ViewBindings.findChildViewById(rootView, id);
            if (btnEsc == null) {
                break missingId;
            }

            id = R.id.cl_virtual_pinpad_key;
            LinearLayout clVirtualPinpadKey = ViewBindings.findChildViewById(rootView, id);
            if (clVirtualPinpadKey == null) {
                break missingId;
            }

            // edit_input is looked up last, so it is reported only when every key and the
            // container exist.
            id = R.id.edit_input;
            EditText editInput = ViewBindings.findChildViewById(rootView, id);
            if (editInput == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout; any other root type throws
            // ClassCastException in this cast.
            return new PinpadKeyboardBinding((LinearLayout) rootView, btn0, btn1, btn2, btn3, btn4,
                    btn5, btn6, btn7, btn8, btn9, btnDelete, btnEnter, btnEsc, clVirtualPinpadKey,
                    editInput);
        }
        // Reached only by a break; the message carries the full resource name of the missing id,
        // for example package:id/btn_enter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
