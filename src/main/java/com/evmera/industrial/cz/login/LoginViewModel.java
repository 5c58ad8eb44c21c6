/*
 * Holds the login screen's state as observable fields and runs its two requests: asking for an SMS
 * code and logging in with mobile and code. onPageChanged dispatches clicks by view id. On a
 * successful SMS request, a 60-second countdown starts on the button and codeSent is set. The
 * clear button resets the number and codeSent and asks the activity to empty the code boxes, which
 * a failed login also does. A successful login stores the returned user and dismisses the screen.
 */
package com.evmera.industrial.cz.login;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.basic.library.base.BaseViewModel;
import com.basic.library.bean.DataResult;
import com.basic.library.bean.DataResultNew;
import com.basic.library.bean.UserInfo;
import com.basic.library.net.http.RequestClient;
import com.basic.library.utils.CheckUtils;
import com.basic.library.utils.EncryptUtils;
import com.basic.library.utils.LiveDataBus;
import com.basic.library.utils.UserManager;
import com.basic.library.utils.toast.ToastUtils;
import com.evmera.industrial.cz.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class LoginViewModel extends BaseViewModel {
    /**
     * Button label from string resources, restored when the countdown completes.
     */
    private final String defaultCodeText;
    private ObservableField<String> mobile = new ObservableField<>("");
    /**
     * 验证码已发送
     */
    private ObservableField<Boolean> codeSent = new ObservableField<>(false);
    /**
     * 倒计时中的button文字
     */
    private ObservableField<String> codeButtonText;
    /**
     * 验证码
     */
    private ObservableField<String> code = new ObservableField<>("");

    public LoginViewModel(@NonNull Application application) {
        super(application);
        String defaultCodeText = application.getResources().getString(R.string.get_yzm);
        this.defaultCodeText = defaultCodeText;
        codeButtonText = new ObservableField<>(defaultCodeText);
    }

    /**
     * 发送验证码
     */
    @SuppressLint("SimpleDateFormat")
    private void sendSmsCode() {
        try {
            // Any exception from key decoding or encryption, checked or not, escapes through
            // sneakyThrow with its original type.
            byte[] keyBytes = EncryptUtils.decodeKey(EncryptUtils.KEY);

            String user_customer_login_prefix = "login";

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            String timeString = formatter.format(new Date());
            // The plaintext is the prefix, a semicolon and the current local time formatted to the
            // second.
            String customer_login = user_customer_login_prefix + ";" + timeString;

            String accToken = EncryptUtils.encrypt(customer_login, keyBytes);

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("mobile", mobile.get());
            // The encrypted text travels under the type key alongside the number.
            map.put("type", accToken);

            RequestClient.getInstance().request(view, "common/request-sms", map, new RequestClient.ResponseCallback<DataResult<?>>() {
                @Override
                public void onSuccess(@NonNull DataResult<?> response) {
                    // The countdown and codeSent change only after the server reports success, so
                    // a failed request leaves the button label untouched.
                    startCountdown();
                    codeSent.set(true);
                    ToastUtils.showAppToast("发送成功");
                }
            });
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }

    /**
     * 验证码发送中,按钮的倒计时
     */
    private void startCountdown() {

        // Emits 1 through 60, the first at once and then one per second. The label shows 60s on
        // subscribe, 59s right after, 0s at the last tick, and onComplete then restores the
        // default.
        Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<Long>() {

                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                // The disposable is passed to view rather than kept here.
                                view.onSubscribe(d);
                                codeButtonText.set("60s");
                            }

                            @Override
                            public void onNext(@NonNull Long tick) {
                                // Remaining seconds are 60 minus the tick: tick 1 shows 59, and
                                // tick 60 shows 0.
                                codeButtonText.set((60 - tick) + "s后重新发送");
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                codeButtonText.set(defaultCodeText);
                            }
                        });
    }

    @Override
    public void onPageChanged(@IdRes int viewID) {
        // Each branch validates before acting, and a failed CheckUtils check skips the request.
        if (viewID == R.id.get_yzm) {
            if (CheckUtils.checkMobile(mobile.get())) {
                sendSmsCode();
            }
        } else if (viewID == R.id.iv_phone_clear_yzm) {
            mobile.set("");
            // Resetting codeSent and posting on the channel makes the activity's observer empty
            // the code view.
            codeSent.set(false);
            LiveDataBus.Companion.getInstance().getChannel("清除验证码").postValue(null);
        } else if (viewID == R.id.btn_login) {
            if (CheckUtils.checkMobile(mobile.get()) && CheckUtils.checkInput(code.get(), "验证码")) {
                login();
            }
        }
    }


    public ObservableField<String> getMobile() {
        return mobile;
    }

    public ObservableField<String> getCodeButtonText() {
        return codeButtonText;
    }

    public ObservableField<String> getCode() {
        return code;
    }

    public ObservableField<Boolean> getCodeSent() {
        return codeSent;
    }

    /**
     * Called from the login button after validation and from the activity's auto-submit once all
     * code boxes are filled, which skips the CheckUtils checks.
     */
    public void login() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", mobile.get());
        map.put("code", code.get());
        RequestClient.getInstance().request(view, "login/mobile", map, new RequestClient.ResponseCallback<DataResultNew<UserInfo>>() {
            @Override
            public void onError(Throwable e) {
                // super keeps the callback's default error handling, after which the code boxes
                // are cleared for re-entry.
                super.onError(e);
                LiveDataBus.Companion.getInstance().getChannel("清除验证码").postValue(null);
            }

            @Override
            public void onSuccess(@NonNull DataResultNew<UserInfo> response) {
                // The user data is saved before the page is dismissed.
                UserManager.getInstance().saveUserInfo(response.getData());
                dismissUiEvent();
            }
        });
    }

    /**
     * 原样重新抛出异常,无需声明受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is rethrown as-is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
