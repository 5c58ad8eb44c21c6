// Stand-in for GSYVideoPlayer GSYBaseVideoPlayer: fullscreen copy of the player over the activity content.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    public static final String FULL_TAG = "gsy_fullscreen_player";
    protected int mEnlargeImageRes, mShrinkImageRes;
    private GSYBaseVideoPlayer mFullPlayer, mSmallPlayer;

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnlargeImageRes(int res) {
        mEnlargeImageRes = res;
        updateFullscreenIcon();
    }

    public void setShrinkImageRes(int res) {
        mShrinkImageRes = res;
        updateFullscreenIcon();
    }

    @Override
    public void setIfCurrentIsFullscreen(boolean fullscreen) {
        super.setIfCurrentIsFullscreen(fullscreen);
        updateFullscreenIcon();
    }

    private void updateFullscreenIcon() {
        int res = mIfCurrentIsFullscreen ? mShrinkImageRes : mEnlargeImageRes;
        if (res != 0) mFullscreenButton.setImageResource(res);
    }

    // The fullscreen copy while one is open, else this player.
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    // Adds a new player of the same class over android.R.id.content; it takes over this player's state.
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar and statusBar arguments are ignored here, while GSYVideoPlayer hides the
        // action bar and status bar as these flags ask.
        final GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, AttributeSet.class).newInstance(context, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        full.setTag(FULL_TAG);
        full.mSmallPlayer = this;
        mFullPlayer = full;
        copyState(this, full);
        full.setIfCurrentIsFullscreen(true);
        full.mBackButton.setOnClickListener(v -> full.onBackFullscreen());
        full.mFullscreenButton.setOnClickListener(v -> full.onBackFullscreen());
        ((ViewGroup) getRootView().findViewById(android.R.id.content)).addView(full,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return full;
    }

    // Removes this fullscreen copy, hands its state back to the small player and reports onQuitFullscreen.
    public void onBackFullscreen() {
        GSYBaseVideoPlayer small = mSmallPlayer;
        ((ViewGroup) getParent()).removeView(this);
        copyState(this, small);
        small.mFullPlayer = null;
        mSmallPlayer = null;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, small);
    }

    private static void copyState(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mTitleTextView.setText(from.mTitle);
        to.mSeekOnStart = from.mSeekOnStart;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mLockClickListener = from.mLockClickListener;
        to.mEnlargeImageRes = from.mEnlargeImageRes;
        to.mShrinkImageRes = from.mShrinkImageRes;
        to.setStateAndUi(from.mCurrentState);
    }
}
