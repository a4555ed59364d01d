/*
 * Binds the activity_timing_trans_result layout, a LinearLayout root, to typed references for two
 * buttons, a status image, a NestedScrollView, eleven text views and five plain View dividers and
 * separators. Callers use either inflate overload or call bind on an existing tree. inflate always
 * delegates to bind, which looks up all twenty children in a fixed order and constructs the
 * binding only when every one was found. A missing child ends binding with a NullPointerException
 * naming that child's resource, so no partly filled instance can exist. Fields are final and set
 * once, so they keep pointing at the same views for the binding's lifetime.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;

public final class ActivityTimingTransResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCallback;

  @NonNull
  public final Button btnTimingStats;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final NestedScrollView scLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardReadSuccessDuration;

  @NonNull
  public final TextView tvConfirmCardTypeDuration;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFailedDesc;

  @NonNull
  public final TextView tvPaidFrom;

  @NonNull
  public final TextView tvPrintReceipt;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvStatus;

  /**
   * Declared as plain View, so any view class at this ID satisfies the lookup, but no
   * subclass-specific methods are reachable through this field.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewPartition;

  @NonNull
  public final View viewSeparator1;

  @NonNull
  public final View viewSeparator2;

  @NonNull
  public final View viewSeparator3;

  /**
   * Twenty-one positional parameters, many of identical type; the order must line up exactly with
   * the argument list at the end of bind, since swapping two TextViews compiles but wires the
   * wrong views.
   */
  private ActivityTimingTransResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCallback, @NonNull Button btnTimingStats, @NonNull ImageView ivStatus,
      @NonNull NestedScrollView scLayout, @NonNull TextView tvAmount, @NonNull TextView tvCardName,
      @NonNull TextView tvCardNumber, @NonNull TextView tvCardReadSuccessDuration,
      @NonNull TextView tvConfirmCardTypeDuration, @NonNull TextView tvDate,
      @NonNull TextView tvFailedDesc, @NonNull TextView tvPaidFrom,
      @NonNull TextView tvPrintReceipt, @NonNull TextView tvSignature, @NonNull TextView tvStatus,
      @NonNull View viewDivider, @NonNull View viewPartition, @NonNull View viewSeparator1,
      @NonNull View viewSeparator2, @NonNull View viewSeparator3) {
    this.rootView = rootView;
    this.btnCallback = btnCallback;
    this.btnTimingStats = btnTimingStats;
    this.ivStatus = ivStatus;
    this.scLayout = scLayout;
    this.tvAmount = tvAmount;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvCardReadSuccessDuration = tvCardReadSuccessDuration;
    this.tvConfirmCardTypeDuration = tvConfirmCardTypeDuration;
    this.tvDate = tvDate;
    this.tvFailedDesc = tvFailedDesc;
    this.tvPaidFrom = tvPaidFrom;
    this.tvPrintReceipt = tvPrintReceipt;
    this.tvSignature = tvSignature;
    this.tvStatus = tvStatus;
    this.viewDivider = viewDivider;
    this.viewPartition = viewPartition;
    this.viewSeparator1 = viewSeparator1;
    this.viewSeparator2 = viewSeparator2;
    this.viewSeparator3 = viewSeparator3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimingTransResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimingTransResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; passing parent still lets the inflater create matching layout
    // params for the root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_timing_trans_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimingTransResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break from anywhere inside this block skips the return and falls through to the throw
    // below, with id still holding the ID that failed.
    missingId: {
      id = R.id.btnCallback;
      // findChildViewById is generic, so this assignment casts implicitly; a view of another class
      // at this ID throws ClassCastException here instead of the missing-view error.
      Button btnCallback = ViewBindings.findChildViewById(rootView, id);
      if (btnCallback == null) {
        break missingId;
      }

      id = R.id.btnTimingStats;
      Button btnTimingStats = ViewBindings.findChildViewById(rootView, id);
      if (btnTimingStats == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.scLayout;
      NestedScrollView scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // If tvCardReadSuccessDuration and tvDate are both absent, the block breaks here with id set
      // to R.id.tvCardReadSuccessDuration. The message names only that view, and tvDate is never
      // searched.
      id = R.id.tvCardReadSuccessDuration;
      TextView tvCardReadSuccessDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCardReadSuccessDuration == null) {
        break missingId;
      }

      id = R.id.tvConfirmCardTypeDuration;
      TextView tvConfirmCardTypeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCardTypeDuration == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFailedDesc;
      TextView tvFailedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedDesc == null) {
        break missingId;
      }

      id = R.id.tvPaidFrom;
      TextView tvPaidFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidFrom == null) {
        break missingId;
      }

      id = R.id.tvPrintReceipt;
      TextView tvPrintReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintReceipt == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewPartition;
      View viewPartition = ViewBindings.findChildViewById(rootView, id);
      if (viewPartition == null) {
        break missingId;
      }

      id = R.id.viewSeparator1;
      View viewSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator1 == null) {
        break missingId;
      }

      id = R.id.viewSeparator2;
      View viewSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator2 == null) {
        break missingId;
      }

      id = R.id.viewSeparator3;
      View viewSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator3 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root's type is first checked
      // by this cast, so a root that is not a LinearLayout throws ClassCastException here.
      return new ActivityTimingTransResultBinding((LinearLayout) rootView, btnCallback,
          btnTimingStats, ivStatus, scLayout, tvAmount, tvCardName, tvCardNumber,
          tvCardReadSuccessDuration, tvConfirmCardTypeDuration, tvDate, tvFailedDesc, tvPaidFrom,
          tvPrintReceipt, tvSignature, tvStatus, viewDivider, viewPartition, viewSeparator1,
          viewSeparator2, viewSeparator3);
    }
    // Converts the numeric ID of the first missing view into its package:type/entry name, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
