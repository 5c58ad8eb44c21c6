/*
 * Runs a pick flow for images, videos and files and reports the results as PictureInfo entries
 * through one stored callback. openSelector records the callback, crop size and video quality,
 * asks for storage permission, and then opens Matisse, the camera, a file picker or a chooser
 * dialog. The host activity must forward its results to onActivityResult, which sends them on to
 * cropping, Luban compression, sequential video compression or direct delivery. All state lives in
 * this object's fields, so the settings from one openSelector call are shared with whatever result
 * arrives next, and each new result clears list and videoList first.
 */
package com.dorlalin.imageSelector

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.files.picker.FilePicker
import app.files.picker.constant.FilePickerKeys
import app.util.MediaFileQuery
import app.video.compress.VideoCompress
import com.tbruyelle.rxpermissions2.RxPermissions
import com.dorlalin.datedialog.CustomBDFragment
import com.dorlalin.imageSelector.bean.PictureInfo
import com.dorlalin.imageSelector.toast.ToastCompat
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban
import java.io.File

object ImageSelector {
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult;
     * FILE_RESULT_CODE is handed to FilePicker for the same purpose.
     */
    private const val REQUEST_CAMERA = 90
    private const val REQUEST_CODE_CHOOSE = 20
    /**
     * Camera output file, set in requestCamera before the capture intent starts and read when
     * REQUEST_CAMERA comes back.
     */
    private var file: File? = null
    private const val FILE_RESULT_CODE = 190
    /**
     * Crop mode derived in openSelector from width and height, one of NoCrop, FixedCrop or
     * FreeCrop.
     */
    private var type=0
    private const val NoCrop=0
    private const val FixedCrop=1
    private const val FreeCrop=2
    /**
     * Kept across the recursive compressVideo calls so that each step and the final onFinished or
     * onStoped reach the same listener.
     */
    private var onVideoCompressListener:OnVideoCompressListener?=null
    interface OnVideoCompressListener{
        fun onStoped()
        fun onStart()
        fun onFinished()
    }
    private var listener: ((ArrayList<PictureInfo>) -> Unit)? = null//图片处理回调
    var list :ArrayList<PictureInfo> = ArrayList()   //图片集合
    val videoList=ArrayList<String>()//视频集合
    // 指定选择图片后的裁剪要求
    private var height=-1
    private var width =-1
    /**
     * A negative value skips video compression and passes the picked paths through unchanged; zero
     * or more is handed to VideoCompress as its quality argument.
     */
    var mHd=-1//视频压缩的清晰度
    var mTitle =""  //当前选择的标题
    /**
     * Read once per permission result in openSelector and reset to -1 afterwards, so a caller must
     * set it before each openSelector call that should not use the default routing.
     */
    var openType =-1//手动确定打开方式
    /**
     * Destination of the current crop, returned by startUCrop and read when UCrop.REQUEST_CROP
     * comes back.
     */
    private var path=""
    /**
     * Position in videoList of the video being compressed; reset to 0 before a chain starts and
     * advanced after each success.
     */
    var videoIndex = 0
    var imageCount = 0 //当前选择图片数量
    @SuppressLint("CheckResult")
    private fun compressWithRx(
        photos: List<String>,
        activity: Activity
    ) {
        // Luban runs on the io scheduler because observeOn switches threads before map. Results
        // arrive on the main thread, where each output path is appended to the shared list under
        // the current title. ignoreBy(200) is Luban's size threshold in kilobytes, below which a
        // file is returned without compression.
        Flowable.just(photos)
            .observeOn(Schedulers.io())
            .map { list ->
                Luban.with(activity).apply {
                    load(list)
                    ignoreBy(200)
                }.get()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                imageCount= list.size
                list.forEach {
                    this.list.add(
                        PictureInfo(mTitle,it.path)
                    )
                }
                // When videos were picked, the listener is called at the end of the video chain in
                // compressVideo instead of here. Uncompressed videos (negative mHd) join the list
                // only now, after the photos, so that call brings both.
                if (videoList.size==0){
                    listener?.invoke(this.list)
                } else if (mHd<0) {
                    compressVideo(videoList[0],activity,null)
                }
            }, { ToastCompat.show(activity,"图片压缩失败:${it.message}") })
    }
    private fun matisse(
        activity: Activity,
        maxSelectable:Int,
        captureStrategy:Boolean,
        imageType:Set<MimeType>
    ){
        // Opens Matisse for the given MIME set with numbered selection and a capture button that
        // saves through the app's FileProvider authority into the crm directory; picked items come
        // back under REQUEST_CODE_CHOOSE.
        Matisse.from(activity)
            .choose(imageType)
            .apply {
                countable(true)
                this.captureStrategy(
                    CaptureStrategy(
                        true,
                        activity.packageName + ".provider", "crm"
                    )
                )
            }
            .apply {
                // The capture button is shown only when the caller passes true, which
                // requestCamera sets from the camera permission result.
                capture(captureStrategy)
                maxSelectable(maxSelectable)
                // Converts 120 dp to pixels with rounding, e.g. density 3.0 gives 120 * 3 + 0.5 =
                // 360.5, truncated to 360.
                gridExpectedSize(
                    (120 * activity.resources.displayMetrics.density + 0.5f).toInt()
                )
                restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                thumbnailScale(0.85f)
                theme(R.style.Matisse_Zhihu)
                imageEngine(ImageGlideEngine())
            }
            .forResult(REQUEST_CODE_CHOOSE)
    }
    private fun openChooseDialog(
        activity: FragmentActivity,
        maxSelectable:Int,
        fileType: Array<String>?,
        captureStrategy:Boolean
    ){
        // Menu position 0 opens Matisse for images and videos, and position 1 opens the file
        // picker; the dialog is dismissed after either one.
        val strings = arrayListOf("图片或视频", "文件选择")
        CustomBDFragment.newInstance().apply {
            setOnItemClickListener { _, _, position ->
                if (position == 1) {
                    openFileSelector(activity, maxSelectable, fileType)
                } else {
                    requestCamera(captureStrategy, activity, maxSelectable, MimeType.ofAll())
                }
                dismiss()
            }
                .setTitle("选取方式")
                .setMenuList(strings)
                .show(activity.supportFragmentManager, "picker")
        }
    }

    private fun openFileSelector(activity: FragmentActivity, maxSelectable:Int, fileType: Array<String>?) {
        // From API 30 (R) the file picker needs all-files access; on older versions the storage
        // permission already requested in openSelector is treated as enough.
        val havePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager() //判断该app是否有所有文件的访问权限
        }else{
            true
        }
        if (havePermission) {//用于该app进行所有文件的访问权限申请之后

            FilePicker().apply {
                withActivity(activity)
                withRequestCode(FILE_RESULT_CODE)
                withMaxNum(maxSelectable)
                withTitle("选择手机文件")
                withFileFilter(fileType)
                start()
            }
        } else {
            // Without that access the picker is not started. The dialog only sends the user to the
            // system settings screen, and the selection has to be started again afterwards.
            AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("要使用文件浏览器，我们需要获取相应的权限，请前往手动设置。")
                .setPositiveButton("去设置", DialogInterface.OnClickListener { _, _ ->
                    val intent = Intent()
                    intent.action =
                        Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    activity.startActivity(intent)
                })
                .setNegativeButton("取消", null)
                .show()

        }
    }

    @SuppressLint("CheckResult")
    private fun requestCamera(
        captureStrategy: Boolean,
        activity: FragmentActivity,
        maxSelectable: Int,
        imageType: Set<MimeType>
    ) {
        // The camera permission is requested in both branches. With captureStrategy true, a denial
        // stops here with a toast; otherwise the result only decides whether Matisse shows its
        // capture button.
        RxPermissions(activity)
            .request(*Permission.CAMERA)
            .subscribe { granted ->
                if (captureStrategy) {
                    if (granted) {
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // The photo is written to a timestamped file in crm under the app's
                        // external pictures directory, and exposed to the camera app through the
                        // FileProvider with read permission granted.
                        val cacheDirFile = File(
                            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            "crm"
                        )
                        if (!cacheDirFile.exists()) {
                            cacheDirFile.mkdirs()
                        }
                        file = File(cacheDirFile, "${System.currentTimeMillis()}.jpeg")
                        val imageUri = FileProvider.getUriForFile(
                            activity,
                            activity.packageName + ".provider",
                            file!!
                        )
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                        activity.startActivityForResult(
                            intent,
                            REQUEST_CAMERA
                        )
                    } else {
                        ToastCompat.show(activity, "没有相机权限")
                    }
                }else{
                    matisse(
                        activity,
                        maxSelectable,granted,imageType
                    )
                }

            }
    }


    private fun startUCrop(context: AppCompatActivity, uri: Uri):String {
        // Crop output goes to a new timestamped JPEG in the app's external pictures directory; the
        // returned path is where onActivityResult later finds the result.
        val destinationFile = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${System.currentTimeMillis()}.jpg")
        val path = destinationFile.absolutePath
        val destination = Uri.fromFile(destinationFile)
        val uCrop = UCrop.of(uri, destination)
        val options = UCrop.Options().apply {
            // Only FixedCrop sets a ratio and size, e.g. width 300 and height 200 give a 3:2 frame
            // and an output of at most 300 by 200 pixels.
            if (type==FixedCrop){
                //设置固定裁切比例
                withAspectRatio(width.toFloat(),height.toFloat())
                //设置输出宽高
                withMaxResultSize(width, height)
            }
            //设置图片拖动方式
            setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL)
            //工具栏颜色
            setToolbarColor(Color.WHITE)
            //状态栏颜色
            setStatusBarColor(Color.BLACK)
            //是否隐藏底部控件
            setHideBottomControls(false)
            //是否自由裁切比例
            setFreeStyleCropEnabled(false)
            //裁切的图片格式
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
        }

        uCrop.withOptions(options)

        uCrop.start(context)
        return path
    }
    /**
     * Adds paths to the shared list without compression, so entries already in list stay in front;
     * the callback fires only when the list ends up non-empty.
     */
    private fun withoutCompress(
        photos: List<String>
    ) {
        photos.forEach {
            list.add( PictureInfo(mTitle,it))
            Log.d("FILE_RESULT_CODE",it)
        }
        if (list.isNotEmpty()) {
            listener?.invoke(list)
        }
    }
    /**
     * Compresses videoList one item at a time. Each successful finish appends the output path,
     * advances videoIndex and calls itself for the next item, and the last one delivers list to
     * the callback. Callers must set videoIndex to the position of videoPath first. A failure
     * shows a toast, calls onStoped and ends the chain, so later videos are not processed and the
     * callback is not invoked.
     */
    fun compressVideo(videoPath:String,activity: Activity,onVideoCompressListener: OnVideoCompressListener?=null){
        if (mHd<0){
            withoutCompress(videoList)
            return
        }
        // A null argument keeps the listener stored by openSelector or by an earlier call, which
        // is how the recursive steps reach the same listener; onStart therefore runs once per
        // video.
        if (onVideoCompressListener!=null){
            this.onVideoCompressListener =onVideoCompressListener
        }
        this.onVideoCompressListener?.onStart()
        VideoCompress.compress(videoPath, mHd,30,object : VideoCompress.CompressListener {
            override fun onProgress(percent: Float) {}
            override fun onStart() {}
            override fun onFinish(success: Boolean, videoPath: String?) {
                if (success) {
                    list.add(PictureInfo(mTitle, videoPath!!))
                    ImageSelector.videoIndex+=1
                    if (ImageSelector.videoList.size>ImageSelector.videoIndex){
                        compressVideo(ImageSelector.videoList[ImageSelector.videoIndex],activity,null)
                    }else{
                        listener?.invoke(list)
                        this@ImageSelector.onVideoCompressListener?.onFinished()
                    }
                } else {
                    ToastCompat.show(activity,videoPath!!)
                    this@ImageSelector.onVideoCompressListener?.onStoped()
                }
            }
        })
    }
    /**
     * Must be forwarded from the host activity with resultCode before data and requestCode last,
     * which differs from the framework's order.
     */
    fun onActivityResult(activity: AppCompatActivity,resultCode: Int, data: Intent?, requestCode: Int) {
        // The lists are cleared before the resultCode check, so a cancelled result also drops the
        // previous selection.
        list.clear()
        videoList.clear()
        if (resultCode!=Activity.RESULT_OK){return}
        when (requestCode) {
            REQUEST_CODE_CHOOSE -> {
                val results=Matisse.obtainPathResult(data)
                if (results.size<=0){
                    return
                }
                // Cropping is offered only for a single pick with a crop mode set; the crop result
                // then arrives later as UCrop.REQUEST_CROP.
                if (results.size==1&&(type==FreeCrop||type== FixedCrop)){
                    val resultsUri=Matisse.obtainResult(data)
                    path = startUCrop(activity,resultsUri[0])
                    return
                }
                val photos=ArrayList<String>()
                videoList.clear()
                // Each path is sorted by the text after its last dot, e.g. /x/clip.mp4 gives mp4.
                // The match is case sensitive, and paths with neither a video nor an image
                // extension are dropped.
                results.forEach {
                    val path = it.split(".")
                    val end = path[path.size-1]
                    if (MediaFileQuery.videoExtensions.contains(end)){
                        videoList.add(it)
                    }else if(MediaFileQuery.imageExtensions.contains(end)){
                        photos.add(it)
                    }

                }
                // Photos and videos are started together: photo compression is asynchronous, and
                // when mHd is not negative the video chain begins right away from index 0.
                compressWithRx(photos,activity)
                if (videoList.isNotEmpty()&&mHd>=0){
                    videoIndex = 0
                    compressVideo(videoList[0],activity,null)
                }
            }
            FILE_RESULT_CODE ->{
                if (data!=null){
                    val result= data.getStringArrayListExtra(FilePickerKeys.RESULT_PATHS)
                    result?.let{ withoutCompress(it) }
                }
            }
            REQUEST_CAMERA ->{if (file!=null){compressWithRx(listOf(file!!.path),activity)}}
            UCrop.REQUEST_CROP->{
                // A FreeCrop result is compressed first; a FixedCrop result, already sized by
                // UCrop, is delivered as it is.
                if (type==FreeCrop){
                    compressWithRx(listOf(path),activity)
                }else{
                    list.add(PictureInfo(mTitle,path))
                    listener?.invoke(list)
                }
            }
            UCrop.RESULT_ERROR ->{
                if (data==null){return}
                val resultError = UCrop.getError(data)
                ToastCompat.show(activity,"裁剪失败:${resultError?.message}")

            }
        }
    }

    @SuppressLint("CheckResult")
    fun openSelector(
        activity: FragmentActivity,
        fileType: Array<String>? = null,
        captureStrategy:Boolean=false,
        maxSelectable:Int,
        width: Int,
        height: Int,
        imageType:Set<MimeType> = MimeType.ofImage(),
        mHd:Int=-1,
        onVideoCompressListener: OnVideoCompressListener?=null,
        listener: ((ArrayList<PictureInfo>) -> Unit)?
    ){
        // Every call replaces the callback, listener, quality and crop size, so the settings of
        // the last call apply to whatever result arrives next.
        this.listener = listener
        this.onVideoCompressListener=onVideoCompressListener
        this.mHd=mHd
        //指定裁剪尺寸
        this.width=width
        this.height=height
        // Width and height both 0 select free cropping, both positive select a fixed size, and any
        // other pair, e.g. 0 and 300 or -1 and -1, disables cropping.
        type=if(width==0&&height==0){
            //自由比例裁剪
            FreeCrop
        }else if(width>0&&height>0){
            //指定尺寸裁剪
            FixedCrop
        }else{
            //不裁剪
            NoCrop
        }
        RxPermissions(activity)
            .request(*Permission.STORAGE)
            .subscribe {granted ->
                if (granted) {
                    // With openType -1, a null fileType opens the media picker or camera directly
                    // and a non-null one shows the chooser. The values 0, 1 and 2 force the
                    // chooser, the media path or the file picker, and other values open nothing.
                    when (openType) {
                        -1 -> {
                            if (fileType==null){
                                requestCamera(
                                    captureStrategy,
                                    activity,
                                    maxSelectable,
                                    imageType
                                )
                            }else{
                                openChooseDialog(
                                    activity,
                                    maxSelectable,
                                    fileType,
                                    captureStrategy

                                )
                            }
                        }
                        0 -> openChooseDialog(
                            activity,
                            maxSelectable,
                            fileType,
                            captureStrategy

                        )
                        1 -> requestCamera(
                            captureStrategy,
                            activity,
                            maxSelectable,
                            imageType
                        )
                        2 -> openFileSelector(activity, maxSelectable, fileType)
                    }
                }else{
                    ToastCompat.show(activity,"没有读取手机存储的权限")
                }
                // The reset runs after both a grant and a denial, so a forced open type applies to
                // one call only.
                openType =-1
            }



    }
}
