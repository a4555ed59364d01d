/*
 * Binds the dialog_scan_mode_setting layout: a LinearLayout root with two autofocus text views,
 * cancel and confirm text views, an EditText for a fixed distance inside its own LinearLayout, and
 * five zoom text views. The binding keeps no state beyond these references and sets no listeners
 * or text. Both inflate overloads end in bind. bind checks all eleven children in declaration
 * order and throws on the first one missing.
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

public final class DialogScanModeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, as are cancel, confirm and the zoom fields. The lookup hands back whatever
   * view has the id, so the layout element must be a TextView or subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnAfAuto;

  @NonNull
  public final TextView btnAfFixed;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etFixDistance;

  @NonNull
  public final LinearLayout layoutFixDistance;

  /**
   * There are five zoom fields, one per view. Their names come from the ids zoom_1x0 to zoom_4x0,
   * with underscores removed and the following character capitalised.
   */
  @NonNull
  public final TextView zoom1x0;

  @NonNull
  public final TextView zoom1x2;

  @NonNull
  public final TextView zoom1x5;

  @NonNull
  public final TextView zoom2x0;

  @NonNull
  public final TextView zoom4x0;

  /**
   * Takes the root and the eleven children in the order bind finds them. Adding a view to the
   * layout means adding a field, a parameter, an assignment and a lookup in bind, all kept in
   * step.
   */
  private DialogScanModeSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAfAuto,
      @NonNull TextView btnAfFixed, @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull EditText etFixDistance, @NonNull LinearLayout layoutFixDistance,
      @NonNull TextView zoom1x0, @NonNull TextView zoom1x2, @NonNull TextView zoom1x5,
      @NonNull TextView zoom2x0, @NonNull TextView zoom4x0) {
    this.rootView = rootView;
    this.btnAfAuto = btnAfAuto;
    this.btnAfFixed = btnAfFixed;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etFixDistance = etFixDistance;
    this.layoutFixDistance = layoutFixDistance;
    this.zoom1x0 = zoom1x0;
    this.zoom1x2 = zoom1x2;
    this.zoom1x5 = zoom1x5;
    this.zoom2x0 = zoom2x0;
    this.zoom4x0 = zoom4x0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so it returns the inflated root rather than
    // parent. Attaching, when asked for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scan_mode_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanModeSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, and the first null leaves id at that view's id. For example,
      // if et_fix_distance is missing, the exception names it and the zoom views are never looked
      // up.
      id = R.id.btn_af_auto;
      TextView btnAfAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnAfAuto == null) {
        break missingId;
      }

      id = R.id.btn_af_fixed;
      TextView btnAfFixed = ViewBindings.findChildViewById(rootView, id);
      if (btnAfFixed == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_fix_distance;
      EditText etFixDistance = ViewBindings.findChildViewById(rootView, id);
      if (etFixDistance == null) {
        break missingId;
      }

      id = R.id.layout_fix_distance;
      LinearLayout layoutFixDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutFixDistance == null) {
        break missingId;
      }

      id = R.id.zoom_1x0;
      TextView zoom1x0 = ViewBindings.findChildViewById(rootView, id);
      if (zoom1x0 == null) {
        break missingId;
      }

      id = R.id.zoom_1x2;
      TextView zoom1x2 = ViewBindings.findChildViewById(rootView, id);
      if (zoom1x2 == null) {
        break missingId;
      }

      id = R.id.zoom_1x5;
      TextView zoom1x5 = ViewBindings.findChildViewById(rootView, id);
      if (zoom1x5 == null) {
        break missingId;
      }

      id = R.id.zoom_2x0;
      TextView zoom2x0 = ViewBindings.findChildViewById(rootView, id);
      if (zoom2x0 == null) {
        break missingId;
      }

      id = R.id.zoom_4x0;
      TextView zoom4x0 = ViewBindings.findChildViewById(rootView, id);
      if (zoom4x0 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; rootView must be a LinearLayout or this
      // cast throws.
      return new DialogScanModeSettingBinding((LinearLayout) rootView, btnAfAuto, btnAfFixed,
          btnCancel, btnConfirm, etFixDistance, layoutFixDistance, zoom1x0, zoom1x2, zoom1x5,
          zoom2x0, zoom4x0);
    }
    // Error path of the labelled block: id holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
