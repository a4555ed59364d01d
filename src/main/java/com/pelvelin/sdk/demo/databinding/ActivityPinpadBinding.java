/*
 * Binds the activity_pinpad layout to typed fields. inflate creates the tree under a
 * NestedScrollView root and passes it to bind. bind finds five pinpad rows and an inner
 * LinearLayout by ID, and builds an immutable instance only when all six exist. Callers use
 * getRoot as the content view and the fields to wire up the pinpad actions.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;
import com.pelvelin.sdk.demo.base.TwoLinePreference;

public final class ActivityPinpadBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TwoLinePreference btnGetPinpadType;

    @NonNull
    public final TwoLinePreference btnIsBlindModeEnable;

    @NonNull
    public final TwoLinePreference btnShowCustomPinpad;

    @NonNull
    public final TwoLinePreference btnShowDefPinpad;

    @NonNull
    public final TwoLinePreference btnSwitchBlindMode;

    /**
     * Unlike in the main-screen binding, main here is a LinearLayout found among the descendants,
     * so it is a separate view inside the scroll container.
     */
    @NonNull
    public final LinearLayout main;

    private ActivityPinpadBinding(@NonNull NestedScrollView rootView,
            @NonNull TwoLinePreference btnGetPinpadType,
            @NonNull TwoLinePreference btnIsBlindModeEnable,
            @NonNull TwoLinePreference btnShowCustomPinpad,
            @NonNull TwoLinePreference btnShowDefPinpad,
            @NonNull TwoLinePreference btnSwitchBlindMode, @NonNull LinearLayout main) {
        this.rootView = rootView;
        this.btnGetPinpadType = btnGetPinpadType;
        this.btnIsBlindModeEnable = btnIsBlindModeEnable;
        this.btnShowCustomPinpad = btnShowCustomPinpad;
        this.btnShowDefPinpad = btnShowDefPinpad;
        this.btnSwitchBlindMode = btnSwitchBlindMode;
        this.main = main;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPinpadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPinpadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. parent, when given, only shapes the root's
        // layout parameters, and attachToParent being true requires it to be non-null.
        View root = inflater.inflate(R.layout.activity_pinpad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPinpadBinding bind(@NonNull View rootView) {
        // Tracks the ID being searched, so the failure message names the first absent view.
        int id;
        missingId: {
            id = R.id.btn_get_pinpad_type;
            TwoLinePreference btnGetPinpadType = ViewBindings.findChildViewById(rootView, id);
            if (btnGetPinpadType == null) {
                break missingId;
            }

            id = R.id.btn_is_blind_mode_enable;
            TwoLinePreference btnIsBlindModeEnable = ViewBindings.findChildViewById(rootView, id);
            if (btnIsBlindModeEnable == null) {
                break missingId;
            }

            id = R.id.btn_show_custom_pinpad;
            TwoLinePreference btnShowCustomPinpad = ViewBindings.findChildViewById(rootView, id);
            if (btnShowCustomPinpad == null) {
                break missingId;
            }

            id = R.id.btn_show_def_pinpad;
            TwoLinePreference btnShowDefPinpad = ViewBindings.findChildViewById(rootView, id);
            if (btnShowDefPinpad == null) {
                break missingId;
            }

            id = R.id.btn_switch_blind_mode;
            TwoLinePreference btnSwitchBlindMode = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchBlindMode == null) {
                break missingId;
            }

            // main is searched like the rows, because findChildViewById looks only below rootView,
            // so this LinearLayout must be a descendant and not the root.
            id = R.id.main;
            LinearLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            // The cast assumes the layout root is a NestedScrollView. Any other view type throws
            // ClassCastException here, even after every lookup has succeeded.
            return new ActivityPinpadBinding((NestedScrollView) rootView, btnGetPinpadType,
                    btnIsBlindModeEnable, btnShowCustomPinpad, btnShowDefPinpad,
                    btnSwitchBlindMode, main);
        }
        // Reached only through a break. getResourceName turns the failing ID into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
