/*
 * Binds the item_timing_detail layout: a CardView root with five TextViews for one timed
 * transaction (card-read duration, card type, card-type confirmation duration, result, time).
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;

/**
 * Instances come only from inflate or bind, since the constructor is private; each field then
 * holds a view found under the root.
 */
public final class ItemTimingDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCardReadSuccessDuration;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvConfirmCardTypeDuration;

  @NonNull
  public final TextView tvTransResult;

  @NonNull
  public final TextView tvTransTime;

  private ItemTimingDetailBinding(@NonNull CardView rootView,
      @NonNull TextView tvCardReadSuccessDuration, @NonNull TextView tvCardType,
      @NonNull TextView tvConfirmCardTypeDuration, @NonNull TextView tvTransResult,
      @NonNull TextView tvTransTime) {
    this.rootView = rootView;
    this.tvCardReadSuccessDuration = tvCardReadSuccessDuration;
    this.tvCardType = tvCardType;
    this.tvConfirmCardTypeDuration = tvConfirmCardTypeDuration;
    this.tvTransResult = tvTransResult;
    this.tvTransTime = tvTransTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only supplies layout params, and attaching
    // happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_timing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimingDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labelled block on null; the return inside is reached only
    // when all five views exist.
    missingId: {
      id = R.id.tvCardReadSuccessDuration;
      TextView tvCardReadSuccessDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCardReadSuccessDuration == null) {
        break missingId;
      }

      // Lookups run in field order, so the first missing view in this order is the one reported.
      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvConfirmCardTypeDuration;
      TextView tvConfirmCardTypeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCardTypeDuration == null) {
        break missingId;
      }

      id = R.id.tvTransResult;
      TextView tvTransResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTransResult == null) {
        break missingId;
      }

      id = R.id.tvTransTime;
      TextView tvTransTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransTime == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout whose root is another type fails here with
      // ClassCastException.
      return new ItemTimingDetailBinding((CardView) rootView, tvCardReadSuccessDuration,
          tvCardType, tvConfirmCardTypeDuration, tvTransResult, tvTransTime);
    }
    // getResourceName turns the id into its full name, such as package:id/tvCardType, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
