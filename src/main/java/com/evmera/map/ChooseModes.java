package com.evmera.map;

public class ChooseModes
{
  public static final int MODE_NONE = 0;
  public static final int MODE_LIST = 3;
}
