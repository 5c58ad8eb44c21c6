// Stand-in for GSYVideoPlayer GSYVideoManager: only the fullscreen back handling.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    // Closes the fullscreen player shown in the context's activity; false when there is none.
    public static boolean backFromWindowFull(Context context) {
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        View full = ((Activity) context).findViewById(android.R.id.content).findViewWithTag(GSYBaseVideoPlayer.FULL_TAG);
        if (full == null) return false;
        ((GSYBaseVideoPlayer) full).onBackFullscreen();
        return true;
    }
}
