/*
 * Binds the activity_trans layout to typed references for the same ten views, with the same IDs
 * and types, that ActivityTimingTransBinding exposes: four LED images, an NFC flag image, the LED
 * container and four text views under a LinearLayout root. inflate creates the tree and hands it
 * to bind. bind resolves each child in order and returns a binding only when all are present;
 * otherwise it throws a NullPointerException that names the first missing ID.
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

public final class ActivityTransBinding implements ViewBinding {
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

  /**
   * Typed as LinearLayout, so the lookup in bind throws ClassCastException if a different view
   * class carries this ID.
   */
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

  private ActivityTransBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLed1,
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
  public static ActivityTransBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and without parent-derived layout
    // params, and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided separately below; attachToParent true with a null parent throws from
    // addView instead of being ignored.
    View root = inflater.inflate(R.layout.activity_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for reporting. With ivLed3 and tvMessage1 both absent, the block breaks
      // at ivLed3 with id holding R.id.ivLed3, and tvMessage1 is never looked up.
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

      // Only reached once all ten views are found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityTransBinding((LinearLayout) rootView, ivLed1, ivLed2, ivLed3, ivLed4,
          ivNfcFlag, llLed, tvAmount, tvMessage1, tvMessage2, tvTitle);
    }
    // The first missing ID's resource name becomes part of the message, so the exception pinpoints
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
