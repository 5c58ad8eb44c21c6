/*
 * Builds, when a Kotlin lazy first asks for it, an image-picker fragment with three image-only
 * slots: the legal representative's ID card front, its back, and the business licence.
 */
package com.evmera.industrial.cz.industrial.certificate.node;

import com.dorlalin.imageSelector.bean.MultiImagesInfo;
import com.dorlalin.imageSelector.ui.MultiImageSelectFragment1;
import com.evmera.industrial.cz.R;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

final class ImageListProvider implements Function0<MultiImageSelectFragment1> {
    /**
     * Holds no state, so this one shared instance can serve every lazy that uses it.
     */
    static final ImageListProvider FACTORY = new ImageListProvider();

    public final MultiImageSelectFragment1 invoke() {
        ArrayList<MultiImagesInfo> list = new ArrayList<>();
        // The three entries differ only in their first argument (1, 2, 3) and their label;
        // MimeType.ofImage() limits each slot to image types.
        list.add(new MultiImagesInfo(1, 3, "法人身份证正面照片", "", 1, false, 0, new ArrayList<>(), 1, true, R.layout.item_pics_head, null, -1, MimeType.ofImage()));
        list.add(new MultiImagesInfo(2, 3, "法人身份证反面照片", "", 1, false, 0, new ArrayList<>(), 1, true, R.layout.item_pics_head, null, -1, MimeType.ofImage()));
        list.add(new MultiImagesInfo(3, 3, "营业执照", "", 1, false, 0, new ArrayList<>(), 1, true, R.layout.item_pics_head, null, -1, MimeType.ofImage()));
        return MultiImageSelectFragment1.Companion.newInstance(list);
    }
}
