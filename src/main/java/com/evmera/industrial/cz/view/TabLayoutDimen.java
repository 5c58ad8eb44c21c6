package com.evmera.industrial.cz.view;

import com.basic.library.utils.WindowUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TabLayoutDimen extends Lambda<Integer> implements Function0<Integer> {
    final TabLayoutLarge tabLayout;

    TabLayoutDimen(TabLayoutLarge tabLayoutLarge) {
        super(0);
        tabLayout = tabLayoutLarge;
    }

    @Override
    public final Integer invoke() {
        return WindowUtils.dp2px(tabLayout.getContext(), 6.0f);
    }
}
