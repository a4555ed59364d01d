/*
 * Wraps the inflated scan demo layout and exposes each of its 22 required child views as a final
 * typed field, so callers reach them without repeated lookups. Callers either inflate a fresh tree
 * with one of the inflate methods or pass an existing tree to bind, and both routes end in bind,
 * which finds every view by id before the constructor runs. Once built, an instance holds no other
 * state and never changes which views it points to. If any view is absent, no binding is created
 * and a NullPointerException naming that view's resource is thrown instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field always points
 * to a view that was found under the same root.
 */
public final class ActivityScanDefaultDemoBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast from the View handed to bind, so that root must be a
   * ConstraintLayout; every public field below is one of its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAllbarcodeDisenable;

  @NonNull
  public final Button btnAllbarcodeEnable;

  @NonNull
  public final Button btnBarcodeEnableInfo;

  @NonNull
  public final Button btnDisableBarcode;

  @NonNull
  public final Button btnEnableBarcode;

  @NonNull
  public final Button btnOneEnable;

  @NonNull
  public final Button btnStartScan;

  @NonNull
  public final Button btnTwoEnable;

  @NonNull
  public final RadioButton camBack;

  @NonNull
  public final RadioButton camFront;

  @NonNull
  public final FlexboxLayout checkboxContainer;

  @NonNull
  public final RadioGroup chooseCamLayout;

  @NonNull
  public final SwitchCompat closeAfMode;

  @NonNull
  public final RadioButton escanner;

  @NonNull
  public final EditText fixDistance;

  @NonNull
  public final LinearLayout layoutAfControl;

  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final ScrollView layoutBtn;

  @NonNull
  public final LinearLayout layoutFixDistance;

  @NonNull
  public final ConstraintLayout layoutScantypes;

  @NonNull
  public final TextView tvBarcodeEnable;

  @NonNull
  public final TextView tvResult;

  /**
   * Receives every view already found and null-checked by bind, in the same order as the fields,
   * and only stores them.
   */
  private ActivityScanDefaultDemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAllbarcodeDisenable, @NonNull Button btnAllbarcodeEnable,
      @NonNull Button btnBarcodeEnableInfo, @NonNull Button btnDisableBarcode,
      @NonNull Button btnEnableBarcode, @NonNull Button btnOneEnable, @NonNull Button btnStartScan,
      @NonNull Button btnTwoEnable, @NonNull RadioButton camBack, @NonNull RadioButton camFront,
      @NonNull FlexboxLayout checkboxContainer, @NonNull RadioGroup chooseCamLayout,
      @NonNull SwitchCompat closeAfMode, @NonNull RadioButton escanner,
      @NonNull EditText fixDistance, @NonNull LinearLayout layoutAfControl,
      @NonNull LinearLayout layoutBarcode, @NonNull ScrollView layoutBtn,
      @NonNull LinearLayout layoutFixDistance, @NonNull ConstraintLayout layoutScantypes,
      @NonNull TextView tvBarcodeEnable, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnAllbarcodeDisenable = btnAllbarcodeDisenable;
    this.btnAllbarcodeEnable = btnAllbarcodeEnable;
    this.btnBarcodeEnableInfo = btnBarcodeEnableInfo;
    this.btnDisableBarcode = btnDisableBarcode;
    this.btnEnableBarcode = btnEnableBarcode;
    this.btnOneEnable = btnOneEnable;
    this.btnStartScan = btnStartScan;
    this.btnTwoEnable = btnTwoEnable;
    this.camBack = camBack;
    this.camFront = camFront;
    this.checkboxContainer = checkboxContainer;
    this.chooseCamLayout = chooseCamLayout;
    this.closeAfMode = closeAfMode;
    this.escanner = escanner;
    this.fixDistance = fixDistance;
    this.layoutAfControl = layoutAfControl;
    this.layoutBarcode = layoutBarcode;
    this.layoutBtn = layoutBtn;
    this.layoutFixDistance = layoutFixDistance;
    this.layoutScantypes = layoutScantypes;
    this.tvBarcodeEnable = tvBarcodeEnable;
    this.tvResult = tvResult;
  }

  /**
   * Returns the root the binding was built from, which is the view to show or attach; the public
   * fields are all inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityScanDefaultDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, or addView throws
   * NullPointerException. When a parent is given but attachToParent is false, the parent only
   * supplies layout parameters for the root.
   */
  @NonNull
  public static ActivityScanDefaultDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the returned view is the
    // inflated layout's own root rather than the parent, which bind needs in order to search and
    // cast it.
    View root = inflater.inflate(R.layout.activity_scan_default_demo, parent, false);
    // Attaching happens before bind, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and stops at the first one not found, leaving the rest
   * unsearched. For example, if btn_start_scan is missing, the six Button lookups before it
   * succeed, id then holds R.id.btn_start_scan, and the exception names that resource while
   * cam_back and everything after it are skipped. The search covers the descendants of rootView,
   * not rootView itself.
   */
  @NonNull
  public static ActivityScanDefaultDemoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block is left with break on the first null lookup, jumping past the return to
    // the error path; the block can only end by return or break.
    missingId: {
      id = R.id.btn_allbarcode_disenable;
      // findChildViewById is generic, so the result is assigned without a written cast; a view
      // with this id but another type fails with ClassCastException here rather than yielding
      // null.
      Button btnAllbarcodeDisenable = ViewBindings.findChildViewById(rootView, id);
      if (btnAllbarcodeDisenable == null) {
        break missingId;
      }

      id = R.id.btn_allbarcode_enable;
      Button btnAllbarcodeEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnAllbarcodeEnable == null) {
        break missingId;
      }

      id = R.id.btn_barcode_enable_info;
      Button btnBarcodeEnableInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcodeEnableInfo == null) {
        break missingId;
      }

      id = R.id.btn_disable_barcode;
      Button btnDisableBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableBarcode == null) {
        break missingId;
      }

      id = R.id.btn_enable_barcode;
      Button btnEnableBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableBarcode == null) {
        break missingId;
      }

      id = R.id.btn_one_enable;
      Button btnOneEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnOneEnable == null) {
        break missingId;
      }

      id = R.id.btn_start_scan;
      Button btnStartScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScan == null) {
        break missingId;
      }

      id = R.id.btn_two_enable;
      Button btnTwoEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnTwoEnable == null) {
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

      id = R.id.checkboxContainer;
      FlexboxLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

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

      id = R.id.escanner;
      RadioButton escanner = ViewBindings.findChildViewById(rootView, id);
      if (escanner == null) {
        break missingId;
      }

      id = R.id.fix_distance;
      EditText fixDistance = ViewBindings.findChildViewById(rootView, id);
      if (fixDistance == null) {
        break missingId;
      }

      id = R.id.layout_af_control;
      LinearLayout layoutAfControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutAfControl == null) {
        break missingId;
      }

      id = R.id.layout_barcode;
      LinearLayout layoutBarcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      ScrollView layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_fix_distance;
      LinearLayout layoutFixDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutFixDistance == null) {
        break missingId;
      }

      id = R.id.layout_scantypes;
      ConstraintLayout layoutScantypes = ViewBindings.findChildViewById(rootView, id);
      if (layoutScantypes == null) {
        break missingId;
      }

      id = R.id.tv_barcode_enable;
      TextView tvBarcodeEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeEnable == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Runs only when all 22 lookups found a view; the cast of rootView throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivityScanDefaultDemoBinding((ConstraintLayout) rootView,
          btnAllbarcodeDisenable, btnAllbarcodeEnable, btnBarcodeEnableInfo, btnDisableBarcode,
          btnEnableBarcode, btnOneEnable, btnStartScan, btnTwoEnable, camBack, camFront,
          checkboxContainer, chooseCamLayout, closeAfMode, escanner, fixDistance, layoutAfControl,
          layoutBarcode, layoutBtn, layoutFixDistance, layoutScantypes, tvBarcodeEnable, tvResult);
    }
    // id still holds the value of the lookup that failed, so the message names that view;
    // getResourceName gives the package:type/entry form and throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind on every path
    // that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
