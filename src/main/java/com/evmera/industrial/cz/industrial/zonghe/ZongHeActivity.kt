/*
 * Shows a themed-services screen whose list adapter, refresh logic and loading flag live in
 * ZongHeViewModel. initData starts the first refresh and asks the view model for banner data. The
 * banner callback builds a banner view and installs it as the adapter's list header. onStart and
 * onFinish switch the loading flag on and off around requests.
 */
package com.evmera.industrial.cz.industrial.zonghe

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.evmera.industrial.cz.R
import com.evmera.industrial.cz.base.AppBaseActivity
import com.evmera.industrial.cz.bean.OssDataModel
import com.evmera.industrial.cz.databinding.ActivityZongHeBinding
import com.dorlalin.imageSelector.ui.loadUrl
import com.yyydjk.library.BannerLayout

class ZongHeActivity : AppBaseActivity<ActivityZongHeBinding, ZongHeViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_zong_he
    }

    override fun getVariableId(): Int {
        return 3
    }

    override fun initData() {
        setTitleText("主题服务")
        setBackCommand(null)
        viewModel.onRefresh()

        viewModel.loadBanner { item: ArrayList<OssDataModel> ->
            val view = LayoutInflater.from(this)
                    .inflate(R.layout.banner_layout, findViewById<ViewGroup>(android.R.id.content), false)

            val bUrl = view.findViewById<BannerLayout>(R.id.ivBanner)
            bUrl.setImageLoader { context, str, imageView ->
                imageView.adjustViewBounds = true
                Glide.with(context)
                        .loadUrl(str)
                        .into(imageView)
            }
            val imageList = ArrayList<String>()
            for (data in item) {
                data.ossKey?.let { imageList.add(it) }
            }
            bUrl.setViewUrls(imageList)
            // Autoplay depends on the record count, not on usable URLs: two records with one null
            // ossKey give one image but still autoplay.
            bUrl.setAutoPlay(item.size > 1)
            viewModel.adapter.setHeaderView(view)
        }
    }

    override fun onStart(method: String?) {
        viewModel.loading.set(true)
    }

    override fun onFinish(method: String?) {
        viewModel.loading.set(false)
    }

}
