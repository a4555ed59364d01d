/*
 * Holds non-null references to the views of the activity_scan_customer_demo layout: three
 * ImageViews, a Button, a LinearLayout, a MaxHeightScrollView, a PreviewTextureView and two
 * TextViews. inflate builds the tree and hands it to bind, or bind is called on an existing tree.
 * bind checks the children in a fixed order and throws for the first one that is absent. The root
 * also serves as contentParent, so that field and getRoot return the same ConstraintLayout.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;
import com.pelvelin.sdk.demo.view.MaxHeightScrollView;
import com.tordedex.financial.scanner.PreviewTextureView;

public final class ActivityScanCustomerDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final Button btnSingleScan;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * This is the same object as rootView, not a separate child; bind assigns it from the root.
   */
  @NonNull
  public final ConstraintLayout contentParent;

  @NonNull
  public final MaxHeightScrollView layoutScanResult;

  @NonNull
  public final PreviewTextureView textureView;

  @NonNull
  public final TextView tvScanResult;

  @NonNull
  public final TextView tvTotal;

  private ActivityScanCustomerDemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnFlash, @NonNull ImageView btnSettings,
      @NonNull Button btnSingleScan, @NonNull LinearLayout contentContainer,
      @NonNull ConstraintLayout contentParent, @NonNull MaxHeightScrollView layoutScanResult,
      @NonNull PreviewTextureView textureView, @NonNull TextView tvScanResult,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFlash = btnFlash;
    this.btnSettings = btnSettings;
    this.btnSingleScan = btnSingleScan;
    this.contentContainer = contentContainer;
    this.contentParent = contentParent;
    this.layoutScanResult = layoutScanResult;
    this.textureView = textureView;
    this.tvScanResult = tvScanResult;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCustomerDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCustomerDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters, and addView below attaches the root, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_customer_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCustomerDemoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so a break leaves it holding the ID that was not found.
    // For example, if only tv_total is missing, eight lookups succeed and the message names
    // tv_total.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_flash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_single_scan;
      Button btnSingleScan = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleScan == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // contentParent is the root itself, so it gets no ID check. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException after the first five lookups have
      // already passed.
      ConstraintLayout contentParent = (ConstraintLayout) rootView;

      id = R.id.layout_scan_result;
      MaxHeightScrollView layoutScanResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanResult == null) {
        break missingId;
      }

      id = R.id.textureView;
      // findChildViewById returns the view as the variable's type. An ID that belongs to another
      // view class therefore fails with ClassCastException, not with the missing-view error.
      PreviewTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_scan_result;
      TextView tvScanResult = ViewBindings.findChildViewById(rootView, id);
      if (tvScanResult == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ActivityScanCustomerDemoBinding((ConstraintLayout) rootView, btnBack, btnFlash,
          btnSettings, btnSingleScan, contentContainer, contentParent, layoutScanResult,
          textureView, tvScanResult, tvTotal);
    }
    // Reached only through a break; the numeric ID is turned into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
