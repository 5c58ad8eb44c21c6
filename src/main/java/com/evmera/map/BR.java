package com.evmera.map;

/**
 * The data-binding ids this module's bindings compare against, with the values the app gives them.
 */
public class BR
{
  public static final int _all = 0;
  public static final int vm = 3;
}
