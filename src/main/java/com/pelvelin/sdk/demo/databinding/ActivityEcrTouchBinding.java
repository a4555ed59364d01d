/*
 * Binds the views of the activity_ecr_touch layout, with four NFC client and server buttons split
 * into a Bluetooth card and a Wi-Fi card, to typed fields under a NestedScrollView root. Both
 * inflate overloads create the view tree and pass it to bind, which can also be called with a root
 * that has already been inflated. bind checks each of the fourteen children by id in a fixed order
 * and either builds an instance that keeps those exact views or throws, naming the first missing
 * id. Fields are final, so a binding never points at views from another inflation.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unused")
public final class ActivityEcrTouchBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to NestedScrollView before storing it
   * here.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnBluetoothNfcClient;

  @NonNull
  public final MaterialButton btnBluetoothNfcServer;

  @NonNull
  public final MaterialButton btnWifiNfcClient;

  @NonNull
  public final MaterialButton btnWifiNfcServer;

  @NonNull
  public final MaterialCardView cardBluetooth;

  @NonNull
  public final MaterialCardView cardWifi;

  @NonNull
  public final TextView tvBluetoothDescription;

  /**
   * Declared as an ImageView despite its tv prefix, matching the type bind uses for this id.
   */
  @NonNull
  public final ImageView tvBluetoothIcon;

  @NonNull
  public final TextView tvBluetoothTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWifiDescription;

  /**
   * Like tvBluetoothIcon, this holds an ImageView even though its name starts with tv.
   */
  @NonNull
  public final ImageView tvWifiIcon;

  @NonNull
  public final TextView tvWifiTitle;

  /**
   * Only bind calls this constructor, so each argument has already been checked to be non-null.
   */
  private ActivityEcrTouchBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnBluetoothNfcClient, @NonNull MaterialButton btnBluetoothNfcServer,
      @NonNull MaterialButton btnWifiNfcClient, @NonNull MaterialButton btnWifiNfcServer,
      @NonNull MaterialCardView cardBluetooth, @NonNull MaterialCardView cardWifi,
      @NonNull TextView tvBluetoothDescription, @NonNull ImageView tvBluetoothIcon,
      @NonNull TextView tvBluetoothTitle, @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull TextView tvWifiDescription, @NonNull ImageView tvWifiIcon,
      @NonNull TextView tvWifiTitle) {
    this.rootView = rootView;
    this.btnBluetoothNfcClient = btnBluetoothNfcClient;
    this.btnBluetoothNfcServer = btnBluetoothNfcServer;
    this.btnWifiNfcClient = btnWifiNfcClient;
    this.btnWifiNfcServer = btnWifiNfcServer;
    this.cardBluetooth = cardBluetooth;
    this.cardWifi = cardWifi;
    this.tvBluetoothDescription = tvBluetoothDescription;
    this.tvBluetoothIcon = tvBluetoothIcon;
    this.tvBluetoothTitle = tvBluetoothTitle;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvWifiDescription = tvWifiDescription;
    this.tvWifiIcon = tvWifiIcon;
    this.tvWifiTitle = tvWifiTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root that bind received, which is the view a host should display for this
    // layout.
    return rootView;
  }

  @NonNull
  public static ActivityEcrTouchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; layout params declared on
    // the root in XML are then not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcrTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so the result is always the layout's own root; with
    // true, inflate would return the parent instead, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_ecr_touch, parent, false);
    // addView is called on parent, so passing true with a null parent fails here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be the layout's root and not a child, because children are searched below it
   * and the root itself is cast.
   */
  @NonNull
  public static ActivityEcrTouchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      // Each step writes its id into id before searching. For example, if the two Bluetooth
      // buttons are present but btn_wifi_nfc_client is missing, the block is left with id holding
      // btn_wifi_nfc_client's id, and the remaining eleven views are never searched.
      id = R.id.btn_bluetooth_nfc_client;
      MaterialButton btnBluetoothNfcClient = ViewBindings.findChildViewById(rootView, id);
      if (btnBluetoothNfcClient == null) {
        break missingId;
      }

      id = R.id.btn_bluetooth_nfc_server;
      MaterialButton btnBluetoothNfcServer = ViewBindings.findChildViewById(rootView, id);
      if (btnBluetoothNfcServer == null) {
        break missingId;
      }

      id = R.id.btn_wifi_nfc_client;
      MaterialButton btnWifiNfcClient = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiNfcClient == null) {
        break missingId;
      }

      id = R.id.btn_wifi_nfc_server;
      MaterialButton btnWifiNfcServer = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiNfcServer == null) {
        break missingId;
      }

      id = R.id.card_bluetooth;
      MaterialCardView cardBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (cardBluetooth == null) {
        break missingId;
      }

      id = R.id.card_wifi;
      MaterialCardView cardWifi = ViewBindings.findChildViewById(rootView, id);
      if (cardWifi == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_description;
      TextView tvBluetoothDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothDescription == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_icon;
      ImageView tvBluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothIcon == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_title;
      TextView tvBluetoothTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi_description;
      TextView tvWifiDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiDescription == null) {
        break missingId;
      }

      id = R.id.tv_wifi_icon;
      ImageView tvWifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiIcon == null) {
        break missingId;
      }

      id = R.id.tv_wifi_title;
      TextView tvWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTitle == null) {
        break missingId;
      }

      // Built only after every lookup has succeeded; a rootView that is not a NestedScrollView
      // makes this cast throw ClassCastException.
      return new ActivityEcrTouchBinding((NestedScrollView) rootView, btnBluetoothNfcClient,
          btnBluetoothNfcServer, btnWifiNfcClient, btnWifiNfcServer, cardBluetooth, cardWifi,
          tvBluetoothDescription, tvBluetoothIcon, tvBluetoothTitle, tvDescription, tvTitle,
          tvWifiDescription, tvWifiIcon, tvWifiTitle);
    }
    // Resolves the id left behind by the failed step to its resource name, so the message names
    // the view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the caller either gets a binding with every field filled or no binding
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
