/*
 * Binds the scan menu layout, whose root is a ScrollView, and exposes its three TwoLinePreference
 * entries as final fields. Both inflate methods end in bind, which finds all three entries before
 * building the instance and otherwise throws a NullPointerException naming the first absent id.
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

public final class ActivityScanMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TwoLinePreference btnBmpDecode;

  @NonNull
  public final TwoLinePreference btnCustomerDemo;

  @NonNull
  public final TwoLinePreference btnDefaultDemo;

  private ActivityScanMainBinding(@NonNull ScrollView rootView,
      @NonNull TwoLinePreference btnBmpDecode, @NonNull TwoLinePreference btnCustomerDemo,
      @NonNull TwoLinePreference btnDefaultDemo) {
    this.rootView = rootView;
    this.btnBmpDecode = btnBmpDecode;
    this.btnCustomerDemo = btnCustomerDemo;
    this.btnDefaultDemo = btnDefaultDemo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own ScrollView root that
    // bind casts; attaching to parent, which must then be non-null, is done separately afterwards.
    View root = inflater.inflate(R.layout.activity_scan_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run bmp decode, customer demo, then default demo; if btn_customer_demo is missing, id
   * holds its value when the block breaks and btn_default_demo is never searched.
   */
  @NonNull
  public static ActivityScanMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_bmp_decode;
      TwoLinePreference btnBmpDecode = ViewBindings.findChildViewById(rootView, id);
      if (btnBmpDecode == null) {
        break missingId;
      }

      id = R.id.btn_customer_demo;
      TwoLinePreference btnCustomerDemo = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerDemo == null) {
        break missingId;
      }

      id = R.id.btn_default_demo;
      TwoLinePreference btnDefaultDemo = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultDemo == null) {
        break missingId;
      }

      // The cast requires rootView to be a ScrollView; any other root type throws
      // ClassCastException even when all three entries were found.
      return new ActivityScanMainBinding((ScrollView) rootView, btnBmpDecode, btnCustomerDemo,
          btnDefaultDemo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
