package com.evmera.industrial.cz.my;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import com.basic.library.base.BaseViewModel;
import com.basic.library.bean.UserInfo;
import com.basic.library.ui.view.LoadingView;
import com.basic.library.utils.UserManager;
import com.dorlalin.appupdatemodular.APPUpdateManager;

import g.q;
import g.w.c.l;

public final class MyViewModel extends BaseViewModel {
    private ObservableField<UserInfo> userInfo;

    public MyViewModel(Application application) {
        super(application);
        // Holds the same ObservableField instance as UserManager, so user changes made there show
        // up here without copying.
        this.userInfo = UserManager.getInstance().userInfo;
    }

    // Gives the update callback access to the protected loading view
    public static final LoadingView getUiEvents(MyViewModel myViewModel) {
        return myViewModel.view;
    }

    /**
     * UpdateCallback drives the loading view and calls back with either the privacy URL or the
     * version text.
     */
    public final void checkUpdate(AppCompatActivity appCompatActivity, l<? super String, q> callback) {
        APPUpdateManager.INSTANCE.registeUpdate(appCompatActivity, true, new UpdateCallback(callback, this, appCompatActivity));
    }

    public final ObservableField<UserInfo> getUserInfo() {
        return this.userInfo;
    }
}
