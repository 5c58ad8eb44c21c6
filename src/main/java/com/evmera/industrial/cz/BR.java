package com.evmera.industrial.cz;

/**
 * The app's data-binding ids, as the mapper names them.
 */
public class BR {
    public static final int _all = 0;
    public static final int info = 1;
    public static final int viewModel = 2;
    public static final int vm = 3;
}
