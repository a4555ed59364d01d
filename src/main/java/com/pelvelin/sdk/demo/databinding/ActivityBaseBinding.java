/*
 * Binds the views of the activity_base layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate builds the tree and hands its root to bind, or bind is given a
 * tree inflated elsewhere. bind resolves every required child by id and throws on the first one
 * missing. The resulting object keeps the root and children unchanged for its whole life.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;
import com.pelvelin.sdk.demo.base.TordedexWatermark;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout baseMain;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TordedexWatermark waterMark;

  private ActivityBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout baseMain,
      @NonNull ImageView ivView, @NonNull FrameLayout layoutContent, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion, @NonNull TordedexWatermark waterMark) {
    this.rootView = rootView;
    // baseMain is the same object as rootView, because bind uses the root itself for it rather
    // than searching for a child.
    this.baseMain = baseMain;
    this.ivView = ivView;
    this.layoutContent = layoutContent;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching waits for the next step; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root stands for baseMain and is never looked up by id; a root that is not a
      // FrameLayout throws ClassCastException here, before any child is checked.
      FrameLayout baseMain = (FrameLayout) rootView;

      id = R.id.iv_view;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.water_mark;
      TordedexWatermark waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      return new ActivityBaseBinding((FrameLayout) rootView, baseMain, ivView, layoutContent,
          tvTitle, tvVersion, waterMark);
    }
    // Reached only through a break, so id holds the first missing view; if both tv_title and
    // tv_version are absent, the message names tv_title because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
