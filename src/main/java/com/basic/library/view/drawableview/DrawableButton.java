/*
 * A button-styled DrawableTextView that uses the platform button style by default, reports itself
 * to accessibility as a Button, and always centres text and drawable together.
 */
package com.basic.library.view.drawableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class DrawableButton extends DrawableTextView {

    public DrawableButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public DrawableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after the superclass constructor has read the attributes, so it overrides any
        // drawableIsCenter value given in XML.
        drawableIsCenter = true;
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return Button.class.getName();
    }
}
