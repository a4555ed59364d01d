/*
 * Binds the item_timing_card_detail layout: a CardView root with four TextViews for card type,
 * check duration, check result and check time. Callers either inflate through one of the overloads
 * or bind an existing tree. bind verifies all four children in declaration order and hands them to
 * the private constructor, or throws NullPointerException naming the first missing id. The binding
 * keeps only these final references and sets no text itself.
 */
package com.pelvelin.sdk.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelin.sdk.demo.R;

/**
 * The root is typed as androidx CardView, so getRoot returns a CardView, and bind's cast accepts
 * that class or any subclass.
 */
public final class ItemTimingCardDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvCheckCardDuration;

  @NonNull
  public final TextView tvCheckResult;

  @NonNull
  public final TextView tvCheckTime;

  /**
   * Parameters follow the order of the lookups in bind, which here is alphabetical by id. A new
   * view needs a field, a parameter and a lookup kept in step.
   */
  private ItemTimingCardDetailBinding(@NonNull CardView rootView, @NonNull TextView tvCardType,
      @NonNull TextView tvCheckCardDuration, @NonNull TextView tvCheckResult,
      @NonNull TextView tvCheckTime) {
    this.rootView = rootView;
    this.tvCardType = tvCardType;
    this.tvCheckCardDuration = tvCheckCardDuration;
    this.tvCheckResult = tvCheckResult;
    this.tvCheckTime = tvCheckTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimingCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimingCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflater attach is always false, so the CardView root comes back rather than parent; passing
    // parent still gives the card layout params from it.
    View root = inflater.inflate(R.layout.item_timing_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimingCardDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If tvCardType is present but tvCheckCardDuration is not, the second check breaks out with
      // id set to R.id.tvCheckCardDuration, and the remaining two lookups are skipped.
      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvCheckCardDuration;
      TextView tvCheckCardDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCardDuration == null) {
        break missingId;
      }

      id = R.id.tvCheckResult;
      TextView tvCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckResult == null) {
        break missingId;
      }

      id = R.id.tvCheckTime;
      TextView tvCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTime == null) {
        break missingId;
      }

      return new ItemTimingCardDetailBinding((CardView) rootView, tvCardType,
          tvCheckCardDuration, tvCheckResult, tvCheckTime);
    }
    // Converts the failed id to its resource name for the message; id always holds the last id
    // assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
