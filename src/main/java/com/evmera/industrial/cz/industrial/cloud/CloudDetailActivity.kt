/*
 * Shows a detail screen whose banner carousel cycles through three bundled drawables. The banner
 * only accepts string paths, so initData turns each drawable resource id into its decimal text and
 * CloudImageLoader parses it back into an int for Glide. After the urls are set, the banner's
 * pager is inset 28dp on each side with a 10dp gap between pages and a scaling transformer, so the
 * neighbouring pages peek in at the edges.
 */
package com.evmera.industrial.cz.industrial.cloud

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.basic.library.base.BaseViewModel
import com.basic.library.utils.WindowUtils
import com.bumptech.glide.Glide
import com.evmera.industrial.cz.R
import com.evmera.industrial.cz.base.AppBaseActivity
import com.evmera.industrial.cz.databinding.ActivityCloudDetailBinding
import com.yyydjk.library.BannerLayout

/**
 * 云上常州详情
 */

class CloudDetailActivity : AppBaseActivity<ActivityCloudDetailBinding, BaseViewModel>() {

    override fun onNoDoubleClick(v: View) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_detail
    }

    override fun getVariableId(): Int = 3

    override fun initData() {
        setTitleText("云上常州")
        setBackCommand(null)
        //轮播图
        val bannerCloud = findViewById<BannerLayout>(R.id.banner_finacy)
        // The loader reads every path as a resource id, so it only suits the id strings built just
        // below.
        bannerCloud.setImageLoader(CloudImageLoader)
        // String templates turn each Int resource id into decimal text, such as "2131558400"; the
        // loader reverses this with toInt.
        val urls = arrayListOf(
                "${R.mipmap.image_cloud_1}",
                "${R.mipmap.image_cloud_2}",
                "${R.mipmap.image_cloud_3}")
        bannerCloud.setViewUrls(urls)
        val vp = bannerCloud.pager
        // The pager can be null, and then the banner keeps its default geometry.
        vp?.apply {
            // This cast assumes the pager sits in a RelativeLayout; any other parent would throw a
            // ClassCastException here.
            val params = layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = WindowUtils.dpToPx(this@CloudDetailActivity, 28f)
            params.rightMargin = WindowUtils.dpToPx(this@CloudDetailActivity, 28f)
            layoutParams = params
            pageMargin = WindowUtils.dpToPx(this@CloudDetailActivity, 10f)
            // With clipping off, the scaled side pages drawn in the 28dp margins stay visible
            // instead of being cut at the pager's bounds.
            clipChildren = false
            setPageTransformer(false, ScalePageTransformer(false))
        }
    }

    private object CloudImageLoader : BannerLayout.ImageLoader {
        override fun displayImage(context: Context, path: String, imageView: ImageView) {
            imageView.adjustViewBounds = true
            Glide.with(context)
                    .load(path.toInt())
                    .into(imageView)
        }
    }
}
