/*
 * Opens an activity only for a logged-in user, judged by a non-empty token from UserManager.
 * Otherwise it opens the login screen, optionally after a toast.
 */
package com.evmera.industrial.cz.base;

import android.content.Context;
import android.content.Intent;

import com.basic.library.utils.UserManager;
import com.basic.library.utils.toast.ToastUtils;

public final class LoginRouter {
    /**
     * @param showMsg 未登录时是否提示
     * @param activityClass 通过[Context.startActivity]启动 activity
     */
    public static final void startActivityIfLoggedIn(Context context, Class<?> activityClass,boolean showMsg) {
        CharSequence token = UserManager.getInstance().getUserInfo().getToken();
        // A null or zero-length token counts as logged out, so an empty token goes to the login
        // branch.
        if (token != null && token.length() != 0) {
            Intent intent = new Intent();
            intent.setClass(context, activityClass);
            context.startActivity(intent);
        } else {
            if(showMsg){
                ToastUtils.showAppToast("请先登录");
            }
            Intent intent = new Intent();
            // The login screen is addressed by a class-name string, so renaming or moving that
            // class breaks this only at run time.
            intent.setClassName(context.getPackageName(), "com.evmera.industrial.cz.login.LoginActivity");
            // NEW_TASK lets the login screen start from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
