/*
 * Plays one video from a path passed in its arguments and keeps the user from seeking past the
 * furthest point reached so far. onCreate reads the path, and initView builds and configures the
 * player, then starts playback by clicking its start button. A callback object reacts to
 * preparation, completion, leaving fullscreen and seek-bar taps. A progress listener raises
 * maxPosition, which both seek-bar callbacks clamp to. Pause and resume follow the fragment's
 * lifecycle, and onDestroy releases the player only after preparation has run, then releases the
 * orientation listener.
 */
package com.evmera.industrial.cz.industrial.education;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.basic.library.base.AppDirs;
import com.basic.library.base.BaseViewModel;
import com.basic.library.utils.SpUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentVideoBinding;
import com.evmera.industrial.cz.lesson.classdetail.MyVideoPlayer;

import java.io.File;

/**
 * 视频播放
 */
public final class Video2Fragment extends AppBaseFragment<FragmentVideoBinding, BaseViewModel> {

    /**
     * Single shared factory; newInstance is the way to pass a path, which is stored under the key
     * path in the arguments bundle.
     */
    public static final Factory FACTORY = new Factory();

    /**
     * Empty until onCreate reads the arguments, and stays empty if no path argument was given.
     */
    private String videoPath = "";
    /**
     * Read once when the fragment object is constructed, defaulting to true when nothing is stored
     * under WIFI; later changes to that preference affect only new instances.
     */
    private boolean showWifiTip = SpUtils.getBoolean(AppDirs.packageName, "WIFI", true);
    /**
     * Stays null if initPlayer found no view, which is why every use goes through a null check.
     */
    private OrientationUtils orientationUtils;
    /**
     * Becomes true only inside onPrepared, so onDestroy releases the player only after onPrepared
     * has run.
     */
    private boolean needRelease;

    /**
     * Highest progress value seen by the progress listener; it only grows and is the ceiling for
     * seek-bar taps. Example: after playing to 40, a tap landing at 70 is set back to 40, while a
     * tap at 25 stays.
     */
    private int maxPosition;
    /**
     * Highest currentPosition value seen by the progress listener.
     */
    private int maxSecondary;

    public static final class Factory {
        private Factory() {
        }

        public final Video2Fragment newInstance(String path) {
            Video2Fragment fragment = new Video2Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initPlayer();
    }

    public final OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    public final void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Looks the player up in the fragment's view on every call, so it returns null before the view
     * exists and after it is gone.
     */
    private MyVideoPlayer getDetailPlayer() {
        View view = getView();
        return view == null ? null : (MyVideoPlayer) view.findViewById(R.id.detailPlayer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fragment onCreate comes before view creation, so the path is set before initPlayer
        // passes it to setUrl.
        Bundle arguments = getArguments();
        if (arguments != null) {
            setVideoPath(arguments.getString("path", ""));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (needRelease) {
            // The view is already gone here, so the player is reached through the binding.
            MyVideoPlayer detailPlayer = binding == null ? null : binding.detailPlayer;
            if (detailPlayer != null) {
                GSYVideoView currentPlayer = detailPlayer.getCurrentPlayer();
                if (currentPlayer != null) {
                    currentPlayer.release();
                }
            }
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onPause() {
        // Pauses playback before the base pause runs; with no view or no current player there is
        // nothing to pause.
        MyVideoPlayer detailPlayer = getDetailPlayer();
        if (detailPlayer != null) {
            GSYVideoView currentPlayer = detailPlayer.getCurrentPlayer();
            if (currentPlayer != null) {
                currentPlayer.onVideoPause();
            }
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        // Mirrors onPause and does nothing when the view or the current player is missing.
        MyVideoPlayer detailPlayer = getDetailPlayer();
        if (detailPlayer != null) {
            GSYVideoView currentPlayer = detailPlayer.getCurrentPlayer();
            if (currentPlayer != null) {
                currentPlayer.onVideoResume(false);
            }
        }

        super.onResume();
    }

    private void initPlayer() {
        // Runs first so the player's fullscreen flag matches the activity's requested orientation
        // before the options are applied.
        syncFullscreenState();
        MyVideoPlayer detailPlayer = getDetailPlayer();
        if (detailPlayer == null) {
            // Without a view nothing is configured, and orientationUtils stays null.
            return;
        }

        orientationUtils = new OrientationUtils(activity, detailPlayer);
        // Rotation handling starts disabled, and only the lock listener turns it on, when the
        // screen is unlocked.
        orientationUtils.setEnable(false);

        Context context = getContext();
        // Without a context the cache path is null.
        File cacheDir = context == null ? null : context.getExternalCacheDir();
        new GSYVideoOptionBuilder()
                .setThumbImageView(new ImageView(getContext()))
                .setIsTouchWiget(false)
                .setSoundTouch(true)
                .setIsTouchWigetFull(false)
                .setRotateViewAuto(false)
                .setCacheWithPlay(false)
                .setCachePath(cacheDir)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setEnlargeImageRes(R.drawable.icon_qp)
                .setShrinkImageRes(R.drawable.icon_qp_n)
                .setNeedLockFull(false)
                .setUrl(videoPath)
                .setVideoAllCallBack(playerCallback)
                .setLockClickListener((view, lock) -> {
                    OrientationUtils utils = getOrientationUtils();
                    if (utils != null) {
                        utils.setEnable(!lock);
                    }
                })
                .setNeedShowWifiTip(showWifiTip)
                .build(getDetailPlayer());

        // The custom fullscreen click lets OrientationUtils resolve the rotation first and then
        // opens the fullscreen window player.
        final ImageView fullscreenButton = getDetailPlayer().getFullscreenButton();
        if (fullscreenButton != null) {
            fullscreenButton.setOnClickListener(view -> {
                OrientationUtils utils = getOrientationUtils();
                if (utils != null) {
                    utils.resolveByClick();
                }
                getDetailPlayer().startWindowFullscreen(fullscreenButton.getContext(), true, true);
            });
        }
        getDetailPlayer().getBackButton().setVisibility(View.GONE);
        getDetailPlayer().setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> {
            // Only raises the maximum, so seeking backwards never lowers the ceiling.
            if (progress > maxPosition) {
                maxPosition = progress;
            }
            if (currentPosition > maxSecondary) {
                maxSecondary = currentPosition;
            }
        });

        MyVideoPlayer player = getDetailPlayer();
        if (player != null) {
            GSYVideoControlView currentPlayer = player.getCurrentPlayer();
            if (currentPlayer != null) {
                View startButton = currentPlayer.getStartButton();
                if (startButton != null) {
                    // Clicking the start button begins playback as soon as setup is done.
                    startButton.callOnClick();
                }
            }
        }
    }

    private final GSYSampleCallBack playerCallback = new GSYSampleCallBack() {
        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            OrientationUtils utils = getOrientationUtils();
            if (utils != null) {
                // Orientation handling is switched off again once the video is ready, undoing any
                // earlier unlock.
                utils.setEnable(false);
            }
            needRelease = true;
        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            super.onAutoComplete(url, objects);
            // Only logs; completion changes no state here.
            Log.e("GSYVideoOptionBuilder", "onAutoComplete");
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            super.onQuitFullscreen(url, objects);
            OrientationUtils utils = getOrientationUtils();
            if (utils != null) {
                // Leaving fullscreen hands orientation back through OrientationUtils, which is
                // skipped if initPlayer never created it.
                utils.backToProtVideo();
            }
        }

        @Override
        public void onClickSeekbar(String url, Object... objects) {
            // The seek bar is read after the tap and pulled back if needed; a missing view ends
            // the call early.
            MyVideoPlayer detailPlayer = getDetailPlayer();
            if (detailPlayer == null) {
                return;
            }
            // 进度不能超过已播放到的最大位置
            if (detailPlayer.getSeekBar().getProgress() > maxPosition) {
                detailPlayer.getSeekBar().setProgress(maxPosition);
            }
        }

        // Applies the same clamp as onClickSeekbar from this callback too.
        @Override
        public void onClickSeekbarFullscreen(String url, Object... objects) {
            MyVideoPlayer detailPlayer = getDetailPlayer();
            if (detailPlayer == null) {
                return;
            }
            // 进度不能超过已播放到的最大位置
            if (detailPlayer.getSeekBar().getProgress() > maxPosition) {
                detailPlayer.getSeekBar().setProgress(maxPosition);
            }
        }
    };

    /**
     * 根据屏幕方向同步播放器的全屏状态
     */
    private void syncFullscreenState() {
        Activity activity = this.activity;
        // Counts as landscape unless the activity exists and requests portrait, so a null activity
        // or any other requested orientation, including unspecified, marks the player as
        // fullscreen.
        boolean isLandScape = !(activity != null
                && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        MyVideoPlayer detailPlayer = getDetailPlayer();
        if (detailPlayer != null) {
            detailPlayer.setIfCurrentIsFullscreen(isLandScape);
        }
    }

}
