/*
 * Holds non-null references to the views of the activity_scan_customer_setting layout, whose root
 * is a ScrollView. The views are a start button, two RadioGroups with their RadioButtons, four
 * SwitchCompat toggles, two EditText fields, two LinearLayouts and a TextView. inflate builds the
 * tree and passes it to bind, or bind is called on a tree already inflated. bind searches for all
 * eighteen children in a fixed order and either returns a binding with every field set or throws
 * for the first one that is absent.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;

public final class ActivityScanCustomerSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnStartDecode;

  @NonNull
  public final RadioButton camBack;

  @NonNull
  public final RadioButton camFront;

  @NonNull
  public final RadioGroup chooseCamLayout;

  @NonNull
  public final SwitchCompat closeAfMode;

  @NonNull
  public final SwitchCompat continuousScan;

  @NonNull
  public final EditText fixDistance;

  @NonNull
  public final LinearLayout layoutFixDistance;

  @NonNull
  public final LinearLayout layoutScanInterval;

  @NonNull
  public final SwitchCompat playNotification;

  @NonNull
  public final EditText scanInterval;

  @NonNull
  public final TextView tvZoomLevel;

  @NonNull
  public final SwitchCompat useLight;

  @NonNull
  public final RadioButton zoom1x0;

  @NonNull
  public final RadioButton zoom1x2;

  @NonNull
  public final RadioButton zoom1x5;

  @NonNull
  public final RadioButton zoom2x0;

  @NonNull
  public final RadioGroup zoomRadioGroup;

  /**
   * Private, so instances only come from bind, after every argument has been found in the layout.
   */
  private ActivityScanCustomerSettingBinding(@NonNull ScrollView rootView,
      @NonNull Button btnStartDecode, @NonNull RadioButton camBack, @NonNull RadioButton camFront,
      @NonNull RadioGroup chooseCamLayout, @NonNull SwitchCompat closeAfMode,
      @NonNull SwitchCompat continuousScan, @NonNull EditText fixDistance,
      @NonNull LinearLayout layoutFixDistance, @NonNull LinearLayout layoutScanInterval,
      @NonNull SwitchCompat playNotification, @NonNull EditText scanInterval,
      @NonNull TextView tvZoomLevel, @NonNull SwitchCompat useLight, @NonNull RadioButton zoom1x0,
      @NonNull RadioButton zoom1x2, @NonNull RadioButton zoom1x5, @NonNull RadioButton zoom2x0,
      @NonNull RadioGroup zoomRadioGroup) {
    this.rootView = rootView;
    this.btnStartDecode = btnStartDecode;
    this.camBack = camBack;
    this.camFront = camFront;
    this.chooseCamLayout = chooseCamLayout;
    this.closeAfMode = closeAfMode;
    this.continuousScan = continuousScan;
    this.fixDistance = fixDistance;
    this.layoutFixDistance = layoutFixDistance;
    this.layoutScanInterval = layoutScanInterval;
    this.playNotification = playNotification;
    this.scanInterval = scanInterval;
    this.tvZoomLevel = tvZoomLevel;
    this.useLight = useLight;
    this.zoom1x0 = zoom1x0;
    this.zoom1x2 = zoom1x2;
    this.zoom1x5 = zoom1x5;
    this.zoom2x0 = zoom2x0;
    this.zoomRadioGroup = zoomRadioGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView given to bind, the top of the tree, for attaching to a window or
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityScanCustomerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCustomerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters are generated for it. Attaching is
    // done by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_customer_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCustomerSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves it holding the ID just looked for. For
    // example, if zoom_2x0 is absent, the sixteen earlier lookups succeed, id equals
    // R.id.zoom_2x0, and zoomRadioGroup is never searched.
    missingId: {
      id = R.id.btn_start_decode;
      Button btnStartDecode = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDecode == null) {
        break missingId;
      }

      id = R.id.cam_back;
      RadioButton camBack = ViewBindings.findChildViewById(rootView, id);
      if (camBack == null) {
        break missingId;
      }

      id = R.id.cam_front;
      RadioButton camFront = ViewBindings.findChildViewById(rootView, id);
      if (camFront == null) {
        break missingId;
      }

      // These three ID names also appear in activity_scan_bmp_decode, so their R.id values match,
      // but each binding searches only within its own root.
      id = R.id.choose_cam_layout;
      RadioGroup chooseCamLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseCamLayout == null) {
        break missingId;
      }

      id = R.id.close_af_mode;
      SwitchCompat closeAfMode = ViewBindings.findChildViewById(rootView, id);
      if (closeAfMode == null) {
        break missingId;
      }

      id = R.id.continuous_scan;
      SwitchCompat continuousScan = ViewBindings.findChildViewById(rootView, id);
      if (continuousScan == null) {
        break missingId;
      }

      // As with every lookup here, the result is cast to the variable's type, so an ID bound to
      // another view class raises ClassCastException instead of the missing-view error.
      id = R.id.fix_distance;
      EditText fixDistance = ViewBindings.findChildViewById(rootView, id);
      if (fixDistance == null) {
        break missingId;
      }

      id = R.id.layout_fix_distance;
      LinearLayout layoutFixDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutFixDistance == null) {
        break missingId;
      }

      id = R.id.layout_scan_interval;
      LinearLayout layoutScanInterval = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanInterval == null) {
        break missingId;
      }

      id = R.id.play_notification;
      SwitchCompat playNotification = ViewBindings.findChildViewById(rootView, id);
      if (playNotification == null) {
        break missingId;
      }

      id = R.id.scan_interval;
      EditText scanInterval = ViewBindings.findChildViewById(rootView, id);
      if (scanInterval == null) {
        break missingId;
      }

      id = R.id.tv_zoom_level;
      TextView tvZoomLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomLevel == null) {
        break missingId;
      }

      id = R.id.use_light;
      SwitchCompat useLight = ViewBindings.findChildViewById(rootView, id);
      if (useLight == null) {
        break missingId;
      }

      id = R.id.zoom_1x0;
      RadioButton zoom1x0 = ViewBindings.findChildViewById(rootView, id);
      if (zoom1x0 == null) {
        break missingId;
      }

      id = R.id.zoom_1x2;
      RadioButton zoom1x2 = ViewBindings.findChildViewById(rootView, id);
      if (zoom1x2 == null) {
        break missingId;
      }

      id = R.id.zoom_1x5;
      RadioButton zoom1x5 = ViewBindings.findChildViewById(rootView, id);
      if (zoom1x5 == null) {
        break missingId;
      }

      id = R.id.zoom_2x0;
      RadioButton zoom2x0 = ViewBindings.findChildViewById(rootView, id);
      if (zoom2x0 == null) {
        break missingId;
      }

      // This is the last lookup, so a missing group is only reported once all four zoom buttons
      // and every earlier view have been found.
      id = R.id.zoom_radioGroup;
      RadioGroup zoomRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (zoomRadioGroup == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top view is not a ScrollView
      // fails here with ClassCastException, after all eighteen children were found.
      return new ActivityScanCustomerSettingBinding((ScrollView) rootView, btnStartDecode, camBack,
          camFront, chooseCamLayout, closeAfMode, continuousScan, fixDistance, layoutFixDistance,
          layoutScanInterval, playNotification, scanInterval, tvZoomLevel, useLight, zoom1x0,
          zoom1x2, zoom1x5, zoom2x0, zoomRadioGroup);
    }
    // Reached only by a break; getResourceName yields the package:type/entry form of the ID for
    // the message, for example one ending in id/zoom_2x0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
