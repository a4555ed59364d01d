/*
 * Binds the views of the activity_ecr layout to typed fields: a NestedScrollView root and twenty
 * required children, including buttons, card views, an edit field, two lists and text views.
 * inflate builds the tree and passes its root to bind, which can also be given a tree inflated
 * elsewhere. bind checks each id in a fixed order and creates the object only when every child is
 * found; otherwise it throws with the first missing resource name. Afterwards the fields are read
 * directly and stay the same for the binding's life.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private and called only from bind after every lookup succeeds, so callers can
 * use each field without a null check.
 */
public final class ActivityEcrBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnClearData;

  @NonNull
  public final MaterialButton btnCloseVcom;

  @NonNull
  public final MaterialButton btnOpenVcom;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final MaterialButton btnTouch;

  @NonNull
  public final MaterialCardView cardData;

  @NonNull
  public final MaterialCardView cardPairedDevices;

  @NonNull
  public final MaterialCardView cardPairing;

  @NonNull
  public final MaterialCardView cardPort;

  @NonNull
  public final MaterialCardView cardVcom;

  @NonNull
  public final EditText editSendData;

  /**
   * A RecyclerView found by id only; the binding sets no adapter or layout manager, so the caller
   * must supply both before items appear.
   */
  @NonNull
  public final RecyclerView listMatchDevice;

  @NonNull
  public final RecyclerView listPort;

  @NonNull
  public final TextView textMatchedDevice;

  @NonNull
  public final TextView textReceiveData;

  /**
   * Typed as a MaterialButton although the field name begins with text; the lookup in bind expects
   * a view of this type.
   */
  @NonNull
  public final MaterialButton textRefreshPort;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the lookup order in bind; several share a type, so a swapped argument
   * compiles and binds the wrong view.
   */
  private ActivityEcrBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnClear,
      @NonNull MaterialButton btnClearData, @NonNull MaterialButton btnCloseVcom,
      @NonNull MaterialButton btnOpenVcom, @NonNull MaterialButton btnScan,
      @NonNull MaterialButton btnSend, @NonNull MaterialButton btnTouch,
      @NonNull MaterialCardView cardData, @NonNull MaterialCardView cardPairedDevices,
      @NonNull MaterialCardView cardPairing, @NonNull MaterialCardView cardPort,
      @NonNull MaterialCardView cardVcom, @NonNull EditText editSendData,
      @NonNull RecyclerView listMatchDevice, @NonNull RecyclerView listPort,
      @NonNull TextView textMatchedDevice, @NonNull TextView textReceiveData,
      @NonNull MaterialButton textRefreshPort, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnClearData = btnClearData;
    this.btnCloseVcom = btnCloseVcom;
    this.btnOpenVcom = btnOpenVcom;
    this.btnScan = btnScan;
    this.btnSend = btnSend;
    this.btnTouch = btnTouch;
    this.cardData = cardData;
    this.cardPairedDevices = cardPairedDevices;
    this.cardPairing = cardPairing;
    this.cardPort = cardPort;
    this.cardVcom = cardVcom;
    this.editSendData = editSendData;
    this.listMatchDevice = listMatchDevice;
    this.listPort = listPort;
    this.textMatchedDevice = textMatchedDevice;
    this.textReceiveData = textReceiveData;
    this.textRefreshPort = textRefreshPort;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without layout params
    // built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the root is added to parent once below; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ecr, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so a missing view still leaves it attached to parent
      // when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The twenty lookups run in alphabetical order of field names; only the first failure is
      // reported, so several missing ids surface one at a time across runs.
      id = R.id.btn_clear;
      // findChildViewById searches the root's descendants and not the root itself; a root that is
      // not a ViewGroup makes this first lookup fail.
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_clear_data;
      MaterialButton btnClearData = ViewBindings.findChildViewById(rootView, id);
      if (btnClearData == null) {
        break missingId;
      }

      id = R.id.btn_close_vcom;
      MaterialButton btnCloseVcom = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseVcom == null) {
        break missingId;
      }

      id = R.id.btn_open_vcom;
      MaterialButton btnOpenVcom = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVcom == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_touch;
      MaterialButton btnTouch = ViewBindings.findChildViewById(rootView, id);
      if (btnTouch == null) {
        break missingId;
      }

      id = R.id.card_data;
      MaterialCardView cardData = ViewBindings.findChildViewById(rootView, id);
      if (cardData == null) {
        break missingId;
      }

      id = R.id.card_paired_devices;
      MaterialCardView cardPairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (cardPairedDevices == null) {
        break missingId;
      }

      id = R.id.card_pairing;
      MaterialCardView cardPairing = ViewBindings.findChildViewById(rootView, id);
      if (cardPairing == null) {
        break missingId;
      }

      id = R.id.card_port;
      MaterialCardView cardPort = ViewBindings.findChildViewById(rootView, id);
      if (cardPort == null) {
        break missingId;
      }

      id = R.id.card_vcom;
      MaterialCardView cardVcom = ViewBindings.findChildViewById(rootView, id);
      if (cardVcom == null) {
        break missingId;
      }

      id = R.id.edit_send_data;
      EditText editSendData = ViewBindings.findChildViewById(rootView, id);
      if (editSendData == null) {
        break missingId;
      }

      id = R.id.list_match_device;
      RecyclerView listMatchDevice = ViewBindings.findChildViewById(rootView, id);
      if (listMatchDevice == null) {
        break missingId;
      }

      id = R.id.list_port;
      RecyclerView listPort = ViewBindings.findChildViewById(rootView, id);
      if (listPort == null) {
        break missingId;
      }

      id = R.id.text_matched_device;
      TextView textMatchedDevice = ViewBindings.findChildViewById(rootView, id);
      if (textMatchedDevice == null) {
        break missingId;
      }

      id = R.id.text_receive_data;
      TextView textReceiveData = ViewBindings.findChildViewById(rootView, id);
      if (textReceiveData == null) {
        break missingId;
      }

      // The lookup is generic over the expected type, so a view with this id that is not a
      // MaterialButton fails with ClassCastException instead of the missing-view message.
      id = R.id.text_refresh_port;
      MaterialButton textRefreshPort = ViewBindings.findChildViewById(rootView, id);
      if (textRefreshPort == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityEcrBinding((NestedScrollView) rootView, btnClear, btnClearData,
          btnCloseVcom, btnOpenVcom, btnScan, btnSend, btnTouch, cardData, cardPairedDevices,
          cardPairing, cardPort, cardVcom, editSendData, listMatchDevice, listPort,
          textMatchedDevice, textReceiveData, textRefreshPort, tvSubtitle, tvTitle);
    }
    // Reached only through a break, so id is the first absent view; if btn_send and tv_title are
    // both missing, the message names btn_send because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
