/*
 * A DrawableRadioButton that reports itself to accessibility as a CheckBox and can be unchecked by
 * toggling.
 */
package com.basic.library.view.drawableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class DrawableCheckBox extends DrawableRadioButton {

    public DrawableCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return CheckBox.class.getName();
    }

    @Override
    public void toggle() {
        // RadioButton's own toggle only ever checks. Flipping the state here lets a second tap
        // uncheck the box.
        this.setChecked(!this.isChecked());
    }
}
