/*
 * A fragment that shows groups of picture slots in a vertical list, each group with its own grid,
 * and lets the user add, replace, delete, view, check and upload those pictures. The groups come
 * from the "list" argument that newInstance stores and onCreate reads. onCreateView forces
 * internalText and then binds the outer adapter, whose convert calls convertOne for each group.
 * convertOne builds an ItemQuickAdapter, whose convert calls convertTwo for each slot. Picking
 * goes through ImageSelector, and its result returns via onActivityResult. getImageLocalUrls
 * checks the groups, and upLoadImages1 passes the checked pictures to OSSHelper and reports
 * through the shared uploadImagesListener.
 */
package com.dorlalin.imageSelector.ui

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorlalin.alibaba.oss.app.OSSHelper
import com.dorlalin.imageSelector.ImageSelector
import com.dorlalin.imageSelector.R
import com.dorlalin.imageSelector.bean.MultiImagesInfo
import com.dorlalin.imageSelector.bean.PictureInfo
import com.dorlalin.imageSelector.toast.ToastCompat

/**
 * 多图上传界面
 */
open class MultiImageSelectFragment : Fragment() {

    /**
     * 外部设置适配器布局文件
     * 一级列表
     */
    var itemRess = arrayOf(R.layout.item_pics)

    /**
     * 一级列表的展示数据
     */
    var list: ArrayList<MultiImagesInfo>?
        get() = listData
        set(value) {
            // The setter stores the new list and hands the same reference to the adapter, so both
            // see later in-place edits.
            listData = value
            //刷新adapter
            adapter.setNewData(value)
        }

    /**
     * Filled in onCreate from the arguments and read once when the lazy adapter is first built.
     */
    private var listData: ArrayList<MultiImagesInfo>? = null

    /**
     * 二级列表布局文件
     */
    @LayoutRes
    var subItemRes = R.layout.sub_item_pic

    /**
     * Forwarded unchanged to every ImageSelector.openSelector call in convertOne.
     */
    var compressListener: ImageSelector.OnVideoCompressListener? = null

    /**
     * Built on first access, so itemRess and list must already be set by then. An item's view type
     * has to be an index into itemRess, and with the default array only type 0 exists.
     */
    val adapter: BaseMultiItemQuickAdapter<MultiImagesInfo, BaseViewHolder> by lazy {
        //外部设置哪个itemRes就走哪一个，默认只有第一个
        @Suppress("UNCHECKED_CAST")
        object :
            BaseMultiItemQuickAdapter<MultiImagesInfo, BaseViewHolder>(list as ArrayList<MultiImagesInfo>) {
            init {
                // Each index becomes a view type for the layout at that index, e.g. arrayOf(a, b)
                // registers 0→a and 1→b. This runs only once, so later changes to itemRess have no
                // effect.
                itemRess.indices.forEach {
                    addItemType(it, itemRess[it])
                }
            }

            /**
             * Delegates to the open convertOne so that subclasses can change how a group is bound.
             */
            override fun convert(helper: BaseViewHolder?, item: MultiImagesInfo) {
                helper ?: return
                //方便外部去修改操作
                convertOne(helper, item)
            }
        }
    }

    /**
     * Passed as-is to ImageSelector.openSelector for both group and single picks.
     */
    var mHd: Int = 480

    /**
     * Null until onCreateView, so every use goes through a safe call.
     */
    var rcvPics: RecyclerView? = null
    private var compatActivity: AppCompatActivity? = null

    /**
     * 默认提示信息，直接去布局文件中拿
     */
    private val internalText: CharSequence by lazy {
        // Inflating subItemRes once yields the layout's default caption and drawables, which
        // convertTwo reuses for empty slots.
        val view = View.inflate(context, subItemRes, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_pic_title)
        val ivPic = view.findViewById<ImageView>(R.id.iv_pic)
        internalAddBg = ivPic.background
        // Index 1 of compoundDrawables is the top drawable (the order is left, top, right,
        // bottom).
        internalAddIcon = tvTitle.compoundDrawables[1]
        tvTitle.text.trim()
    }

    /**
     * lateinit values set only as a side effect of evaluating internalText; onCreateView forces
     * that before any slot is bound.
     */
    private lateinit var internalAddBg: Drawable
    private lateinit var internalAddIcon: Drawable


    private fun initRecycleviewData() {

        rcvPics?.layoutManager = LinearLayoutManager(context)
        rcvPics?.adapter = adapter

        // Hands the adapter the current list again, so a list set before the view existed is
        // shown.
        adapter.setNewData(list)
    }

    /**
     * 设置背景的
     */
    private fun onBackgroud(builder: RequestBuilder<Drawable>, view: View) {

        // Loads into the view's background instead of an ImageView source. On failure the error
        // drawable is used, and a null drawable leaves the old background in place.
        builder.into(object : CustomViewTarget<View, Drawable>(view) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                setDrawable(resource)
            }

            // Left empty so a cleared request keeps whatever background is already set.
            override fun onResourceCleared(placeholder: Drawable?) {

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                setDrawable(errorDrawable)
            }

            private fun setDrawable(resource: Drawable?) {
                resource?.let { view.background = it }
            }
        })
    }


    /**
     * Copies each group through the six-field constructor, then moves over every picture except
     * "+" placeholders. Pictures land in the new group's picList only when that list is non-null.
     * The caller's list is left unchanged, and the copies go to uploadImagesListener.
     */
    private fun removeAddIcon(list: ArrayList<MultiImagesInfo>?) {
        list ?: return
        val newList = ArrayList<MultiImagesInfo>()
        (0..list.size - 1).forEach {
            val info = list[it]

            newList.add(
                MultiImagesInfo(
                    info.id,
                    info.column,
                    info.title,
                    info.intro,
                    info.picCount,
                    info.onlyCamera
                )
            )

            // A group with a null picList is kept without pictures, and the next group follows.
            val picList = list[it].picList ?: return@forEach
            // Only the "+" marker is dropped; slots whose url was cleared to "" are still copied.
            picList.forEach { picInfo ->
                if (picInfo.url != "+")
                    newList[it].picList?.add(picInfo)
            }
        }
        uploadImagesListener?.onGetImageUrl(newList)
    }

    /**
     * Called on every bind and creates a new grid adapter each time. The taps it wires up edit the
     * group's pictures through adapter.data and refresh the "count/total" text in the same row.
     */
    open fun convertOne(helper: BaseViewHolder, item: MultiImagesInfo) {
        helper.getView<TextView>(R.id.tv_top_title)?.text = item.otherTitle

        //标题
        helper.getView<View>(R.id.tv_pic_title).visibility =
            if (!item.title.isNullOrEmpty()) View.VISIBLE else View.GONE
        helper.setText(R.id.tv_pic_title, item.title ?: "")
        //数量统计
        if (item.judgment == -1 || item.picCount == Integer.MAX_VALUE) {
            helper.setVisible(R.id.tv_pic_count, false)
        }
        if (item.judgment > -1) {
            helper.setText(
                R.id.tv_pic_count,
                "${getCount(item.picList)}/${item.picCount}"
            )
        }
        //说明
        helper.getView<View>(R.id.tv_pics_intro).visibility =
            if (!item.intro.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (!item.intro.isNullOrEmpty()) {
            helper.setText(R.id.tv_pics_intro, item.intro)
        }

        val rcvSubPics = helper.getView<RecyclerView>(R.id.rcv_sub_pics)
        // The number of grid columns comes from the group's column field.
        rcvSubPics.layoutManager = GridLayoutManager(context, item.column)

        val picList = item.picList


        val adapter = ItemQuickAdapter(picList, item.judgment, item.oneGroup)
        rcvSubPics.adapter = adapter


        // A tap is an "add" when the group is editable (judgment not -1) and the slot's url is "+"
        // or empty. Any other tap views the picture.
        adapter.setOnItemClickListener { _, view, position ->
            if (item.judgment != -1 && (picList?.get(position)?.url == "+"
                        || picList?.get(position)?.url.isNullOrEmpty())
            ) {//添加按钮
                if (item.oneGroup) {//一组图片的
                    compatActivity ?: return@setOnItemClickListener
                    // The requested count leaves out the trailing "+" slot. For example, picCount
                    // 9 with data holding 3 pictures plus "+" (size 4) asks for 9 − 4 + 1 = 6.
                    ImageSelector.openSelector(
                        compatActivity!!,
                        null,
                        item.onlyCamera,
                        item.picCount - adapter.data.size + 1,
                        -1,
                        -1,
                        item.imageType,
                        mHd,
                        compressListener
                    ) { list ->


                        (0..list.size - 1).forEach {
                            // Inserting at size − 1 puts each pick just before the "+", which
                            // keeps the "+" last.
                            adapter.addData(adapter.data.size - 1, list[it])
                        }
                        // Once the total passes picCount, the trailing "+" goes. For example,
                        // picCount 3 with 2 pictures plus "+" and one pick gives size 4, so the
                        // "+" is removed.
                        if (adapter.data.size > item.picCount)
                            adapter.remove(adapter.data.size - 1)

                        //更新数量
                        helper.setText(
                            R.id.tv_pic_count,
                            "${getCount(adapter.data)}/${item.picCount}"
                        )
                    }
                } else {//单张图片哦~

                    compatActivity ?: return@setOnItemClickListener
                    // In single-slot mode one picture is chosen, camera-only is not forced, and
                    // its url replaces the tapped slot's url in place.
                    ImageSelector.openSelector(
                        compatActivity!!,
                        null,
                        false,
                        1,
                        -1,
                        -1,
                        item.imageType,
                        mHd,
                        compressListener
                    ) { list ->
                        //刷新当前item
                        adapter.data[position]?.url = list[0].url

                        adapter.notifyItemChanged(position)
                        //更新数量
                        helper.setText(
                            R.id.tv_pic_count,
                            "${getCount(adapter.data)}/${item.picCount}"
                        )
                    }
                }
            } else {//图片点击事件，可以自己重写，放大显示等

                // Only non-empty urls open. Videos go to playVideoListener, and images open in
                // PhotoActivity with the slot's caption view and a failure message.
                picList?.get(position)?.url?.let {
                    if (it.isNotEmpty()) {
                        //若为视频，则播放本地视频
                        picList?.get(position)?.let { picturInfo ->
                            if (picturInfo.isVideo)
                                playVideoListener?.playVideoUrl(it)
                            else {
                                PhotoActivity.showPhoto(
                                    compatActivity,
                                    it,
                                    view.findViewById<View>(R.id.tv_pic_title),
                                    "获取图片失败"
                                )
                            }
                        }
                    }
                }

            }
        }
        // Only the delete icon is handled, since convertTwo registers a child click listener for
        // iv_del only.
        adapter.setOnItemChildClickListener { _, view, p ->
            if (view.id == R.id.iv_del) {
                if (item.oneGroup) {
                    // Group mode removes the entry entirely, which shifts the later slots up.
                    adapter.data.removeAt(p)
                    adapter.notifyItemRemoved(p)

                    //重新添加+
                    if (picList!!.size == 0 || picList.size < item.picCount && picList.last().url != "+")
                        adapter.addData(PictureInfo("+"))

                } else {
                    // Single-slot mode keeps the slot but clears its url and upload flag, which
                    // turns it back into an add slot on rebind.
                    adapter.data[p]?.url = ""
                    adapter.data[p]?.isUploaded = false
                    adapter.notifyItemChanged(p)
                }
                //更新数量
                helper.setText(
                    R.id.tv_pic_count,
                    "${getCount(adapter.data)}/${item.picCount}"
                )
            }
        }
    }

    /**
     * Counts only entries with a real url, so null entries, "+" and "" are skipped. A null list
     * gives 0.
     */
    fun getCount(list: List<PictureInfo?>?): Int {
        var count = 0
        list?.forEach {
            if (it?.url != "+" && !it?.url.isNullOrEmpty())
                count++
        }
        return count
    }

    /**
     * An inner class, so it can reach subItemRes and convertTwo of its fragment. The judgment it
     * holds is passed to convertTwo for each slot.
     */
    inner class ItemQuickAdapter(
        list: List<PictureInfo?>?,
        private var judgment: Int,
        private var isOneGroup: Boolean
    ) : BaseQuickAdapter<PictureInfo, BaseViewHolder>(subItemRes, list) {
        override fun convert(helper: BaseViewHolder?, item: PictureInfo?) {
            helper ?: return
            //若未选择图片等操作，则默认显示内置的内容
            convertTwo(helper, item, judgment)
        }
    }

    open fun convertTwo(helper: BaseViewHolder, item: PictureInfo?, judgment: Int) {
        // state marks a placeholder slot: the group is editable and the slot has no loadUrl or is
        // the "+" marker.
        val state = judgment != -1 && (item?.loadUrl.isNullOrEmpty() || item?.url == "+")
        helper.getView<ImageView>(R.id.iv_video)?.visibility = if (item?.isVideo == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val tvTitle = helper.getView<TextView>(R.id.tv_pic_title)
        val ivPic = helper.getView<ImageView>(R.id.iv_pic)

        // A placeholder shows its own title, or the layout's default caption when the title is
        // empty; a filled slot shows no caption.
        val title = if (state)
            (if (item?.title.isNullOrEmpty()) internalText else item?.title)
        else ""
        tvTitle.text = title
        helper.setText(R.id.tv_pic_title, title)

        // The top icon appears only on placeholders, and it is cleared on filled slots because
        // views get recycled.
        tvTitle.setCompoundDrawables(null, if (state) internalAddIcon else null, null, null)

        // Delete shows only on filled slots of editable groups (judgment ≥ 0). INVISIBLE rather
        // than GONE keeps the cell layout stable.
        helper.addOnClickListener(R.id.iv_del)
                .getView<View>(R.id.iv_del).visibility =
                if (!state && judgment >= 0) View.VISIBLE else View.INVISIBLE

        val url = item?.loadUrl
        // The error image is used only for read-only groups (judgment -1) on non-"+" slots;
        // otherwise 0 is passed.
        val request =
                Glide.with(this@MultiImageSelectFragment).loadUrl(url)
                        .error(if (judgment == -1 && item?.url != "+") R.drawable.is_image_wrong else 0)
                        .transform(CenterInside(), RoundedCorners(10))

        request.into(ivPic)
    }

    /**
     * 回调
     */
    interface GetImagesListener {

        /**
         * Default empty bodies let callers override only the callbacks they need.
         */
        fun onGetImageUrl(images: java.util.ArrayList<MultiImagesInfo>) {}
        fun onGetImageUrlFailed() {}
        fun onGetImageLocalUrl(images: ArrayList<MultiImagesInfo>?) {
        }
    }

    /**
     * Set by both getImageLocalUrls and upLoadImages1, and read by removeAddIcon once an upload
     * succeeds.
     */
    private var uploadImagesListener: GetImagesListener? = null

    /**
     * 获取本地的图片地址数组
     */
    open fun getImageLocalUrls(listener: GetImagesListener?): ArrayList<MultiImagesInfo>? {
        // Checks the groups in order and stops at the first one that fails. It then scrolls to
        // that group, shows a toast, calls onGetImageUrlFailed and returns null. A null list
        // returns null without calling the listener.
        this.uploadImagesListener = listener
        //提示是否需要提示一些信息
        list?.let { mList ->
            for (index in 0..mList.size - 1) {

                val sublist = mList[index].picList
                // With judgment 0, a group with no picture (only "+" or emptied slots) fails, as at
                // least one is required.
                if (mList[index].judgment == 0 && sublist != null && getCount(sublist) == 0) {
                    rcvPics?.smoothScrollToPosition(index)

                    ToastCompat.show(
                        context,
                        "至少选择一张${mList[index].title}"
                    )
                    listener?.onGetImageUrlFailed()
                    return null
                }

                // Group mode with judgment 1 needs exactly picCount entries and no trailing "+".
                // For example, picCount 3 with two pictures plus "+" has size 3 but ends in "+",
                // so it fails.
                if (//若必须同张且没有
                    mList[index].oneGroup && mList[index].judgment == 1 && (sublist?.size != mList[index].picCount || mList[index].judgment > -1 && sublist?.last()?.url == "+")
                ) {
                    rcvPics?.smoothScrollToPosition(index)

                    ToastCompat.show(
                        context,
                        "必须选择${mList[index].picCount}张${mList[index].title}"
                    )
                    listener?.onGetImageUrlFailed()
                    return null
                }

                // Single-slot mode with judgment 1 fails if any slot's url is still empty.
                if (!mList[index].oneGroup && mList[index].judgment == 1 && sublist != null) {//遍历这个列表内的图片至少有一张没有
                    sublist.forEach {
                        if (it.url.isNullOrEmpty()) {
                            rcvPics?.smoothScrollToPosition(index)

                            ToastCompat.show(
                                context,
                                "请选择${mList[index].title}"
                            )
                            listener?.onGetImageUrlFailed()
                            return null
                        }

                    }
                }
            }

            // Reached only when every group passed; the same list is both reported and returned.
            listener?.onGetImageLocalUrl(list)
        }

        return list
    }

    /**
     * Forwards the picker result to ImageSelector along with the activity captured in
     * onCreateView, so its callbacks can run.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //回传
        ImageSelector.onActivityResult(compatActivity as AppCompatActivity, resultCode, data, requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The "list" key matches the one written by newInstance.
            listData = it.getParcelableArrayList("list")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.base_fragment_multi_image_upload, container, false)
        // Evaluates the lazy value so internalAddBg and internalAddIcon are set before any slot
        // binds.
        internalText //为了初始化
        compatActivity = activity as AppCompatActivity?

        rcvPics = view.findViewById(R.id.rcv_pics)

        // Empties ImageSelector's shared list each time the view is created.
        ImageSelector.list.clear()

        initRecycleviewData()

        return view
    }

    /**
     * 添加头部视图
     */
    fun setHeaderViewAndFooterView(headerView: View?, footerView: View?) {
        // A null header stops here, so neither view is added; a null footer still leaves the
        // header added.
        adapter.addHeaderView(headerView ?: return)
        adapter.addFooterView(footerView ?: return)
    }

    companion object {

        /**
         * Carries the groups in the arguments so that onCreate can read them.
         */
        fun newInstance(list: ArrayList<MultiImagesInfo>) = MultiImageSelectFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("list", list)
            }
        }

    }

    interface PlayVideoListener {
        /**
         * 播放本地视频地址
         */
        fun playVideoUrl(url: String)
    }

    /**
     * Called when a tapped slot is a video; when it is null, the tap does nothing.
     */
    var playVideoListener: PlayVideoListener? = null

    /**
     * 上传图片
     * vLists ：需要上传的内容，如果为空则默认使用组件中的内容
     */
    fun upLoadImages1(
        listener: GetImagesListener?,
        vLists: ArrayList<MultiImagesInfo>? = null,
        type: String = "public-read"
    ) {
        // Passing vLists skips the checks; otherwise getImageLocalUrls validates, and a null
        // result stops the upload.
        this.uploadImagesListener = listener
        val vvList = vLists ?: getImageLocalUrls(listener) ?: return


        // Collects every picture of every group into one flat list, including "+" entries and
        // cleared slots; groups with a null picList add nothing.
        val images = ArrayList<PictureInfo>()
        //查找本地图片地址
        vvList.forEach { vv ->
            //遍历这个列表
            val mList = vv.picList ?: return@forEach
            mList.forEach { info ->
                images.add(info)
            }
        }

        // The type argument (default "public-read") is passed last. On success removeAddIcon
        // reports vvList rather than the result argument, and on failure only onGetImageUrlFailed
        // is called.
        OSSHelper.getInstance()
            .uploadFilesWithACL(
                images,
                null,
                null,
                null,
                object : OSSHelper.OnUploadListener<PictureInfo> {
                    override fun onSuccess(result: ArrayList<PictureInfo>?) {
                        removeAddIcon(vvList)
                    }

                    override fun onFail(result: ArrayList<PictureInfo>?) {
                        listener?.onGetImageUrlFailed()
                    }
                },
                type
            )


    }

}
