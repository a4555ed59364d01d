/*
 * Binds the views of the activity_ecr_qr layout to typed, non-null fields so callers can reach
 * them without looking each one up again. A caller either inflates the layout through one of the
 * inflate overloads, which always hand the new tree to bind, or passes an already inflated root to
 * bind directly. bind looks up each required child by id in a fixed order and builds the instance
 * only when all thirteen are found; otherwise it throws and names the first id it could not find.
 * Once built, the instance holds the same root and child views for its whole life.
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
public final class ActivityEcrQrBinding implements ViewBinding {
  /**
   * The layout's root, typed as NestedScrollView because bind casts the view it receives to that
   * type; getRoot hands back this same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnBluetoothPairCode;

  @NonNull
  public final MaterialButton btnScanQr;

  @NonNull
  public final MaterialButton btnWifiPairCode;

  @NonNull
  public final MaterialCardView cardBluetooth;

  @NonNull
  public final MaterialCardView cardWifi;

  @NonNull
  public final TextView tvBluetoothDescription;

  /**
   * Despite its tv prefix, this field holds an ImageView, which is the type bind looks it up as.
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

  @NonNull
  public final ImageView tvWifiIcon;

  @NonNull
  public final TextView tvWifiTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityEcrQrBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnBluetoothPairCode, @NonNull MaterialButton btnScanQr,
      @NonNull MaterialButton btnWifiPairCode, @NonNull MaterialCardView cardBluetooth,
      @NonNull MaterialCardView cardWifi, @NonNull TextView tvBluetoothDescription,
      @NonNull ImageView tvBluetoothIcon, @NonNull TextView tvBluetoothTitle,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull TextView tvWifiDescription, @NonNull ImageView tvWifiIcon,
      @NonNull TextView tvWifiTitle) {
    this.rootView = rootView;
    this.btnBluetoothPairCode = btnBluetoothPairCode;
    this.btnScanQr = btnScanQr;
    this.btnWifiPairCode = btnWifiPairCode;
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
    return rootView;
  }

  @NonNull
  public static ActivityEcrQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from XML are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcrQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given: the parent only supplies
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_ecr_qr, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it; the
    // Nullable parameter holds only when this flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root of an inflated activity_ecr_qr tree, not one of its children, because the
   * children are searched below rootView and rootView itself is cast to NestedScrollView.
   */
  @NonNull
  public static ActivityEcrQrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      // Lookups run in this order, and each one first stores its id in id. If
      // btn_bluetooth_pair_code is found but btn_scan_qr is not, the break happens with id holding
      // btn_scan_qr's id, and none of the later views are looked up.
      id = R.id.btn_bluetooth_pair_code;
      MaterialButton btnBluetoothPairCode = ViewBindings.findChildViewById(rootView, id);
      if (btnBluetoothPairCode == null) {
        break missingId;
      }

      id = R.id.btn_scan_qr;
      MaterialButton btnScanQr = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQr == null) {
        break missingId;
      }

      id = R.id.btn_wifi_pair_code;
      MaterialButton btnWifiPairCode = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiPairCode == null) {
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

      // All lookups have succeeded at this point; the cast throws ClassCastException if rootView
      // is not a NestedScrollView.
      return new ActivityEcrQrBinding((NestedScrollView) rootView, btnBluetoothPairCode, btnScanQr,
          btnWifiPairCode, cardBluetooth, cardWifi, tvBluetoothDescription, tvBluetoothIcon,
          tvBluetoothTitle, tvDescription, tvTitle, tvWifiDescription, tvWifiIcon, tvWifiTitle);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, of the form
    // package:type/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
