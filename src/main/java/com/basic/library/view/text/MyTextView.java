/*
 * TextView that sets a single icon at its start edge from a drawable resource.
 */
package com.basic.library.view.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose leading icon is set by resource id.
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableIcon(int drawableRes) {
        // The start edge is left in LTR and right in RTL; passing 0 removes the icon.
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }
}
