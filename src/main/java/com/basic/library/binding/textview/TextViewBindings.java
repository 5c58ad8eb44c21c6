/*
 * Sets all four of a TextView's compound drawables from resource ids in a single call, driven by
 * layout attributes.
 */
package com.basic.library.binding.textview;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public final class TextViewBindings {

    @BindingAdapter(value = {"android:drawableStart", "android:drawableTop", "android:drawableEnd", "android:drawableBottom"}, requireAll = false)
    public static void setDrawables(TextView textView,
                                    int drawableStartId,
                                    int drawableTopId,
                                    int drawableEndId,
                                    int drawableBottomId) {
        // The ids fill the left, top, right and bottom slots in that order, and 0 means no
        // drawable there. An unbound attribute arrives as 0, so its side is cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(
                drawableStartId,
                drawableTopId,
                drawableEndId,
                drawableBottomId
        );
    }

}
