package com.evmera.industrial.cz.my;

import androidx.appcompat.app.AppCompatActivity;

import com.basic.library.base.BaseApplication;
import com.basic.library.utils.toast.ToastUtils;
import com.evmera.industrial.cz.start.PrivacyUrlStore;
import com.dorlalin.appupdatemodular.APPUpdateManager;
import com.dorlalin.appupdatemodular.UpdateUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes update results to the caller's callback and to the view model's loading view; a forced
 * update's close exits the app; the empty methods leave those events unhandled.
 */
public final class UpdateCallback implements APPUpdateManager.UpdateListener {
    final Function1<? super String, Unit> callback;
    final MyViewModel viewModel;
    final AppCompatActivity activity;

    UpdateCallback(Function1<? super String, Unit> callback, MyViewModel viewModel, AppCompatActivity activity) {
        this.callback = callback;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void getPrivacyUrl(String privacyUrl) {
        // Null is stored as "", so the callback never receives null here.
        PrivacyUrlStore.setPrivacyUrl(privacyUrl == null ? "" : privacyUrl);
        this.callback.invoke(PrivacyUrlStore.getPrivacyUrl());
    }

    @Override
    public void loaddingDialogDissmiss() {
        MyViewModel.getUiEvents(this.viewModel).onFinish("");
    }

    @Override
    public void onCheckUpdateFailed(String msg) {
        // Loading is ended before the failure message is shown.
        MyViewModel.getUiEvents(this.viewModel).onFinish("");
        ToastUtils.showAppToast(msg);
    }

    @Override
    public void onForceClose() {
        // A forced update's "退出程序" exits the app, as it does on the start screen
        BaseApplication.getInstance().exitApp();
    }

    @Override
    public void onHasUpdateAndShowDialog(String versionName) {
    }

    @Override
    public void onNoUpdate() {
        UpdateUtils updateUtils = UpdateUtils.INSTANCE;
        // For version name "1.2.0" and code 12, the callback gets "V1.2.0 build12".
        int appVersionCode = updateUtils.getAppVersionCode(this.activity);
        this.callback.invoke("V" + updateUtils.getAppVersionName(this.activity) + " build" + appVersionCode);
    }

    @Override
    public void onUpdateCancle() {
    }

    @Override
    public void onUpdateDialogDismiss() {
    }

    @Override
    public void showLoadingDialog() {
        MyViewModel.getUiEvents(this.viewModel).onStart("");
    }
}
