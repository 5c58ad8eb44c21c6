/*
 * Hosts the SMS-code login screen bound to LoginViewModel. It pre-fills the stored mobile number
 * and starts login once every box of the verification-code view is filled. It empties those boxes
 * whenever the view model posts on the shared LiveDataBus channel. While a code has been sent,
 * back navigation takes two steps, and the progress dialog is shown and hidden around requests
 * through onStart and onFinish.
 */
package com.evmera.industrial.cz.login;

import com.basic.library.bean.UserInfo;
import com.basic.library.utils.ActivityUtils;
import com.basic.library.utils.LiveDataBus;
import com.basic.library.utils.UserManager;
import com.maning.mndialoglibrary.MProgressDialog;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityLoginBinding;
import com.tuo.customview.VerificationCodeView;

public final class LoginActivity extends AppBaseActivity<ActivityLoginBinding, LoginViewModel> {

    public LoginActivity() {
        lightStatusBar = true;
    }

    @Override
    protected void initData() {
        ActivityUtils.init(this);
        findViewById(R.id.titlebar_back).setOnClickListener(v -> LoginActivity.this.onBackPressed());

        // The view model posts null on this channel after a failed login or when the number is
        // cleared, and the observer is tied to this activity's lifecycle.
        LiveDataBus.Companion.getInstance().getChannel("清除验证码")
                .observe(this, o -> {
                    VerificationCodeView codeView = LoginActivity.this.findViewById(R.id.et_log_yzm);
                    codeView.clearInputContent();
                });

        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        String mobile = userInfo.getMobile();
        // When no number is stored, the view model keeps its initial empty string.
        if (mobile != null) {
            this.viewModel.getMobile().set(mobile);
        }
        VerificationCodeView codeView = LoginActivity.this.findViewById(R.id.et_log_yzm);

        codeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void deleteContent() {

            }
            //输入完毕,登录
            @Override
            public void inputComplete() {
                VerificationCodeView codeView = LoginActivity.this.findViewById(R.id.et_log_yzm);
                // Only when the entered length equals the box count is the code copied into the
                // view model and login sent, so the request is never fired with a partial code.
                if (codeView.getInputContent().length() == codeView.getEtNumber()) {
                    viewModel.getCode().set(codeView.getInputContent());
                    viewModel.login();
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int getVariableId() {
        return BR.vm;
    }

    @Override
    public void onStart(String msg) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void onFinish(String msg) {
        MProgressDialog.dismissProgress();
    }

    @Override
    public void onBackPressed() {
        // Boolean.TRUE.equals treats a null value as false. While a code has been sent, the first
        // back press, including the title bar back button, only resets codeSent, and a second
        // press leaves through the default handling.
        if (Boolean.TRUE.equals(viewModel.getCodeSent().get())) {
            viewModel.getCodeSent().set(false);
        } else {
            super.onBackPressed();
        }
    }
}
