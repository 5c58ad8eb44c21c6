/*
 * Builds the picker fragment used by IWantThanksActivity: a single MultiImagesInfo group titled
 * 鸣谢照片 with an empty picture list, wrapped in a one-element list for newInstance. One shared
 * instance serves as the Function0 passed to LazyKt.lazy.
 */
package com.evmera.industrial.cz.industrial.example.thanks;

import com.dorlalin.imageSelector.bean.MultiImagesInfo;
import com.dorlalin.imageSelector.ui.MultiImageSelectFragment1;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

final class PickerFragmentFactory implements Function0<MultiImageSelectFragment1> {
    public static final PickerFragmentFactory instance = new PickerFragmentFactory();

    @Override
    public final MultiImageSelectFragment1 invoke() {
        MultiImagesInfo imagesInfo = new MultiImagesInfo();
        imagesInfo.setPicCount(1);
        imagesInfo.setItemType(3);
        imagesInfo.setTitle("鸣谢照片");
        // Editable, so the group ends in a "+" slot that picks the picture
        imagesInfo.setJudgment(1);
        // Starting from an empty list means no pictures are pre-filled.
        imagesInfo.setPicList(new ArrayList<>());

        ArrayList<MultiImagesInfo> list = new ArrayList<>();
        list.add(imagesInfo);

        // newInstance takes a list of groups, so even one group must be wrapped.
        return MultiImageSelectFragment1.Companion.newInstance(list);
    }
}
