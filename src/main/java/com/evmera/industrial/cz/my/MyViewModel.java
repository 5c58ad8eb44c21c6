/*
 * Backs the profile screen. It keeps UserManager's observable user info for binding, and it routes
 * an avatar tap to settings or login based on the current login flag. It also starts an app update
 * check, passing an UpdateCallback that holds this model and the activity. That callback reaches
 * the protected view through the static getUiEvents accessor to show and hide loading around the
 * check.
 */
package com.evmera.industrial.cz.my;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import com.basic.library.base.BaseViewModel;
import com.basic.library.bean.UserInfo;
import com.basic.library.command.ReplyCommand;
import com.basic.library.net.http.RequestListener;
import com.basic.library.utils.UserManager;
import com.dorlalin.appupdatemodular.APPUpdateManager;
import com.evmera.industrial.cz.login.LoginActivity;
import com.evmera.industrial.cz.my.set.MySetActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MyViewModel extends BaseViewModel {
    private ObservableField<UserInfo> userInfo;

    public MyViewModel(Application application) {
        super(application);
        this.userInfo = UserManager.getInstance().getObservableUserInfo();
    }

    // Gives the update callback access to the protected loading view
    public static final RequestListener getUiEvents(MyViewModel myViewModel) {
        return myViewModel.view;
    }

    /**
     * The callback receives either the stored privacy URL or, when no update exists, a version
     * label built as "V" + name + " build" + code, e.g. name 1.2 and code 12 give "V1.2 build12".
     */
    public final void checkUpdate(AppCompatActivity appCompatActivity, Function1<? super String, Unit> callback) {
        APPUpdateManager.INSTANCE.registeUpdate(appCompatActivity, true, new UpdateCallback(callback, this, appCompatActivity));
    }

    // The avatar opens the account settings, or the login screen when logged out
    public final ReplyCommand<Integer> avatarClickCommand = new ReplyCommand<>(id ->
            navigateTo(UserManager.getInstance().getUserInfo().isLogin() ? MySetActivity.class : LoginActivity.class));

    public final ObservableField<UserInfo> getUserInfo() {
        return this.userInfo;
    }
}
