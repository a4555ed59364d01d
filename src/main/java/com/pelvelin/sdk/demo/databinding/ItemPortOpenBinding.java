/*
 * Binds the item_port_open layout: a MaterialCardView root containing a MaterialButton and two
 * TextViews, one for a port name and one for a label. The inflate overloads end in bind. bind
 * looks up the three children in order and either returns the binding or throws
 * NullPointerException naming the first id it could not find.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemPortOpenBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared as MaterialButton, so the layout element with id btn_open_port must be a
   * MaterialButton or subclass. A plain Button there would fail with ClassCastException in bind.
   */
  @NonNull
  public final MaterialButton btnOpenPort;

  /**
   * textPortName and tvPortLabel are both TextViews; their names follow their ids, text_port_name
   * and tv_port_label, rather than a shared prefix.
   */
  @NonNull
  public final TextView textPortName;

  @NonNull
  public final TextView tvPortLabel;

  private ItemPortOpenBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnOpenPort, @NonNull TextView textPortName,
      @NonNull TextView tvPortLabel) {
    this.rootView = rootView;
    this.btnOpenPort = btnOpenPort;
    this.textPortName = textPortName;
    this.tvPortLabel = tvPortLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the card's layout params. Attach stays false so the inflater
    // returns the card, and addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_port_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortOpenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. With btn_open_port present but both
      // text views absent, id stops at R.id.text_port_name.
      id = R.id.btn_open_port;
      MaterialButton btnOpenPort = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPort == null) {
        break missingId;
      }

      id = R.id.text_port_name;
      TextView textPortName = ViewBindings.findChildViewById(rootView, id);
      if (textPortName == null) {
        break missingId;
      }

      id = R.id.tv_port_label;
      TextView tvPortLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPortLabel == null) {
        break missingId;
      }

      // The cast accepts MaterialCardView or a subclass and runs only after all three children
      // were found.
      return new ItemPortOpenBinding((MaterialCardView) rootView, btnOpenPort, textPortName,
          tvPortLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
