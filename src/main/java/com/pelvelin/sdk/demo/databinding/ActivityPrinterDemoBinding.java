/*
 * Binds R.layout.activity_printer_demo, a LinearLayout root holding one required Button. inflate
 * builds the tree and passes it to bind, and getRoot returns the root.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;

public final class ActivityPrinterDemoBinding implements ViewBinding
{
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExample1;

  private ActivityPrinterDemoBinding(@NonNull LinearLayout rootView, @NonNull Button btnExample1) {
    this.rootView = rootView;
    this.btnExample1 = btnExample1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the LinearLayout root comes back rather than the parent. addView
    // attaches it afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_printer_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterDemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_example1;
      // The only lookup. If btn_example1 is absent, id already holds it, so the error after the
      // block names it.
      Button btnExample1 = ViewBindings.findChildViewById(rootView, id);
      if (btnExample1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a different root type throws ClassCastException
      // rather than the missing-view error.
      return new ActivityPrinterDemoBinding((LinearLayout) rootView, btnExample1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
