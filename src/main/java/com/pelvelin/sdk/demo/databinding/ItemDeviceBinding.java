/*
 * Binds the item_device layout, a MaterialCardView root with a TextView for the device address and
 * a plain View for a status dot. The inflate overloads feed bind, which checks both children in
 * order and throws NullPointerException naming the first missing id.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView deviceAddress;

  /**
   * Typed as a plain View, so only View methods such as background or visibility are available on
   * it without a cast.
   */
  @NonNull
  public final View viewStatusDot;

  private ItemDeviceBinding(@NonNull MaterialCardView rootView, @NonNull TextView deviceAddress,
      @NonNull View viewStatusDot) {
    this.rootView = rootView;
    this.deviceAddress = deviceAddress;
    this.viewStatusDot = viewStatusDot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent given and attachToParent false, the parent only supplies the card's layout
   * params. This suits a caller that adds the card itself.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // device_address is checked before view_status_dot, so if both are missing the exception
      // names device_address.
      id = R.id.device_address;
      TextView deviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddress == null) {
        break missingId;
      }

      id = R.id.view_status_dot;
      View viewStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusDot == null) {
        break missingId;
      }

      // rootView must be the MaterialCardView root; the cast throws ClassCastException for any
      // other view type.
      return new ItemDeviceBinding((MaterialCardView) rootView, deviceAddress, viewStatusDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
