/*
 * Binds R.layout.activity_printer, whose root is a ScrollView, and exposes its two
 * TwoLinePreference children as final fields. inflate builds the tree and passes it to bind, which
 * looks up both ids and throws if either is absent.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;
import com.pelvelin.sdk.demo.base.TwoLinePreference;

public final class ActivityPrinterBinding implements ViewBinding
{
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TwoLinePreference btnApiTest;

  @NonNull
  public final TwoLinePreference btnDemo;

  private ActivityPrinterBinding(@NonNull ScrollView rootView, @NonNull TwoLinePreference btnApiTest,
      @NonNull TwoLinePreference btnDemo) {
    this.rootView = rootView;
    this.btnApiTest = btnApiTest;
    this.btnDemo = btnDemo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated ScrollView itself. Attaching, when
    // asked, happens next through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_api_test;
      TwoLinePreference btnApiTest = ViewBindings.findChildViewById(rootView, id);
      if (btnApiTest == null) {
        break missingId;
      }

      id = R.id.btn_demo;
      TwoLinePreference btnDemo = ViewBindings.findChildViewById(rootView, id);
      if (btnDemo == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root that is not a ScrollView fails here
      // with a ClassCastException.
      return new ActivityPrinterBinding((ScrollView) rootView, btnApiTest, btnDemo);
    }
    // Reached only through a break. id still holds btn_api_test or btn_demo, whichever lookup
    // failed first, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
