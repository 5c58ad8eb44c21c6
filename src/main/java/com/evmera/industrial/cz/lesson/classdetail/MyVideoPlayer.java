/*
 * Uses the GSY standard player with its own layout, my_video_layout, and exposes that layout's
 * progress bar.
 */
package com.evmera.industrial.cz.lesson.classdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evmera.industrial.cz.R;

public final class MyVideoPlayer extends StandardGSYVideoPlayer {
    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public int getLayoutId() {
        return R.layout.my_video_layout;
    }

    /**
     * Looks the bar up through getCurrentPlayer(), so the result comes from whichever player
     * instance is current, which may not be this view.
     */
    public final SeekBar getSeekBar() {
        return (SeekBar) getCurrentPlayer().findViewById(R.id.progress);
    }
}
