package com.basic.library.utils;

import android.widget.EditText;

import com.basic.library.utils.toast.ToastUtils;

/**
 * Checks of form input.
 */
public class InputCheckUtils {
    /** True when the field holds more than blanks; otherwise asks the user to fill in the field named label. */
    public static boolean isValid(EditText editText, String label) {
        if (editText.getText().toString().trim().length() > 0) {
            return true;
        }
        ToastUtils.showToast(editText.getContext(), "请输入" + label);
        return false;
    }
}
