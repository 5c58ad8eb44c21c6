// Stand-in for GSYVideoPlayer GSYVideoControlView: thumbnail, title, back/start/fullscreen controls and the seek bar.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

public abstract class GSYVideoControlView extends GSYVideoView {
    protected final ViewGroup mThumbImageViewLayout;
    protected final TextView mTitleTextView;
    protected final ImageView mBackButton, mFullscreenButton;
    protected final View mStartButton;
    protected final SeekBar mProgressBar;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected LockClickListener mLockClickListener;

    // Views come from getLayoutId()'s layout when it has the ids thumb/title/back/fullscreen/start/progress, else are built here.
    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutId() != 0) inflate(context, getLayoutId(), this);
        // Views the layout lacks are built and added here, while GSYVideoPlayer only looks them up
        // by id in its own layout.
        mThumbImageViewLayout = part("thumb", new FrameLayout(context), LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY);
        TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        mTitleTextView = part("title", title, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        ImageView back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton = part("back", back, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        mFullscreenButton = part("fullscreen", new ImageView(context), LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        ImageView start = new ImageView(context);
        StateListDrawable icon = new StateListDrawable();
        icon.addState(new int[]{android.R.attr.state_selected}, context.getDrawable(android.R.drawable.ic_media_pause));
        icon.addState(new int[0], context.getDrawable(android.R.drawable.ic_media_play));
        start.setImageDrawable(icon);
        mStartButton = part("start", start, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        int progressId = getResources().getIdentifier("progress", "id", context.getPackageName());
        mProgressBar = progressId == 0 ? null : findViewById(progressId);
        if (mProgressBar != null) mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the callback is reported here, with no seek, while GSYVideoPlayer also
                // seeks the media to where the bar was released.
                if (mVideoAllCallBack == null) return;
                if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickSeekbarFullscreen(mUrl, mTitle, GSYVideoControlView.this);
                else mVideoAllCallBack.onClickSeekbar(mUrl, mTitle, GSYVideoControlView.this);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T part(String name, T made, int size, int gravity) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View found = id == 0 ? null : findViewById(id);
        if (found != null) return (T) found;
        addView(made, new LayoutParams(size, size, gravity));
        return made;
    }

    // Start plays from normal, pauses while playing and resumes when paused.
    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
        else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume(false);
        else startPlayLogic();
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : INVISIBLE);
        mStartButton.setSelected(state == CURRENT_STATE_PLAYING);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mTitleTextView.setText(title);
        return super.setUp(url, cacheWithPlay, title);
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    // No media is decoded, so progress is never reported; the listener is kept.
    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    // No lock button is shown, so the listener is kept but never called.
    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }
}
