/*
 * Binds the timing detail layout, a LinearLayout root holding a clear button, a RecyclerView, two
 * average-time text views, an empty-state text and two title texts, each kept as a final field.
 * Inflating or binding an existing tree both end in bind, which requires all seven views and
 * builds the instance only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first missing view's resource, and the views after it are not looked up.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;

public final class ActivityTimingDetailBinding implements ViewBinding {
  /**
   * The LinearLayout root given to bind; every public field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAvgCardReadSuccessTime;

  @NonNull
  public final TextView tvAvgConfirmCardTypeTime;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRecordListTitle;

  @NonNull
  public final TextView tvSummaryTitle;

  private ActivityTimingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClearData, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAvgCardReadSuccessTime, @NonNull TextView tvAvgConfirmCardTypeTime,
      @NonNull TextView tvEmpty, @NonNull TextView tvRecordListTitle,
      @NonNull TextView tvSummaryTitle) {
    this.rootView = rootView;
    this.btnClearData = btnClearData;
    this.recyclerView = recyclerView;
    this.tvAvgCardReadSuccessTime = tvAvgCardReadSuccessTime;
    this.tvAvgConfirmCardTypeTime = tvAvgConfirmCardTypeTime;
    this.tvEmpty = tvEmpty;
    this.tvRecordListTitle = tvRecordListTitle;
    this.tvSummaryTitle = tvSummaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root instead of parent, which bind
    // needs to search and cast; parent, if given, only sets layout parameters.
    View root = inflater.inflate(R.layout.activity_timing_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws NullPointerException before any
      // view is checked.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids here are camelCase, matching the field names exactly. Lookups run btnClearData,
   * recyclerView, the two average texts, tvEmpty, then the two titles; if tvEmpty is missing, id
   * equals R.id.tvEmpty when the block breaks, and tvRecordListTitle and tvSummaryTitle are never
   * searched.
   */
  @NonNull
  public static ActivityTimingDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClearData;
      Button btnClearData = ViewBindings.findChildViewById(rootView, id);
      if (btnClearData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAvgCardReadSuccessTime;
      TextView tvAvgCardReadSuccessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgCardReadSuccessTime == null) {
        break missingId;
      }

      id = R.id.tvAvgConfirmCardTypeTime;
      TextView tvAvgConfirmCardTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgConfirmCardTypeTime == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvRecordListTitle;
      TextView tvRecordListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordListTitle == null) {
        break missingId;
      }

      id = R.id.tvSummaryTitle;
      TextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityTimingDetailBinding((LinearLayout) rootView, btnClearData, recyclerView,
          tvAvgCardReadSuccessTime, tvAvgConfirmCardTypeTime, tvEmpty, tvRecordListTitle,
          tvSummaryTitle);
    }
    // id holds the failed lookup's value, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
