package com.malinskiy.materialicons;

public final class R$attr
{
  public static final int hacky_preview = 0x7F0401A3;
  
  private R$attr()
  {
  }
}
