/*
 * Shows the bank finance products screen, with the list itself loaded by FinanceViewModel. Once
 * the view model delivers the banner entries, initData inflates a separate banner layout, fills it
 * with their oss keys and attaches it as a header of the view model's adapter. The request start
 * and finish hooks drive the view model's loading flag.
 */
package com.evmera.industrial.cz.industrial.finance

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evmera.industrial.cz.R
import com.evmera.industrial.cz.base.AppBaseActivity
import com.evmera.industrial.cz.databinding.ActivityFinanceBinding
import com.dorlalin.imageSelector.ui.loadUrl
import com.yyydjk.library.BannerLayout

class FinanceActivity : AppBaseActivity<ActivityFinanceBinding, FinanceViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_finance
    }

    override fun getVariableId(): Int = 3


    override fun initData() {
        setTitleText("银行金融产品")
        setBackCommand(null)
        // The callback runs only when the banner response carries non-null data, and it may arrive
        // after the list rows.
        viewModel.loadBanners {
            it.apply {
                // The content view is passed only so the root gets layout params; with
                // attachToRoot false the banner appears only through the adapter header.
                val banner = LayoutInflater.from(this@FinanceActivity)
                        .inflate(R.layout.banner_layout, this@FinanceActivity.findViewById<ViewGroup>(android.R.id.content), false)
                val financeBanner = banner.findViewById<BannerLayout>(R.id.ivBanner)
                financeBanner.setImageLoader(FinanceImageLoader)
                // entries without an oss key are skipped
                val urls = arrayListOf<String>()
                forEach { it.ossKey?.let { key -> urls.add(key) } }
                financeBanner.setViewUrls(urls)
                // Autoplay is on only when the response holds two or more entries; a single banner
                // stays still.
                financeBanner.setAutoPlay(size > 1)
                // Each successful banner callback adds one more header view to the adapter.
                viewModel.adapter.addHeaderView(banner)
            }
        }
    }

    private object FinanceImageLoader : BannerLayout.ImageLoader {
        override fun displayImage(context: Context, path: String?, imageView: ImageView) {
            imageView.adjustViewBounds = true
            // The path is handed to loadUrl as received, and the signature allows it to be null.
            Glide.with(context)
                    .loadUrl(path)
                    .into(imageView)
        }
    }

    /**
     * The type argument is ignored, so every request start sets loading to true and every finish
     * sets it to false.
     */
    override fun onStart(type: String?) {
        viewModel.loading.set(true)
    }

    override fun onFinish(type: String?) {
        viewModel.loading.set(false)
    }
}
