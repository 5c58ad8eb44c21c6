/*
 * Plays the video of a Catalog received on an app-wide LiveDataBus channel in a GSY video player,
 * and keeps users from seeking past what they have already watched. On creation the thumbnail URL
 * is read from the arguments. The player is then configured once, and every Catalog that arrives
 * resets the tracking state and sets up a new source, start offset and optional autostart. A
 * progress listener records the furthest progress reached. The seek callbacks clamp the seek bar
 * to that value, and the lifecycle overrides pause, resume and release the player and the
 * OrientationUtils it shares with the callbacks.
 */
package com.evmera.industrial.cz.lesson.classdetail

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.basic.library.base.AppDirs
import com.basic.library.base.BaseViewModel
import com.basic.library.utils.LiveDataBus
import com.basic.library.utils.SpUtils
import com.basic.library.utils.toast.ToastUtils
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.evmera.industrial.cz.R
import com.evmera.industrial.cz.base.AppBaseFragment
import com.evmera.industrial.cz.bean.Catalog
import com.evmera.industrial.cz.databinding.FragmentVideoBinding
import kotlin.math.pow

class VideoFragment : AppBaseFragment<FragmentVideoBinding, BaseViewModel>() {

    private var catalog: Catalog? = null
    var orientationUtils: OrientationUtils? = null
        private set
    private var releaseOnDestroy = false
    /**
     * Highest seek bar progress value seen by the progress listener; it is the ceiling for manual
     * seeking and is reset to 0 for each new video.
     */
    private var maxPlayedPosition = 0
    private var maxBufferPosition = 0
    private var imageUrl = ""

    /**
     * Read once when the fragment is constructed from the "WIFI" preference, defaulting to true,
     * and passed to the player builder.
     */
    private var needShowWifiTip = SpUtils.get(
        AppDirs.packageName,
        "WIFI", true
    )


    companion object {
        // Only the image is stored, under the "image" key that onCreate reads back into imageUrl.
        fun newInstance(image: String, path: String): VideoFragment {
            return VideoFragment().apply {
                arguments = Bundle().apply {
                    putString("image", image)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_video

    override fun getVariableId(): Int = 3

    /**
     * initPlayer runs before the observer is registered, so the player is configured before any
     * Catalog is loaded into it; each Catalog posted later replaces the current one and reloads.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initPlayer()
        LiveDataBus.instance.getTypedChannel("获取到章视频url", Catalog::class.java)
            .observe(this, Observer { catalog ->
                setCatalog(catalog)
            })
    }

    private fun setCatalog(catalog: Catalog?) {
        this.catalog = catalog
        loadVideo()
    }

    private fun initPlayer() {
        syncFullscreenState()
        // Without the player view, setup stops here and orientationUtils stays null, which every
        // later ?. call tolerates.
        val videoPlayer = view?.findViewById<MyVideoPlayer>(R.id.detailPlayer) ?: return
        orientationUtils = OrientationUtils(activity, videoPlayer)
        //初始不自动旋转
        orientationUtils?.setEnable(false)

        val gsyVideoOption = GSYVideoOptionBuilder()
        val thumbImageView = ImageView(context)
        // onCreate has already filled imageUrl from the arguments by this point.
        Glide.with(thumbImageView.context).load(imageUrl).centerCrop().into(thumbImageView)
        gsyVideoOption.setThumbImageView(thumbImageView)
            .setIsTouchWiget(false)
            .setSoundTouch(true)
            .setIsTouchWigetFull(false)
            .setRotateViewAuto(false) //自动旋转，关闭
            .setCacheWithPlay(false) //缓存
            .setCachePath(context?.externalCacheDir)
            .setLockLand(false)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setEnlargeImageRes(R.drawable.icon_qp)
            .setShrinkImageRes(R.drawable.icon_qp_n)
            .setNeedLockFull(false)
            .setUrl("")
            .setVideoTitle(activity?.intent?.getStringExtra("title"))
            .setVideoAllCallBack(playerCallback)
            .setLockClickListener { _, lock ->
                orientationUtils?.setEnable(!lock)
            }
            .setNeedShowWifiTip(needShowWifiTip)
            .build(videoPlayer)

        videoPlayer.fullscreenButton?.setOnClickListener { v: View ->
            orientationUtils?.resolveByClick()
            videoPlayer.startWindowFullscreen(
                v.context,
                true,
                true
            )
        }

        videoPlayer.backButton?.setOnClickListener { v ->
            handleBack()
        }
        // progress is in seek bar units and feeds the seek clamp, while currentPosition is a
        // playback position; both maxima only ever grow until loadVideo resets them.
        videoPlayer.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            if (progress > maxPlayedPosition) {
                maxPlayedPosition = progress
            }
            if (currentPosition > maxBufferPosition) {
                maxBufferPosition = currentPosition
            }

            //自动全屏播放
            if (catalog?.autoPlay == 2) {
                orientationUtils?.resolveByClick()
                videoPlayer.startWindowFullscreen(
                    context,
                    true,
                    true
                )
                // Resetting autoPlay makes the automatic fullscreen happen once, on the first
                // progress tick, instead of on every tick.
                catalog?.autoPlay = 0
            }
        }
    }

    private fun loadVideo() {
        viewModel.title.set("")
        maxPlayedPosition = 0
        maxBufferPosition = 0

        // A null catalog also takes this branch, so catalog is non-null at the !! further down.
        if (catalog?.coursewareUrl.isNullOrEmpty()) {
            ToastUtils.showAppToast("未获取到视频地址")
            return
        }
        //获取章视频
        val videoPlayer = view?.findViewById<MyVideoPlayer>(R.id.detailPlayer)

        videoPlayer?.setUp(catalog?.coursewareUrl, false, catalog?.title)
        // pointOfTime such as "1:30" becomes a start offset of 90,000 ms.
        videoPlayer?.currentPlayer?.setSeekOnStart(parseTimeToMs(catalog?.pointOfTime))


        // Any positive autoPlay starts playback by clicking the start button, and the value 2
        // additionally triggers fullscreen in the progress listener.
        if (catalog?.autoPlay!! > 0) {
            view?.findViewById<MyVideoPlayer>(R.id.detailPlayer)?.currentPlayer?.startButton?.callOnClick()
        }
    }

    private fun syncFullscreenState() {
        // Any requested orientation other than portrait, including unspecified, counts as
        // fullscreen.
        val isFullScreen: Boolean = !(activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        view?.findViewById<MyVideoPlayer>(R.id.detailPlayer)?.setIfCurrentIsFullscreen(isFullScreen)
    }

    //将 "时:分:秒" 形式的时间转换为毫秒
    private fun parseTimeToMs(
        str: String?
    ): Long {
        if (str.isNullOrEmpty()) return 0
        val splits = str.split(":").toTypedArray()
        var ret = 0L
        for (i in splits.indices) {
            // Each segment is weighted by 60 to the power of its distance from the end, so
            // "1:02:03" gives 3,600,000 + 120,000 + 3,000 = 3,723,000 ms. A non-numeric segment
            // throws NumberFormatException.
            ret += splits[i].toInt() * 60.0.pow((splits.size - 1 - i).toDouble()).toLong() * 1000
        }
        return ret
    }

    /**
     * Shared by the inline and fullscreen players through setVideoAllCallBack, and it reads the
     * fragment's maxPlayedPosition and orientationUtils.
     */
    private val playerCallback: GSYSampleCallBack = object : GSYSampleCallBack() {
        //禁止拖动超过已播放的最大进度
        private var limitSeek = true
        override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
            val videoPlayer = view?.findViewById<MyVideoPlayer>(R.id.detailPlayer) ?: return
            if (limitSeek) {
                // Same clamp as in onClickSeekbar; both compare seek bar progress units with maxPlayedPosition.
                if (videoPlayer.seekBar.progress > maxPlayedPosition) {
                    videoPlayer.seekBar.progress = maxPlayedPosition
                }
            }
        }

        // After a tap or drag on the seek bar, any position beyond maxPlayedPosition is pulled
        // back to it, so only already-watched parts can be reached.
        override fun onClickSeekbar(url: String?, vararg objects: Any?) {
            val videoPlayer = view?.findViewById<MyVideoPlayer>(R.id.detailPlayer) ?: return
            if (limitSeek) {
                if (videoPlayer.seekBar.progress > maxPlayedPosition) {
                    videoPlayer.seekBar.progress = maxPlayedPosition
                }
            }
        }


        override fun onAutoComplete(url: String?, vararg objects: Any?) {
            super.onAutoComplete(url, *objects)
            Log.e("GSYVideoOptionBuilder", "onAutoComplete")
        }

        override fun onPrepared(url: String, vararg objects: Any?) {
            super.onPrepared(url, *objects)
            orientationUtils?.setEnable(false)
            // The player is released in onDestroy only after a source has been prepared.
            releaseOnDestroy = true
        }

        override fun onQuitFullscreen(url: String, vararg objects: Any?) {
            super.onQuitFullscreen(url, *objects)
            // Leaving fullscreen through the player also restores portrait orientation.
            orientationUtils?.backToProtVideo()
        }
    }

    /**
     * Called from the player's back button.
     */
    fun handleBack() {
        orientationUtils?.backToProtVideo()
        // When GSYVideoManager.backFromWindowFull(context) returns true the back press ends here and the activity stays open;
        // orientation has already been restored either way.
        if (GSYVideoManager.backFromWindowFull(context)) {
            return
        }
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            imageUrl = it.getString("image", "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (releaseOnDestroy) {
            // The view is already gone here, so the player is reached through the binding.
            binding?.detailPlayer?.currentPlayer?.release()
        }
        // The listener is released whether or not the player was released.
        orientationUtils?.releaseListener()
    }

    override fun onPause() {
        // Pauses playback before the fragment finishes pausing.
        view?.findViewById<MyVideoPlayer>(R.id.detailPlayer)?.currentPlayer?.onVideoPause()
        super.onPause()
    }

    override fun onResume() {
        view?.findViewById<MyVideoPlayer>(R.id.detailPlayer)?.currentPlayer?.onVideoResume(false)
        super.onResume()
    }
}
