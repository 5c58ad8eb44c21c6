package com.basic.library;

/**
 * The library's data-binding ids: _all is a change of the whole object, viewModel is the title-bar
 * layouts' variable.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 2;
}
