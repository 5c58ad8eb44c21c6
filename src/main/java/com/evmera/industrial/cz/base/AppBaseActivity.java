/*
 * Abstract activity base that adds push and analytics lifecycle calls to BaseActivity and applies
 * an orientation policy each time the screen resumes. PushAgent.onAppStart runs before the parent
 * onCreate. MobclickAgent.onPause runs after the parent onPause. MobclickAgent.onResume runs after
 * the orientation has been applied. Subclasses pick landscape or portrait through
 * setOrientationMode, and the choice takes effect at the next onResume rather than at once.
 */
package com.evmera.industrial.cz.base;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.basic.library.base.BaseActivity;
import com.basic.library.base.BaseViewModel;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * 可继承
 */
public  abstract class AppBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {

    /**
     * Defaults to 0, so a subclass that never calls setOrientationMode is requested in portrait.
     */
    private int orientationMode;
    /**
     * Starts at SCREEN_ORIENTATION_UNSPECIFIED, which is negative, so orientationMode decides
     * unless this holds a real orientation.
     */
    private int fixedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;



    /**
     * Empty so that subclasses which handle no clicks need not override it.
     */
    @Override
    protected void onNoDoubleClick(View v) {

    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onResume() {
        super.onResume();
        // A non-negative fixedOrientation takes precedence. Otherwise mode 1 requests landscape,
        // mode 0 requests portrait, and any other mode leaves it unchanged. It is only set when it
        // differs, so repeated resumes do not re-request it.
        if (this.fixedOrientation >= 0) {
            if (this.getRequestedOrientation() != this.fixedOrientation) {
                this.setRequestedOrientation(this.fixedOrientation);
            }
        } else if (this.orientationMode == 1) {
            if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (this.orientationMode == 0 && this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        MobclickAgent.onResume(this);
    }

    protected final void setOrientationMode(int mode) {
        this.orientationMode = mode;
    }
}
