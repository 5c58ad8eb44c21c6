/*
 * Splash screen that shows an ad image and checks for an app update, then counts down a skip
 * button before entering MainActivity. Only update outcomes start the countdown: no update, a
 * cancelled or failed check, or a restart after the update dialog closed. The countdown's end or a
 * skip tap calls checkPrivacyAndEnter. That method opens main if consent is stored, shows a notice
 * and then opens main if no privacy URL came back, and otherwise shows the consent dialog.
 * jumpedToMain keeps main from opening twice.
 */
package com.evmera.industrial.cz.start;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.basic.library.base.AppDirs;
import com.basic.library.base.BaseApplication;
import com.basic.library.base.BaseViewModel;
import com.basic.library.command.ReplyCommand;
import com.basic.library.utils.SpUtils;
import com.basic.library.utils.toast.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityStartBinding;
import com.evmera.industrial.cz.main.MainActivity;
import com.evmera.industrial.cz.push.AppInitializer;
import com.dorlalin.appupdatemodular.APPUpdateManager;
import com.dorlalin.appupdatemodular.privacy.PrivacyAgreeDFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.TimeUnit;

public final class StartActivity extends AppBaseActivity<ActivityStartBinding, BaseViewModel> {

    /**
     * Handle of the running countdown. It is disposed on a skip tap and in onDestroy, so its
     * completion cannot enter main again or touch a destroyed screen.
     */
    private Disposable countdownDisposable;
    /**
     * Set when the update dialog closes; onRestart then starts the countdown once and clears it.
     */
    private boolean pendingCountdown;
    private boolean jumpedToMain;
    /**
     * Seconds left on the countdown. Each tick lowers it, so a later startCountdown call begins
     * from the remaining count.
     */
    private long countdownSeconds = 3;

    public long getCountdownSeconds() {
        return countdownSeconds;
    }

    public void setJumpedToMain(boolean jumpedToMain) {
        this.jumpedToMain = jumpedToMain;
    }

    public boolean getJumpedToMain() {
        return jumpedToMain;
    }

    public void setCountdownSeconds(long countdownSeconds) {
        this.countdownSeconds = countdownSeconds;
    }

    @Override
    protected void onNoDoubleClick(View v) {
        // Stopping the countdown first keeps onComplete from calling checkPrivacyAndEnter again
        // after this tap.
        if (countdownDisposable != null)
            countdownDisposable.dispose();
        checkPrivacyAndEnter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public int getVariableId() {
        return BR.vm;
    }

    @Override
    protected void initData() {
        // Launched again on top of an existing task: close this duplicate start screen
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The skip button's click reaches the view model's page change: hand it on to onClick
        viewModel.pageChangeCommand = new ReplyCommand<>(id -> onClick(findViewById(id)));
        APPUpdateManager.INSTANCE.setDebugMode(false);
        loadAdImage();
        checkUpdate();
    }

    @Override
    public void onBackPressed() {
        // Besides finishing this screen, this exits the whole app.
        super.onBackPressed();
        BaseApplication.getInstance().exitApp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its ticks don't reach this screen's views after destroy.
        if (countdownDisposable != null)
            countdownDisposable.dispose();
        APPUpdateManager.INSTANCE.unRegist();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes a countdown held back while the update dialog was showing; clearing the flag
        // keeps later restarts from starting another.
        if (pendingCountdown) {
            startCountdown(countdownSeconds);
            pendingCountdown = false;
        }
    }

    private void loadAdImage() {
        APPUpdateManager.INSTANCE.registAdImage(this, new APPUpdateManager.GetAdImageListener() {
            @Override
            public void onGet(String url, boolean volume) {
                // The volume flag only decides whether the ad view shows; the image loads into it
                // either way.
                if (volume) {
                    findViewById(R.id.iv_ad).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.iv_ad).setVisibility(View.GONE);
                }
                Glide.with(StartActivity.this).load(url).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) findViewById(R.id.iv_ad));
            }
        });
    }

    private boolean isPrivacyAgreed() {
        // Consent flag under the "privacy" key in package-named preferences; it stays false until
        // PrivacyResultCallback stores true.
        return SpUtils.getBoolean(AppDirs.packageName,
                "privacy", false);
    }

    private void startCountdown(long seconds) {
        // Emits 1 to seconds, the first at once and then one per second. With 3, the label shows
        // 3s on subscribe, then 2s, 1s and 0s at 0, 1 and 2 seconds, and completion follows the
        // last tick.
        Observable.intervalRange(1, seconds, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        findViewById(R.id.btn_start).setVisibility(View.VISIBLE);
                        ((Button) findViewById(R.id.btn_start)).setText("跳过 " + seconds + "s");
                        countdownDisposable = d;
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(Long tick) {
                        Log.e("Observable", String.valueOf(tick));
                        ((Button) findViewById(R.id.btn_start)).setText("跳过 " + (seconds - tick) + "s");
                        // Stores the remainder, so tick 2 of 3 leaves 1.
                        setCountdownSeconds(seconds - tick);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        checkPrivacyAndEnter();
                    }
                });
    }

    private void checkUpdate() {
        APPUpdateManager.INSTANCE.registeUpdate(this, true, new APPUpdateManager.UpdateListener() {
            @Override
            public void onCheckUpdateFailed(String msg) {
                // A failed check still lets the user in after the countdown.
                ToastUtils.showAppToast("请求失败：" + msg);
                startCountdown(countdownSeconds);

            }

            @Override
            public void onHasUpdateAndShowDialog(String versionName) {
            }

            @Override
            public void onForceClose() {
                BaseApplication.getInstance().exitApp();
            }

            @Override
            public void onUpdateCancle() {
                startCountdown(countdownSeconds);
            }

            @Override
            public void onNoUpdate() {
                startCountdown(countdownSeconds);
            }

            @Override
            public void showLoadingDialog() {
            }

            @Override
            public void loaddingDialogDissmiss() {
            }

            @Override
            public void onUpdateDialogDismiss() {
                // The countdown doesn't start here; it waits for onRestart, which checks this
                // flag.
                pendingCountdown = true;
            }

            @Override
            public void getPrivacyUrl(String privacyUrl) {
                // Null becomes empty so that the length test in checkPrivacyAndEnter can read it.
                PrivacyUrlStore.setPrivacyUrl(privacyUrl == null ? "" : privacyUrl);
            }
        });
    }

    private void checkPrivacyAndEnter() {
        if (isPrivacyAgreed()) {
            // Runs on every call that finds consent, before the jump guard.
            AppInitializer.init(getApplicationContext());
            // Only the first call that gets here opens main and closes this screen.
            if (jumpedToMain) return;
            jumpedToMain = true;
            navigateTo(MainActivity.class);
            finish();
        } else if (PrivacyUrlStore.getPrivacyUrl().length() == 0) {
            // With no URL to show, main opens after this notice is dismissed without storing
            // consent, so the next launch asks again if a URL then arrives.
            new AlertDialog.Builder(this)
                    .setTitle("未获取到隐私协议")
                    .setMessage("部分功能可能无法正常使用")
                    .setOnDismissListener(di -> {
                        if (jumpedToMain) return;
                        jumpedToMain = true;
                        navigateTo(MainActivity.class);
                        finish();
                    })
                    .show();
        } else {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        // The dialog gets the stored URL and reports the user's choice to PrivacyResultCallback.
        PrivacyAgreeDFragment.getInstance()
                .setAgreeMentUrl(PrivacyUrlStore.getPrivacyUrl())
                .setListener(new PrivacyResultCallback())
                .showNow(getSupportFragmentManager(), "");
    }

    /**
     * Adapts the consent dialog's Kotlin Function1 listener: invoke unboxes the choice and passes
     * it on.
     */
    private final class PrivacyResultCallback implements Function1<Boolean, Unit> {
        public void onPrivacyResult(boolean agreed) {
            if (agreed) {
                SpUtils.putBoolean(AppDirs.packageName,
                        "privacy", true);
                // With the flag now saved, this rerun takes the consent branch and opens main.
                checkPrivacyAndEnter();
            } else {
                BaseApplication.getInstance().exitApp();
            }
        }

        @Override
        public Unit invoke(Boolean agreed) {
            onPrivacyResult(agreed.booleanValue());
            return Unit.INSTANCE;
        }
    }

}
