/*
 * Binds the timing card reader layout, whose root is a ScrollView, and holds its three buttons,
 * two LinearLayout containers, an inner ConstraintLayout and two text views as final fields.
 * Either inflate method produces the tree and hands it to bind, which checks all eight views in
 * field order and only then calls the private constructor. A missing view stops the process with a
 * NullPointerException naming its resource, so a partly filled binding never exists.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;

public final class ActivityTimingCardReaderBinding implements ViewBinding {
  /**
   * The ScrollView root; main, declared below, is a separate ConstraintLayout found among its
   * descendants, not this root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btStartCheck;

  @NonNull
  public final Button btStopCheck;

  @NonNull
  public final Button btTimingStats;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llInfoContainer;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvResult;

  private ActivityTimingCardReaderBinding(@NonNull ScrollView rootView,
      @NonNull Button btStartCheck, @NonNull Button btStopCheck, @NonNull Button btTimingStats,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llInfoContainer,
      @NonNull ConstraintLayout main, @NonNull TextView tvInfo, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btStartCheck = btStartCheck;
    this.btStopCheck = btStopCheck;
    this.btTimingStats = btTimingStats;
    this.llButton = llButton;
    this.llInfoContainer = llInfoContainer;
    this.main = main;
    this.tvInfo = tvInfo;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimingCardReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimingCardReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root for bind to search;
    // attaching is done afterwards by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_timing_card_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is bt_start_check, bt_stop_check, bt_timing_stats, ll_button, ll_info_container, main,
   * tv_info, tv_result, and the first missing one ends the search. For instance, if
   * ll_info_container is absent, the three buttons and ll_button are found, id holds
   * R.id.ll_info_container, and main, tv_info and tv_result are never searched.
   */
  @NonNull
  public static ActivityTimingCardReaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_start_check;
      Button btStartCheck = ViewBindings.findChildViewById(rootView, id);
      if (btStartCheck == null) {
        break missingId;
      }

      id = R.id.bt_stop_check;
      Button btStopCheck = ViewBindings.findChildViewById(rootView, id);
      if (btStopCheck == null) {
        break missingId;
      }

      id = R.id.bt_timing_stats;
      Button btTimingStats = ViewBindings.findChildViewById(rootView, id);
      if (btTimingStats == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_info_container;
      LinearLayout llInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInfoContainer == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so a view with this id must be a
      // descendant; the root ScrollView itself carrying this id would not match and would be
      // reported as missing.
      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new ActivityTimingCardReaderBinding((ScrollView) rootView, btStartCheck, btStopCheck,
          btTimingStats, llButton, llInfoContainer, main, tvInfo, tvResult);
    }
    // id still holds the failed lookup's value, so the message names that view rather than the
    // last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
