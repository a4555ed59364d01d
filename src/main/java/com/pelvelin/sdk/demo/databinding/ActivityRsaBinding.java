/*
 * Binds R.layout.activity_rsa, whose root is a ConstraintLayout, and holds its buttons, scroll
 * views and text view as final fields. inflate builds the tree and hands it to bind, which looks
 * up each child by id in order and throws on the first one that is absent. The field main is not a
 * child lookup: it is the root itself, so main and getRoot() return the same object.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;

public final class ActivityRsaBinding implements ViewBinding
{
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDecodeDataNoPadding;

  @NonNull
  public final Button btnEncodeDataNoPadding;

  @NonNull
  public final Button btnInjectKeyRsa;

  @NonNull
  public final Button btnReadRsaInfo;

  @NonNull
  public final ScrollView layoutBtn;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScrollView scrollTextRsaInfo;

  @NonNull
  public final TextView textRsaInfo;

  private ActivityRsaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDecodeDataNoPadding, @NonNull Button btnEncodeDataNoPadding,
      @NonNull Button btnInjectKeyRsa, @NonNull Button btnReadRsaInfo, @NonNull ScrollView layoutBtn,
      @NonNull ConstraintLayout main, @NonNull ScrollView scrollTextRsaInfo,
      @NonNull TextView textRsaInfo) {
    this.rootView = rootView;
    this.btnDecodeDataNoPadding = btnDecodeDataNoPadding;
    this.btnEncodeDataNoPadding = btnEncodeDataNoPadding;
    this.btnInjectKeyRsa = btnInjectKeyRsa;
    this.btnReadRsaInfo = btnReadRsaInfo;
    this.layoutBtn = layoutBtn;
    this.main = main;
    this.scrollTextRsaInfo = scrollTextRsaInfo;
    this.textRsaInfo = textRsaInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRsaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself comes back for bind. The parent, if any,
    // only supplies layout parameters until addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rsa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRsaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_decode_data_no_padding;
      Button btnDecodeDataNoPadding = ViewBindings.findChildViewById(rootView, id);
      if (btnDecodeDataNoPadding == null) {
        break missingId;
      }

      id = R.id.btn_encode_data_no_padding;
      Button btnEncodeDataNoPadding = ViewBindings.findChildViewById(rootView, id);
      if (btnEncodeDataNoPadding == null) {
        break missingId;
      }

      id = R.id.btn_inject_key_rsa;
      Button btnInjectKeyRsa = ViewBindings.findChildViewById(rootView, id);
      if (btnInjectKeyRsa == null) {
        break missingId;
      }

      id = R.id.btn_read_rsa_info;
      Button btnReadRsaInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnReadRsaInfo == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      ScrollView layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      // The root is taken directly rather than through findChildViewById, which searches only
      // children and would not match the root's own id. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, and it does so before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups after the root cast still report a missing view through id. For example, if
      // scroll_text_rsa_info is absent, id holds it and text_rsa_info is never searched.
      id = R.id.scroll_text_rsa_info;
      ScrollView scrollTextRsaInfo = ViewBindings.findChildViewById(rootView, id);
      if (scrollTextRsaInfo == null) {
        break missingId;
      }

      id = R.id.text_rsa_info;
      TextView textRsaInfo = ViewBindings.findChildViewById(rootView, id);
      if (textRsaInfo == null) {
        break missingId;
      }

      // rootView is cast again here, but it already passed the same cast above, so this one cannot
      // fail.
      return new ActivityRsaBinding((ConstraintLayout) rootView, btnDecodeDataNoPadding,
          btnEncodeDataNoPadding, btnInjectKeyRsa, btnReadRsaInfo, layoutBtn, main,
          scrollTextRsaInfo, textRsaInfo);
    }
    // Reached only through a break. The first missing id becomes a resource name in the exception
    // message, so the caller never gets a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
