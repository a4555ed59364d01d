/*
 * A see-through overlay that repeats its text (attribute text) in slanted bands bandWidth apart,
 * at textSize, over the screen below it. It takes no touches.
 */
package com.pelvelin.sdk.demo.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pelvelin.sdk.demo.R;

public class TordedexWatermark extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final String text;
  private final float bandWidth;

  public TordedexWatermark(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The array is recycled right after the three reads and must not be read afterwards; missing
    // size attributes fall back to 120 and 36 pixels.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TordedexWatermark);
    String value = a.getString(R.styleable.TordedexWatermark_text);
    // A missing text attribute becomes empty, and onDraw then draws nothing.
    text = value == null ? "" : value;
    bandWidth = a.getDimension(R.styleable.TordedexWatermark_bandWidth, 120f);
    paint.setTextSize(a.getDimension(R.styleable.TordedexWatermark_textSize, 36f));
    a.recycle();
    paint.setColor(Color.argb(24, 0, 0, 0));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (text.isEmpty()) {
      return;
    }
    // The horizontal step is the text width plus half the band gap, kept at least 1 so the loop
    // always advances; a 200 px text with bandWidth 120 repeats every 260 px.
    float step = Math.max(paint.measureText(text) + bandWidth / 2, 1f);
    canvas.save();
    // Rows and columns run from minus one size to twice the size, so the text still reaches the
    // corners after the turn of 30 degrees about the centre.
    canvas.rotate(-30f, getWidth() / 2f, getHeight() / 2f);
    for (float y = -getHeight(); y < getHeight() * 2; y += bandWidth) {
      for (float x = -getWidth(); x < getWidth() * 2; x += step) {
        canvas.drawText(text, x, y, paint);
      }
    }
    canvas.restore();
  }
}
