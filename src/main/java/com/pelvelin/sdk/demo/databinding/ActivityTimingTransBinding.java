/*
 * Binds the activity_timing_trans layout, a LinearLayout root, to typed fields for four LED
 * images, an NFC flag image, the LED row container and four text views. Both inflate overloads
 * funnel into bind, which resolves every child by ID before constructing the object, so a built
 * binding always holds all ten views. The set of IDs and field types matches ActivityTransBinding;
 * only the layout resource inflated differs.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;

public final class ActivityTimingTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLed1;

  @NonNull
  public final ImageView ivLed2;

  @NonNull
  public final ImageView ivLed3;

  @NonNull
  public final ImageView ivLed4;

  @NonNull
  public final ImageView ivNfcFlag;

  @NonNull
  public final LinearLayout llLed;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the call at the end of bind; most parameters share a type, so
   * swapping two ImageViews or TextViews would compile and silently wire the wrong views.
   */
  private ActivityTimingTransBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLed1,
      @NonNull ImageView ivLed2, @NonNull ImageView ivLed3, @NonNull ImageView ivLed4,
      @NonNull ImageView ivNfcFlag, @NonNull LinearLayout llLed, @NonNull TextView tvAmount,
      @NonNull TextView tvMessage1, @NonNull TextView tvMessage2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLed1 = ivLed1;
    this.ivLed2 = ivLed2;
    this.ivLed3 = ivLed3;
    this.ivLed4 = ivLed4;
    this.ivNfcFlag = ivNfcFlag;
    this.llLed = llLed;
    this.tvAmount = tvAmount;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimingTransBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_width
    // and layout_height are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimingTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches manually below; attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_timing_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimingTransBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. For example, if both tvAmount
      // and tvTitle are absent, the block breaks at tvAmount, id keeps R.id.tvAmount, and only
      // that name is reported.
      id = R.id.ivLed1;
      ImageView ivLed1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLed1 == null) {
        break missingId;
      }

      id = R.id.ivLed2;
      ImageView ivLed2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLed2 == null) {
        break missingId;
      }

      id = R.id.ivLed3;
      ImageView ivLed3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLed3 == null) {
        break missingId;
      }

      id = R.id.ivLed4;
      ImageView ivLed4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLed4 == null) {
        break missingId;
      }

      id = R.id.ivNfcFlag;
      ImageView ivNfcFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivNfcFlag == null) {
        break missingId;
      }

      id = R.id.llLed;
      LinearLayout llLed = ViewBindings.findChildViewById(rootView, id);
      if (llLed == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvMessage1;
      TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tvMessage2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityTimingTransBinding((LinearLayout) rootView, ivLed1, ivLed2, ivLed3, ivLed4,
          ivNfcFlag, llLed, tvAmount, tvMessage1, tvMessage2, tvTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
