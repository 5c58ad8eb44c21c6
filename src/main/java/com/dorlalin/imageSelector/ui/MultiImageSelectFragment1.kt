/*
 * Shows groups of pictures or files as a sectioned grid: each group is a header row followed by
 * its picture cells, and the user can add, replace, delete and preview files per group. Groups
 * come in through the fragment arguments in onCreate and are loaded into the section adapter when
 * onCreateView sets up the RecyclerView. From then on, every edit goes through the adapter's data
 * list. An entry whose url is "+" or empty is a placeholder cell that opens ImageSelector; any
 * other url is a real file that gets previewed. getImageLocalUrls checks the groups, and
 * upLoadImages sends them through OSSHelper and reports back through GetImagesListener.
 */
package com.dorlalin.imageSelector.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.SimpleClickListener
import com.dorlalin.alibaba.oss.app.OSSHelper
import com.dorlalin.imageSelector.ImageSelector
import com.dorlalin.imageSelector.OpenFileUtils
import com.dorlalin.imageSelector.R
import com.dorlalin.imageSelector.bean.MultiImagesInfo
import com.dorlalin.imageSelector.bean.PictureInfo
import com.dorlalin.imageSelector.toast.ToastCompat
import app.util.MediaFileQuery

//显示文件监听
var showFileListener: MultiImageSelectFragment1.ShowFileListener? = null

open class MultiImageSelectFragment1 : Fragment() {
    var rcvPics: RecyclerView? = null
    /**
     * Set from the "list" argument in onCreate and replaced by the current header items whenever
     * getMultiList runs; initData and showFiles both read it.
     */
    private var multiList: ArrayList<MultiImagesInfo>? = null
    private var appActivity: AppCompatActivity? = null

    /**
     * Passed unchanged to every ImageSelector.openSelector call.
     */
    var compressListener: ImageSelector.OnVideoCompressListener? = null

    /**
     * When true, tapping a real file previews only that file through showFile; when false,
     * showFiles opens a browser over the real pictures of all groups.
     */
    var singleBrowse = false

    /**
     * Grid span count, taken from the first group's column in onCreate and read only when
     * initRecycleviewData builds the layout manager.
     */
    private var columns = 3

    /**
     * Matches by id among the MultiImagesInfo entries and returns the first match. When nothing
     * matches it returns 0, which cannot be told apart from a header at index 0.
     */
    fun getHeadPos(item: MultiImagesInfo): Int {
        adapter.data.forEachIndexed { index, entity ->
            if (entity is MultiImagesInfo && entity.id == item.id) {
                Log.e("headerPos", "$index")
                return index
            }
        }
        return 0
    }

    /**
     * A "+" url marks the add placeholder. For example, "+" gives false, "" or null gives false, a
     * null item gives false, and "a.jpg" gives true.
     */
    private fun hasRealUrl(item: PictureInfo?): Boolean {
        return item?.url != "+" && !item?.url.isNullOrEmpty()
    }

    private fun initRecycleviewData() {
        // The layout manager is chosen only here, so wrappingContent and columns must be set
        // before onCreateView runs.
        if (wrappingContent) {
            rcvPics?.layoutManager = WrappingGridLayoutManager(context, this.columns)
        } else {
            rcvPics?.layoutManager = GridLayoutManager(context, this.columns)
        }
        rcvPics?.adapter = adapter
        initData()

        rcvPics?.addOnItemTouchListener(object : SimpleClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val id = view.id
                // Only picture cells react; header rows reach neither branch.
                if (this@MultiImageSelectFragment1.adapter.data[position] is PictureInfo) {
                    val pic = (this@MultiImageSelectFragment1.adapter.data[position] as PictureInfo)
                    val parent = this@MultiImageSelectFragment1.adapter.getParent(position) as MultiImagesInfo
                    val picList = parent.picList
                    when (id) {
                        R.id.iv_del -> {//删除图片
                            // Groups with oneGroup grow and shrink; other groups have fixed slots
                            // that are emptied in place instead of removed.
                            if (parent.oneGroup) {//必须是单组数据
                                this@MultiImageSelectFragment1.adapter.remove(position)
                                //防止加号丢失,需要判断是否加号丢失，这里如果图片的列表是空或者最后一张图片不是加号了，就添加一个
                                if (picList.size == 0 || (picList.size < parent.picCount && picList.last().url != "+"))
                                    // The parent's adapter position plus its child count plus 1 is
                                    // the slot just after the group's last child.
                                    this@MultiImageSelectFragment1.adapter.addData(
                                            this@MultiImageSelectFragment1.adapter.getParentPositionWithChildPosition(position) + parent.subItems.size + 1,
                                            PictureInfo("+")
                                    )
                            } else {
                                // Clearing the url makes hasRealUrl false, so the cell renders as
                                // a placeholder again with its progress reset.
                                pic.url = ""
                                pic.isUploaded = false
                                pic.per = 0
                                this@MultiImageSelectFragment1.adapter.notifyItemChangedX(position)
                            }

                            // Refreshes the header so its "count/picCount" text matches the new
                            // content.
                            this@MultiImageSelectFragment1.adapter.notifyItemChangedX(getHeadPos(parent))
                        }
                    }
                }
            }

            override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {}

            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (this@MultiImageSelectFragment1.adapter.data[position] is PictureInfo) {
                    val pic = (this@MultiImageSelectFragment1.adapter.data[position] as PictureInfo)
                    val parent = this@MultiImageSelectFragment1.adapter.getParent(position) as MultiImagesInfo
                    val picList = parent.picList
                    //选择照片
                    if (parent.judgment != -1 && !hasRealUrl(pic)) {
                        // Up to picCount - picList.size + 1 files may be picked, where the +1
                        // makes up for the placeholder that the picks take the place of. For
                        // example, picCount 9 and picList [a, b, c, +] allow 6.
                        if (parent.oneGroup) {
                            // openType and mTitle are shared static state on ImageSelector, so
                            // they are set again before each selection.
                            ImageSelector.openType = parent.useZhiHu
                            //多张图片,直接添加到该条目
                            ImageSelector.openSelector(
                                (appActivity ?: return),
                                fileFilter,
                                parent.onlyCamera,
                                parent.picCount - picList.size + 1,
                                -1,
                                -1,
                                parent.imageType,
                                mHd,
                                compressListener,
                            ) { imageInfo ->
                                this@MultiImageSelectFragment1.adapter.addData(position, imageInfo)
                                // addData(position, imageInfo) pushes the tapped placeholder to
                                // position + imageInfo.size. Example: with picCount 9 and picList
                                // [a..h, +], one pick is allowed; afterwards the list holds 10
                                // entries, so the placeholder at position + 1 is removed.
                                if (picList.size > parent.picCount)
                                    this@MultiImageSelectFragment1.adapter.remove(position + imageInfo.size)

                                this@MultiImageSelectFragment1.adapter.notifyItemChangedX(getHeadPos(parent))
                                // chooseOver fires after every completed pick, in both branches.
                                chooseOver?.invoke()
                            }
                            ImageSelector.mTitle = parent.title ?: ""
                        } else {
                            // In a fixed-slot group one file fills the tapped slot, and only the
                            // first returned item is used.
                            ImageSelector.openType = parent.useZhiHu
                            //单张图片，直接替换条目内容
                            ImageSelector.openSelector(
                                (appActivity ?: return),
                                fileFilter,
                                parent.onlyCamera,
                                1,
                                -1,
                                -1,
                                parent.imageType,
                                mHd,
                                compressListener,
                            ) { imageInfo ->
                                pic.url = imageInfo[0].url
                                this@MultiImageSelectFragment1.adapter.notifyItemChangedX(position)
                                this@MultiImageSelectFragment1.adapter.notifyItemChangedX(getHeadPos(parent))
                                chooseOver?.invoke()
                            }
                        }
                    } else if (!singleBrowse) {
                        showFiles(pic)
                    } else {//单个文件预览查看
                        // An entry with a null url is not previewed at all.
                        showFile((pic.url ?: return), view)
                    }
                } else {//条目点击
                    val data = this@MultiImageSelectFragment1.adapter.data[position]
                    if (data is MultiImagesInfo) {
                    }
                }
            }

            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {}
        })
    }

    private fun onBackgroud(builder: RequestBuilder<Drawable>, view: View) {
        builder.into(object : CustomViewTarget<View, Drawable>(view) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                setDrawable(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                setDrawable(errorDrawable)
            }

            private fun setDrawable(resource: Drawable?) {
                if (resource != null)
                    view.background = resource
            }

            override fun onResourceCleared(placeholder: Drawable?) {}


        })
    }

    /**
     * Each label is hidden when its text is empty, so the header collapses to just the fields a
     * group defines.
     */
    @SuppressLint("SetTextI18n")
    open fun convertHeader(helper: BaseViewHolder, item: MultiImagesInfo) {
        //标题
        helper.getView<TextView>(R.id.tv_top_title)?.let {
            it.text = item.otherTitle
            it.visibility = if (item.otherTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        //图片标题
        helper.getView<TextView>(R.id.tv_pic_title)?.let {
            it.text = item.title ?: ""
            it.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        //数量说明
        helper.getView<TextView>(R.id.tv_pic_count)?.let {
            // Hidden for view-only groups and for picCount Int.MAX_VALUE. Only real urls are
            // counted, so [a, b, +] with picCount 9 reads "2/9".
            it.visibility = if (item.judgment == -1 || item.picCount == Int.MAX_VALUE) View.GONE else View.VISIBLE
            it.text = "${getCount(item.picList)}/${item.picCount}"
        }

        helper.getView<TextView>(R.id.tv_pics_intro)?.let {
            it.visibility = if (item.intro.isNullOrEmpty()) View.GONE else View.VISIBLE
            it.text = item.intro ?: ""
        }

    }


    var wrappingContent: Boolean = false
    /**
     * Handed as-is to ImageSelector.openSelector.
     */
    var mHd = -1
    private fun showFile(url: String, view: View) {
        // The suffix is the text after the last dot: "x/clip.mp4" gives "mp4", and a url without a
        // dot yields the whole url. It is matched exactly against the extension lists.
        val suffix = url.split(".").last()
        val isImage = MediaFileQuery.imageExtensions.contains(suffix)
        if (isImage) {
            // The top-level showFileListener gets the first chance at every file type, and
            // returning true skips the built-in viewer.
            if (showFileListener?.showImageFile(url) == true)
                return

            PhotoActivity.showPhoto(
                appActivity,
                url,
                view.findViewById(R.id.tv_pic_title),
                "获取图片失败"
            )
        } else {
            if (MediaFileQuery.videoExtensions.contains(suffix)) {
                if (showFileListener?.showVideo(url) == true)
                    return
            } else {
                if (showFileListener?.showOtherFile(url) == true)
                    return
            }
            // With no context, for example after the fragment is detached, nothing is opened.
            context?.run {
                OpenFileUtils.openFile(this, url)
            }
        }
    }

    /**
     * Flattens every real picture of the cached groups into one list for PhotoBrowserActivity.
     * Each picture is tagged with its group title, and the tapped picture's index becomes the
     * start position.
     */
    private fun showFiles(item: PictureInfo) {
        var selectPos = 0
        var pos = 0
        val list = ArrayList<PictureInfo>()
        multiList?.run {
            forEach { photoInfo ->//采用过滤后的数据
                photoInfo.picList.forEach {
                    if (hasRealUrl(it)) {
                        pos++
                        it.title = photoInfo.title
                        list.add(it)
                        // Found by equality. Example: groups [a1, +] and [b1, b2] give [a1, b1,
                        // b2], and tapping b2 yields selectPos 2. An item that is not found leaves
                        // selectPos at 0.
                        if (it == item)
                            selectPos = pos - 1
                    }
                }
            }
        }
        // Picture titles are shown in the browser only when there is more than one group.
        val singleType = multiList?.run { this.size > 1 } ?: false

        startActivity(Intent(context, PhotoBrowserActivity::class.java).apply {
            putParcelableArrayListExtra("list", list)
            putExtra("position", selectPos)
            putExtra("showPicTitle", singleType)
        })
    }

    //回调
    private var uploadImagesListener: GetImagesListener? = null

    /**
     * 移除添加图片加号
     */
    private fun removeAddIcon(imageList: ArrayList<MultiImagesInfo>?) {
        // Builds new groups so the caller's list keeps its placeholders, then delivers the copies
        // through onGetImageUrl. A null list delivers nothing.
        imageList?.run {
            val resList = ArrayList<MultiImagesInfo>()
            for (i in 0 until this.size) {
                val item = this[i]
                // Only these six fields reach the copy; judgment, oneGroup and the other fields
                // are not passed to the constructor.
                resList.add(
                    MultiImagesInfo(
                        item.id, item.column, item.title, item.intro,
                        item.picCount, item.onlyCamera
                    )
                )
                this[i].picList.forEach {
                    if (it.url != "+") {
                        resList[i].picList.add(it)
                    }
                }
            }
            uploadImagesListener?.onGetImageUrl(resList)
        }
    }

    /**
     * Passed to ImageSelector.openSelector to limit which files can be chosen.
     */
    var fileFilter: Array<String>? = null

    /**
     * Invoked after each completed selection.
     */
    var chooseOver: (() -> Unit)? = null

    /**
     * Both drawables are assigned only inside internalText, so that lazy value must be read before
     * convertBody runs; onCreateView does this.
     */
    private lateinit var internalAddIcon: Drawable
    private lateinit var internalAddBg: Drawable

    /**
     * The body layout for item type -1, read by both the adapter and internalText when each is
     * first used, so it must be set before onCreateView.
     */
    var subItemRes = R.layout.item_pics_body

    /**
     * Inflates one body cell off-screen to capture its placeholder title, icon and background, and
     * yields the trimmed title text.
     */
    private val internalText by lazy {
        val itemView = View.inflate(context, subItemRes, null)
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_pic_title)
        val ivPic = itemView.findViewById<ImageView>(R.id.iv_pic)
        internalAddBg = ivPic.background
        // Index 1 of compoundDrawables is the top drawable.
        internalAddIcon = tvTitle.compoundDrawables[1]
        tvTitle.text.trim()
    }

    /**
     * Which elements a cell shows depends on whether its entry is a placeholder and on the parent
     * group's judgment.
     */
    open fun convertBody(helper: BaseViewHolder, item: PictureInfo, judgment: Int) {
        val loadUrl = item.loadUrl ?: ""
        //文件名
        helper.getView<TextView>(R.id.tv_file_name)?.apply fileName@{
            //文件图标
            helper.getView<ImageView>(R.id.iv_file_icon)?.apply {
                if (hasRealUrl(item)) {
                    // The file name is the text after the last "/".
                    text = item.url!!.split("/").last()
                    val suffix = item.url!!.split(".").last()
                    // Images get 0, meaning no icon resource, since their thumbnail is shown
                    // instead; unknown suffixes fall back to the generic file icon.
                    val iconRes = when {
                        MediaFileQuery.imageExtensions.contains(suffix) -> 0
                        MediaFileQuery.videoExtensions.contains(suffix) -> R.drawable.is_icon_video
                        MediaFileQuery.docExtensions.contains(suffix) -> R.drawable.is_icon_word
                        MediaFileQuery.excelExtensions.contains(suffix) -> R.drawable.is_icon_excel
                        MediaFileQuery.pptExtensions.contains(suffix) -> R.drawable.is_icon_ppt
                        MediaFileQuery.pdfExtensions.contains(suffix) -> R.drawable.is_icon_pdf
                        MediaFileQuery.textExtensions.contains(suffix) -> R.drawable.is_icon_txt
                        else -> R.drawable.is_icon_file
                    }
                    visibility = View.VISIBLE
                    setImageResource(iconRes)

                    // The name label is hidden for media files and shown for documents and other
                    // files.
                    this@fileName.visibility = if (MediaFileQuery.mediaExtensions.contains(
                                    item.url!!.split(".").last()
                            )
                    ) View.GONE else View.VISIBLE
                } else {
                    this@fileName.visibility = View.GONE
                    visibility = View.GONE
                }
            }
        }


        // Thumbnail decisions use loadUrl, not url.
        val suffix = loadUrl.split(".").last()
        //是否媒体文件
        val isMedia = MediaFileQuery.mediaExtensions.contains(suffix)
        //图片
        helper.getView<View>(R.id.iv_pic)?.let {
            if (it is ImageView) {
                // Non-media entries load "" so no thumbnail appears. The error drawable is used
                // only for real entries in view-only groups.
                Glide.with(this)
                    .loadUrl(if (isMedia) loadUrl else "")
                    .error(if (isMedia && judgment == -1 && item.url != "+") R.drawable.is_image_wrong else 0)
                    .transform(CenterInside(), RoundedCorners(10))
                    .into(it)
            }
        }

        // True for a placeholder in an editable group, which shows the add icon and title instead
        // of a picture.
        val isInternal = judgment != -1 && !hasRealUrl(item)
        //标题
        helper.getView<View>(R.id.tv_pic_title)?.let {
            if (it is TextView) {
                // A placeholder without its own title falls back to the text captured from the
                // body layout.
                it.text = if (isInternal) item.title.run {
                    if (isNullOrEmpty())
                        internalText
                    else
                        this
                } else ""
                it.setCompoundDrawables(null, if (isInternal) internalAddIcon else null, null, null)
            }
        }

        //删除
        helper.getView<View>(R.id.iv_del)?.let {
            // Registering the child click is what routes taps on iv_del to onItemChildClick.
            helper.addOnClickListener(R.id.iv_del)
            // INVISIBLE rather than GONE keeps the cell layout unchanged.
            it.visibility = if (isInternal || judgment < 0) View.INVISIBLE else View.VISIBLE
        }

        //进度
        helper.getView<ProgressBar>(R.id.progressBar)?.let {
            // per holds 0 to 100, written by onProgress during upload.
            it.progress = item.per
        }
    }

    fun addItemType(itemType: Int, itemRes: Int) = adapter.addItemType(itemType, itemRes)

    /**
     * Hooks for the top-level showFileListener, one per file kind; returning true means the file
     * was handled.
     */
    interface ShowFileListener {
        //显示图片文件，
        fun showImageFile(filePath: String): Boolean

        //显示视频文件
        fun showVideo(filePath: String): Boolean

        //显示其他文件
        fun showOtherFile(filePath: String): Boolean
    }

    /**
     * Counts only real urls, so placeholders and emptied slots are excluded.
     */
    fun getCount(list: List<PictureInfo>?): Int {
        var count = 0
        list?.forEach {
            if (hasRealUrl(it))
                count++
        }
        return count
    }

    /**
     * Checks the groups in adapter order and stops at the first one that fails: it scrolls to that
     * group's header, shows a toast, calls onGetImageUrlFailed and returns null. On success it
     * calls onGetImageLocalUrl and returns the groups.
     */
    open fun getImageLocalUrls(listener: GetImagesListener?): ArrayList<MultiImagesInfo>? {
        uploadImagesListener = listener
        val multiImagesInfos = getMultiList()
        for (i in 0 until multiImagesInfos.size) {
            val imageList: List<PictureInfo> = multiImagesInfos[i].picList
            // Rule for judgment 0: at least one real file.
            if (multiImagesInfos[i].judgment == 0 && getCount(imageList) == 0) {
                // Adapter positions include header views, so headerLayoutCount is added to the
                // data index.
                rcvPics?.smoothScrollToPosition(getHeadPos(multiImagesInfos[i]) + adapter.headerLayoutCount)
                ToastCompat.show(context, "至少选择一张" + multiImagesInfos[i].title)
                listener?.onGetImageUrlFailed()
                return null
            } else if (multiImagesInfos[i].oneGroup && multiImagesInfos[i].judgment == 1) {
                if (imageList.size != multiImagesInfos[i].picCount ||
                    (multiImagesInfos[i].judgment > -1 && multiImagesInfos[i]
                        .picList.last().url == "+")
                ) {
                    rcvPics?.smoothScrollToPosition(getHeadPos(multiImagesInfos[i]) + adapter.headerLayoutCount)
                    ToastCompat.show(context, "必须选择" + multiImagesInfos[i].picCount +
                            "张" + multiImagesInfos[i].title)
                    listener?.onGetImageUrlFailed()
                    return null
                }
            } else if (!multiImagesInfos[i].oneGroup && multiImagesInfos[i].judgment == 1) {
                for (j in 0 until imageList.size) {
                    if (imageList[j].url.isNullOrEmpty()) {
                        rcvPics?.smoothScrollToPosition(getHeadPos(multiImagesInfos[i]) + adapter.headerLayoutCount)
                        ToastCompat.show(context, "请选择" + multiImagesInfos[i].title)
                        listener?.onGetImageUrlFailed()
                        return null
                    }
                }
            }
        }
        uploadImagesListener?.onGetImageLocalUrl(multiImagesInfos)
        return multiImagesInfos
    }

    /**
     * 获取集合中的分组数据
     */
    fun getMultiList(): ArrayList<MultiImagesInfo> {
        // Collects the header entries from adapter.data, so the result reflects every edit, and
        // caches them in multiList.
        val list = ArrayList<MultiImagesInfo>()
        adapter.data.forEach {
            if (it is MultiImagesInfo) {
                list.add(it)
            }
        }
        multiList = list
        return list
    }

    /**
     * Header rows are MultiImagesInfo and body rows are PictureInfo in one flat data list.
     */
    val adapter: MyBaseSectionQuickAdapter<MultiItemEntity, BaseViewHolder> by lazy {
        object : MyBaseSectionQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {
            override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
                // Group headers use item types 0 or above, and bodies use -1.
                if (helper.itemViewType >= 0) {
                    convertHeader(helper, item as MultiImagesInfo)
                } else {
                    // The parent group's judgment decides placeholder and delete behaviour for
                    // each cell.
                    convertBody(
                        helper,
                        item as PictureInfo,
                        (getParent(helper.adapterPosition) as MultiImagesInfo).judgment
                    )
                }
            }
        }.apply {
            addItemType(-1, subItemRes)
        }
    }

    fun getRecyceView(): RecyclerView? {
        return rcvPics
    }

    /**
     * Does nothing until multiList is set. It registers each group's header layout under that
     * group's own itemType, then expands all groups so their pictures follow their headers.
     */
    fun initData() {
        multiList?.let {
            adapter.setNewData(ArrayList<MultiItemEntity>().apply {
                it.forEach {
                    addItemType(it.itemType, it.itemRess)
                    add(it)
                }
            })
            adapter.expandAll()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {

            // A missing list argument becomes an empty list.
            multiList = getParcelableArrayList("list") ?: ArrayList()

            //第一组数据
            val findFirst = multiList?.getOrNull(0)
            if (multiList?.isNotEmpty() == true) {
                // The column count of the first group applies to the whole grid.
                columns = findFirst?.column ?: 3
            } else
                columns = 3

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.base_fragment_multi_image_upload, container, false)
        // Reading internalText here assigns internalAddIcon and internalAddBg before any cell is
        // bound.
        internalText
        appActivity = activity as AppCompatActivity?
        rcvPics = view.findViewById(R.id.rcv_pics)
        // Clears the shared ImageSelector list so selections from an earlier screen do not carry
        // over.
        ImageSelector.list.clear()
        initRecycleviewData()
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to ImageSelector, which produces the selections that openSelector
        // delivers to its callbacks.
        ImageSelector.onActivityResult(
            appActivity as AppCompatActivity, resultCode, data, requestCode
        )
    }

    /**
     * 设置头部和尾部
     * @param headerAndFooter View
     * @param footerAndFooter View
     */
    fun setHeaderViewAndFooterView(headerAndFooter: View?, footerAndFooter: View?) {
        // A footer is added only when a header is given too.
        headerAndFooter ?: return
        adapter.addHeaderView(headerAndFooter)
        footerAndFooter ?: return
        adapter.addFooterView(footerAndFooter)
    }

    /**
     * 上传图片
     */
    fun upLoadImages(listener: GetImagesListener?, imageList: ArrayList<MultiImagesInfo>? = null, type: String = "public-read") {
        // Uses the given list as-is, or else the validated groups, and stops if validation fails.
        uploadImagesListener = listener
        //所有图片本地集合
        val images: ArrayList<MultiImagesInfo> = imageList ?: getImageLocalUrls(listener) ?: return
        val upImages = ArrayList<PictureInfo>()
        images.forEach {
            // A "+" entry stands in front of each group's pictures, mirroring the
            // header-then-children layout of adapter.data. onProgress relies on this when it uses
            // the reported index directly on adapter.data.
            upImages.add(PictureInfo("+"))
            upImages.addAll(it.picList)
        }

        OSSHelper.getInstance().uploadFilesWithACL(upImages, null, null, null,
            object : OSSHelper.OnUploadListener<PictureInfo> {

                override fun onSuccess(list: ArrayList<PictureInfo>?) {
                    // Strips placeholders from the uploaded groups and delivers them through
                    // onGetImageUrl.
                    removeAddIcon(images)
                }

                override fun onFail(list: ArrayList<PictureInfo>?) {
                    listener?.onGetImageUrlFailed()
                }

                override fun onProgress(index: Int, currentSize: Long, totalSize: Long, current: Long, total: Long) {
                    if (!adapter.data.isNullOrEmpty()) {
                        // Progress is a whole percentage: 512000 of 1024000 bytes gives per 50.
                        if (adapter.data[index] is PictureInfo) {
                            (adapter.data[index] as PictureInfo).per = (currentSize * 100 / totalSize).toInt()
                            adapter.notifyItemChangedX(index)
                        }
                    }
                }
            }, type
        )
    }

    companion object {
        /**
         * Stores the groups under "list", the key onCreate reads.
         */
        fun newInstance(list: ArrayList<MultiImagesInfo>): MultiImageSelectFragment1 =
                MultiImageSelectFragment1().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("list", list)
                    }
                }
    }


    /**
     * Every method has an empty default, so callers override only the callbacks they need.
     */
    interface GetImagesListener {
        /**
         * 获取本地集合
         */
        fun onGetImageLocalUrl(result: ArrayList<MultiImagesInfo>) {}


        /**
         * 获取服务器图片列表
         */
        fun onGetImageUrl(serverImagesUrl: ArrayList<MultiImagesInfo>) {}

        /**
         * 获取图片失败
         */
        fun onGetImageUrlFailed() {}
    }
}
