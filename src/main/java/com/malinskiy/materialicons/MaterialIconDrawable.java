/*
 * Draws a single icon-font glyph as a Drawable. The paint is set up once with the Iconify
 * typeface, centered alignment and black color. Each draw then sizes the text to the current
 * bounds height and centers the glyph inside them. The alpha a caller sets is kept separately, so
 * setState can halve it for disabled states and restore it later. Color and filter changes go
 * straight to the shared paint.
 */
package com.malinskiy.materialicons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

public class MaterialIconDrawable extends Drawable
{
  private int alpha = 255;
  private final Context context;
  private final Iconify.IconValue icon;
  /**
   * This stays -1, so both intrinsic getters report no intrinsic size and the drawable takes
   * whatever bounds it is given.
   */
  private int intrinsicSize = -1;
  private TextPaint paint;
  
  public MaterialIconDrawable(Context context, Iconify.IconValue icon)
  {
    this.context = context;
    this.icon = icon;
    this.paint = new TextPaint();
    this.paint.setTypeface(Iconify.getTypeface(context));
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setTextAlign(Paint.Align.CENTER);
    this.paint.setUnderlineText(false);
    this.paint.setColor(Color.BLACK);
    this.paint.setAntiAlias(true);
  }
  
  @Override
  public void clearColorFilter()
  {
    this.paint.setColorFilter(null);
  }
  
  @Override
  public void draw(Canvas canvas)
  {
    // Text size follows the bounds height, so the glyph is rescaled to the view on every draw.
    this.paint.setTextSize(getBounds().height());
    Rect textBounds = new Rect();
    String text = String.valueOf(this.icon.character);
    this.paint.getTextBounds(text, 0, 1, textBounds);
    // vertically center the glyph inside the bounds
    float y = (0.0F + textBounds.height() + (getBounds().height() - textBounds.height()) / 2.0F) - textBounds.bottom;
    float x = getBounds().width() / 2.0F;
    canvas.drawText(text, x, y, this.paint);
  }
  
  @Override
  public int getIntrinsicHeight()
  {
    return this.intrinsicSize;
  }
  
  @Override
  public int getIntrinsicWidth()
  {
    return this.intrinsicSize;
  }
  
  @Override
  public int getOpacity()
  {
    return PixelFormat.TRANSLUCENT;
  }
  
  @Override
  public boolean isStateful()
  {
    // Returning true tells the framework to pass view state changes to setState, which is what
    // drives the disabled dimming.
    return true;
  }
  
  public MaterialIconDrawable setColorResource(int colorRes)
  {
    this.paint.setColor(this.context.getResources().getColor(colorRes));
    invalidateSelf();
    return this;
  }
  
  @Override
  public void setAlpha(int alpha)
  {
    // The caller's value is stored so setState can derive the disabled alpha from it, rather than
    // from a paint alpha that may already be halved.
    this.alpha = alpha;
    this.paint.setAlpha(alpha);
  }
  
  @Override
  public void setColorFilter(ColorFilter colorFilter)
  {
    this.paint.setColorFilter(colorFilter);
  }
  
  @Override
  public boolean setState(int[] stateSet)
  {
    int oldAlpha = this.paint.getAlpha();
    int newAlpha;
    // half the alpha when the state is not enabled
    if (Utils.isEnabled(stateSet)) {
      newAlpha = this.alpha;
    } else {
      newAlpha = this.alpha / 2;
    }
    this.paint.setAlpha(newAlpha);
    // The return is true only when the alpha actually changed, which tells the caller whether a
    // redraw is needed. For example, a base of 255 while disabled gives 127 and returns true the
    // first time, then false on repeats.
    return newAlpha != oldAlpha;
  }
}
