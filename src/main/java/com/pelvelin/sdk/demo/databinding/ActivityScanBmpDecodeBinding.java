/*
 * Holds non-null references to the views of the activity_scan_bmp_decode layout. inflate builds
 * the view tree and passes it to bind, or bind is called on a tree that is already inflated. bind
 * finds each required child by ID and either returns a complete binding or throws, so no field is
 * ever left null.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;

public final class ActivityScanBmpDecodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPickImg;

  @NonNull
  public final RadioButton camBack;

  @NonNull
  public final RadioButton camFront;

  @NonNull
  public final RadioGroup chooseCamLayout;

  @NonNull
  public final ImageView decodeImg;

  private ActivityScanBmpDecodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnPickImg,
      @NonNull RadioButton camBack, @NonNull RadioButton camFront,
      @NonNull RadioGroup chooseCamLayout, @NonNull ImageView decodeImg) {
    this.rootView = rootView;
    this.btnPickImg = btnPickImg;
    this.camBack = camBack;
    this.camFront = camFront;
    this.chooseCamLayout = chooseCamLayout;
    this.decodeImg = decodeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBmpDecodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBmpDecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters, and addView below does the attaching,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_bmp_decode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBmpDecodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the missing view; if cam_front is
    // absent, the block exits with id equal to R.id.cam_front.
    missingId: {
      id = R.id.btn_pick_img;
      Button btnPickImg = ViewBindings.findChildViewById(rootView, id);
      if (btnPickImg == null) {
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

      id = R.id.choose_cam_layout;
      RadioGroup chooseCamLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseCamLayout == null) {
        break missingId;
      }

      id = R.id.decode_img;
      ImageView decodeImg = ViewBindings.findChildViewById(rootView, id);
      if (decodeImg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityScanBmpDecodeBinding((LinearLayout) rootView, btnPickImg, camBack,
          camFront, chooseCamLayout, decodeImg);
    }
    // Reached only by a break; getResourceName gives the package:type/entry name of the ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
