package com.basic.library;

/**
 * Data-binding ids the library's title-bar bindings compare against: ZERO is BR._all (a change of the whole
 * object), TWO is the id of the viewModel variable.
 */
public class IntConstants {
    public static final int ZERO = 0;
    public static final int TWO = 2;
}
