/*
 * Supplies a size of 6dp as a Kotlin Function0, converted to pixels with the given
 * TabLayoutLarge's context and recomputed on each invoke.
 */
package com.evmera.industrial.cz.view;

import com.basic.library.utils.WindowUtils;

import kotlin.jvm.functions.Function0;

final class TabLayoutDimen implements Function0<Integer> {
    final TabLayoutLarge tabLayout;

    TabLayoutDimen(TabLayoutLarge tabLayoutLarge) {
        tabLayout = tabLayoutLarge;
    }

    @Override
    public final Integer invoke() {
        return WindowUtils.dp2px(tabLayout.getContext(), 6.0f);
    }
}
