/*
 * Binds the activity_main layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each required row by ID and stores them in a
 * new immutable instance. Callers then use getRoot as the content view and the public fields to
 * attach handlers. Every field is set once in the private constructor, so an instance either has
 * all ten rows or is never created.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;
import com.pelvelin.sdk.demo.base.TwoLinePreference;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TwoLinePreference btnCamera;

    @NonNull
    public final TwoLinePreference btnEcr;

    @NonNull
    public final TwoLinePreference btnEmv;

    @NonNull
    public final TwoLinePreference btnExecutionTimeTest;

    @NonNull
    public final TwoLinePreference btnGeneral;

    @NonNull
    public final TwoLinePreference btnPinpad;

    @NonNull
    public final TwoLinePreference btnPrint;

    @NonNull
    public final TwoLinePreference btnSecurity;

    @NonNull
    public final TwoLinePreference btnTransaction;

    @NonNull
    public final TwoLinePreference cardReader;

    /**
     * Points at the same ScrollView as rootView: bind takes it from the root itself rather than
     * finding it by ID.
     */
    @NonNull
    public final ScrollView main;

    private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull TwoLinePreference btnCamera,
            @NonNull TwoLinePreference btnEcr, @NonNull TwoLinePreference btnEmv,
            @NonNull TwoLinePreference btnExecutionTimeTest, @NonNull TwoLinePreference btnGeneral,
            @NonNull TwoLinePreference btnPinpad, @NonNull TwoLinePreference btnPrint,
            @NonNull TwoLinePreference btnSecurity, @NonNull TwoLinePreference btnTransaction,
            @NonNull TwoLinePreference cardReader, @NonNull ScrollView main) {
        this.rootView = rootView;
        this.btnCamera = btnCamera;
        this.btnEcr = btnEcr;
        this.btnEmv = btnEmv;
        this.btnExecutionTimeTest = btnExecutionTimeTest;
        this.btnGeneral = btnGeneral;
        this.btnPinpad = btnPinpad;
        this.btnPrint = btnPrint;
        this.btnSecurity = btnSecurity;
        this.btnTransaction = btnTransaction;
        this.cardReader = cardReader;
        this.main = main;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new tree detached, so the caller must add getRoot to a window or parent
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. A non-null parent only supplies layout
        // parameters here, so bind still receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup, so an early exit from the block names the view that
        // was not found.
        int id;
        // Each break leaves this labeled block and falls to the error path below; only a complete
        // set of views reaches the return. Lookups stop at the first missing ID: if btn_ecr is
        // absent, btn_emv and the rest are never searched.
        missingId: {
            id = R.id.btn_camera;
            TwoLinePreference btnCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = R.id.btn_ecr;
            TwoLinePreference btnEcr = ViewBindings.findChildViewById(rootView, id);
            if (btnEcr == null) {
                break missingId;
            }

            id = R.id.btn_emv;
            TwoLinePreference btnEmv = ViewBindings.findChildViewById(rootView, id);
            if (btnEmv == null) {
                break missingId;
            }

            id = R.id.btn_execution_time_test;
            TwoLinePreference btnExecutionTimeTest = ViewBindings.findChildViewById(rootView, id);
            if (btnExecutionTimeTest == null) {
                break missingId;
            }

            id = R.id.btn_general;
            TwoLinePreference btnGeneral = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneral == null) {
                break missingId;
            }

            id = R.id.btn_pinpad;
            TwoLinePreference btnPinpad = ViewBindings.findChildViewById(rootView, id);
            if (btnPinpad == null) {
                break missingId;
            }

            id = R.id.btn_print;
            TwoLinePreference btnPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.btn_security;
            TwoLinePreference btnSecurity = ViewBindings.findChildViewById(rootView, id);
            if (btnSecurity == null) {
                break missingId;
            }

            id = R.id.btn_transaction;
            TwoLinePreference btnTransaction = ViewBindings.findChildViewById(rootView, id);
            if (btnTransaction == null) {
                break missingId;
            }

            id = R.id.cardReader;
            TwoLinePreference cardReader = ViewBindings.findChildViewById(rootView, id);
            if (cardReader == null) {
                break missingId;
            }

            // The root serves as main, so this cast and the one below throw ClassCastException if
            // bind is given a view that is not a ScrollView.
            ScrollView main = (ScrollView) rootView;

            return new ActivityMainBinding((ScrollView) rootView, btnCamera, btnEcr, btnEmv,
                    btnExecutionTimeTest, btnGeneral, btnPinpad, btnPrint, btnSecurity,
                    btnTransaction, cardReader, main);
        }
        // Converts the numeric ID into its resource name, so the message shows a readable name
        // instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
