/*
 * Binds the four MotionButton children of the activity_ecr_scan layout, whose root is a
 * ConstraintLayout, to final fields. inflate builds the view tree and passes it to bind. bind
 * finds each button by id and either builds the instance or throws, naming the first id it could
 * not find.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;

@SuppressWarnings("unused")
public final class ActivityEcrScanBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ConstraintLayout to match the cast in bind and returned unchanged
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MotionButton btnConnectClose;

  @NonNull
  public final MotionButton btnSendData;

  @NonNull
  public final MotionButton btnStartMaster;

  @NonNull
  public final MotionButton btnStartSlave;

  private ActivityEcrScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MotionButton btnConnectClose, @NonNull MotionButton btnSendData,
      @NonNull MotionButton btnStartMaster, @NonNull MotionButton btnStartSlave) {
    this.rootView = rootView;
    this.btnConnectClose = btnConnectClose;
    this.btnSendData = btnSendData;
    this.btnStartMaster = btnStartMaster;
    this.btnStartSlave = btnStartSlave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; the root is attached on the next step,
    // and only when attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ecr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcrScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      // The search order is connect_close, send_data, start_master, start_slave. If send_data and
      // start_slave are both absent, only send_data is reported, because the first failed lookup
      // ends the block.
      id = R.id.btn_connect_close;
      MotionButton btnConnectClose = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectClose == null) {
        break missingId;
      }

      id = R.id.btn_send_data;
      MotionButton btnSendData = ViewBindings.findChildViewById(rootView, id);
      if (btnSendData == null) {
        break missingId;
      }

      id = R.id.btn_start_master;
      MotionButton btnStartMaster = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMaster == null) {
        break missingId;
      }

      id = R.id.btn_start_slave;
      MotionButton btnStartSlave = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSlave == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; rootView must be a ConstraintLayout or the
      // cast throws.
      return new ActivityEcrScanBinding((ConstraintLayout) rootView, btnConnectClose, btnSendData,
          btnStartMaster, btnStartSlave);
    }
    // Looks up the name of the id left by the failed lookup so the exception message reads as
    // package:type/entry and not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
