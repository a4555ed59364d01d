/*
 * A clickable settings row with a title and a summary line (layout preference_two_line), set from
 * the titleText and summaryText attributes. A click reports the row's id and view to the
 * preference click listener.
 */
package com.pelvelin.sdk.demo.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvelin.sdk.demo.R;
import com.pelvelin.sdk.demo.databinding.PreferenceTwoLineBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class TwoLinePreference extends FrameLayout {
  private final PreferenceTwoLineBinding binding;
  private Function2<Integer, View, Unit> onPreferenceClickListener;

  public TwoLinePreference(Context context) {
    this(context, null);
  }

  public TwoLinePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    binding = PreferenceTwoLineBinding.inflate(LayoutInflater.from(context), this, true);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TwoLineSettingPreference);
    binding.titleText.setText(a.getString(R.styleable.TwoLineSettingPreference_titleText));
    setSubtitle(a.getString(R.styleable.TwoLineSettingPreference_summaryText));
    a.recycle();
    setClickable(true);
    setOnClickListener(v -> {
      if (onPreferenceClickListener != null) {
        onPreferenceClickListener.invoke(getId(), this);
      }
    });
  }

  public CharSequence getSubtitle() {
    return binding.summaryText.getText();
  }

  /** The summary line; an empty one is hidden. */
  public void setSubtitle(CharSequence subtitle) {
    binding.summaryText.setText(subtitle);
    binding.summaryText.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
  }

  public Function2<Integer, View, Unit> getOnPreferenceClickListener() {
    return onPreferenceClickListener;
  }

  public void setOnPreferenceClickListener(Function2<Integer, View, Unit> listener) {
    onPreferenceClickListener = listener;
  }
}
