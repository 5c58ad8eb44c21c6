/*
 * Holds the four category icons that Class1Adapter picks by 1-based category id.
 */
package com.evmera.industrial.cz.lesson;

import com.evmera.industrial.cz.R;

public final class LessonIcons {
    private static Integer[] icons =
            {R.drawable.pic_qrz, R.drawable.pic_zsxx, R.drawable.pic_jnjd, R.drawable.pic_shpx};

    public static Integer[] getIcons() {
        return icons;
    }

}
