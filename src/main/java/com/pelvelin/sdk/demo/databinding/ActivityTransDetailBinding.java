/*
 * Binds the views of the activity_trans_detail layout: a LinearLayout root holding a button, a
 * status image, a NestedScrollView, nine text views and five plain View fields. Callers either use
 * one of the inflate overloads or call bind on a tree that is already inflated, and both routes
 * end in bind. bind looks up every required child by id and either returns a fully populated
 * binding or throws. The binding holds only final references, so it reflects the views found at
 * bind time.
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

/**
 * Every public field is set once in the constructor and is never null once bind has returned.
 */
public final class ActivityTransDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object passed to bind, narrowed to LinearLayout by
   * the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCallback;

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
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private ActivityTransDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnCallback,
      @NonNull ImageView ivStatus, @NonNull NestedScrollView scLayout, @NonNull TextView tvAmount,
      @NonNull TextView tvCardName, @NonNull TextView tvCardNumber, @NonNull TextView tvDate,
      @NonNull TextView tvFailedDesc, @NonNull TextView tvPaidFrom, @NonNull TextView tvPrintReceipt,
      @NonNull TextView tvSignature, @NonNull TextView tvStatus, @NonNull View viewDivider,
      @NonNull View viewPartition, @NonNull View viewSeparator1, @NonNull View viewSeparator2,
      @NonNull View viewSeparator3) {
    this.rootView = rootView;
    this.btnCallback = btnCallback;
    this.ivStatus = ivStatus;
    this.scLayout = scLayout;
    this.tvAmount = tvAmount;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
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

  /**
   * Shorthand for inflating with no parent and no attach. The root's layout params then come from
   * no parent, and the root stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityTransDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent instead of the inflated root.
    // Attach is therefore always false here and the root is added by hand below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_trans_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and passes them all to the private constructor.
   * rootView must be the layout's root LinearLayout; any other type fails the cast in the return
   * statement with ClassCastException, after all lookups have succeeded.
   */
  @NonNull
  public static ActivityTransDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the error path below. A successful run never
    // reaches that path, because the block ends in a return.
    missingId: {
      // id is set before each lookup so that, when a lookup returns null, it still holds the id
      // that failed. For example, if tvDate is absent, the block exits with id equal to
      // R.id.tvDate, and the lookups from tvFailedDesc onward never run.
      id = R.id.btnCallback;
      Button btnCallback = ViewBindings.findChildViewById(rootView, id);
      if (btnCallback == null) {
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

      // Reached only after all seventeen lookups found a view. Arguments are passed in the same
      // order as the constructor's parameters.
      return new ActivityTransDetailBinding((LinearLayout) rootView, btnCallback, ivStatus,
          scLayout, tvAmount, tvCardName, tvCardNumber, tvDate, tvFailedDesc, tvPaidFrom,
          tvPrintReceipt, tvSignature, tvStatus, viewDivider, viewPartition, viewSeparator1,
          viewSeparator2, viewSeparator3);
    }
    // Turns the numeric id into its resource name, so the message names the missing view (the
    // tvDate entry, say) rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
