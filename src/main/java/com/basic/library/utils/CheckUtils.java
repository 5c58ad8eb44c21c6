/*
 * Each check shows a toast naming the problem and returns false, or returns true without a
 * message.
 */
package com.basic.library.utils;

import com.basic.library.utils.toast.ToastUtils;

/** Checks of form input; a failed check tells the user why. */
public class CheckUtils {
    public static boolean checkMobile(String mobile) {
        // The whole string must be 11 digits starting with 1; a leading +86 fails.
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            ToastUtils.showAppToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    public static boolean checkInput(String value, String label) {
        if (value == null || value.trim().isEmpty()) {
            ToastUtils.showAppToast("请输入" + label);
            return false;
        }
        return true;
    }
}
