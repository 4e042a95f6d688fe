package com.malinskiy.materialicons;

import android.content.Context;
import android.graphics.Canvas;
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
  private int intrinsicSize = -1;
  private TextPaint paint;
  
  public MaterialIconDrawable(Context paramContext, Iconify.IconValue paramIcon)
  {
    this.context = paramContext;
    this.icon = paramIcon;
    this.paint = new TextPaint();
    this.paint.setTypeface(Iconify.getTypeface(paramContext));
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setTextAlign(Paint.Align.CENTER);
    this.paint.setUnderlineText(false);
    this.paint.setColor(-16777216);
    this.paint.setAntiAlias(true);
  }
  
  @Override
  public void clearColorFilter()
  {
    this.paint.setColorFilter(null);
  }
  
  @Override
  public void draw(Canvas paramCanvas)
  {
    this.paint.setTextSize(getBounds().height());
    Rect localRect = new Rect();
    String str = String.valueOf(this.icon.character);
    this.paint.getTextBounds(str, 0, 1, localRect);
    // vertically center the glyph inside the bounds
    float f = (0.0F + localRect.height() + (getBounds().height() - localRect.height()) / 2.0F) - localRect.bottom;
    Canvas localCanvas = paramCanvas;
    String str2 = str;
    float f2 = getBounds().width() / 2.0F;
    TextPaint localTextPaint = this.paint;
    localCanvas.drawText(str2, f2, f, localTextPaint);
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
    return true;
  }
  
  public MaterialIconDrawable setColorResource(int paramInt)
  {
    this.paint.setColor(this.context.getResources().getColor(paramInt));
    invalidateSelf();
    return this;
  }
  
  @Override
  public void setAlpha(int paramInt)
  {
    this.alpha = paramInt;
    TextPaint localTextPaint = this.paint;
    localTextPaint.setAlpha(paramInt);
  }
  
  @Override
  public void setColorFilter(ColorFilter paramColorFilter)
  {
    this.paint.setColorFilter(paramColorFilter);
  }
  
  @Override
  public boolean setState(int[] paramArrayOfInt)
  {
    int i = this.paint.getAlpha();
    int j;
    // half the alpha when the state is not enabled
    if (Utils.isEnabled(paramArrayOfInt)) {
      j = this.alpha;
    } else {
      j = this.alpha / 2;
    }
    this.paint.setAlpha(j);
    return j != i;
  }
}
