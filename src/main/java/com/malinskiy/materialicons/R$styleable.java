package com.malinskiy.materialicons;

public final class R$styleable
{
  public static final int[] IconButton = { 2130968995 };
  public static final int IconButton_hacky_preview = 0;
  public static final int[] IconTextView = { 2130968995 };
  public static final int IconTextView_hacky_preview = 0;
  
  private R$styleable()
  {
  }
}
