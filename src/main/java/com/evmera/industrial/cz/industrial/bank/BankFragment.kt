/*
 * Shows the bank page: five bank views found by integer tags 0 to 4, plus a 上云贷 picture that opens
 * its own page. A tap on a bank view reaches onNoDoubleClick. There the view's tag picks an entry
 * in viewModel.banks, and that entry's detail category decides the screen: an image gallery or a
 * web page, each given the bank name as title. Any other category does nothing. A "刷新" event on
 * the LiveDataBus makes the view model reload its banks, tied to this fragment's lifecycle.
 */
package com.evmera.industrial.cz.industrial.bank

import android.os.Bundle
import android.view.View
import com.basic.library.utils.LiveDataBus
import com.evmera.industrial.cz.R
import com.evmera.industrial.cz.base.AppBaseFragment
import com.evmera.industrial.cz.bean.BankInfo
import com.evmera.industrial.cz.databinding.FragmentBankBinding
import com.evmera.industrial.cz.industrial.finance.ShangYunDaiActivity
import com.evmera.industrial.cz.industrial.other.OnlyImagesActivity
import com.evmera.industrial.cz.web.WebActivity

class BankFragment : AppBaseFragment<FragmentBankBinding, BankViewModel>() {
    override fun initView(view: View?, bundle: Bundle?) {
        // Reload the bank list whenever a refresh event is posted
        LiveDataBus.instance.getChannel("刷新").observe(
            this
        ) {
            viewModel.loadBanks()
        }
        // The five bank views (tags 0..4) tap into onNoDoubleClick; the 上云贷 picture opens its page
        for (i in 0..4) binding.root.findViewWithTag<View>(i).setOnClickListener(this)
        binding.root.findViewById<View>(R.id.ivShangYunDai).setOnClickListener { navigateTo(ShangYunDaiActivity::class.java) }
    }

    override fun getLayoutId() = R.layout.fragment_bank
    override fun getVariableId() = 3

    override fun onNoDoubleClick(v: View?) {
        var bundle: Bundle
        val jClass: Class<*>
        // The tag must be an Int index into banks, or the cast throws. If get() yields null, the
        // when below falls through to else and nothing opens.
        val info: BankInfo? = viewModel.banks[v?.tag as Int].get()
        // Category 0 shows an image gallery, category 1 opens a web page
        when (info?.detail?.category) {
            0 -> {
                bundle = Bundle()
                jClass = OnlyImagesActivity::class.java
                // info is non-null here because a matching category could only be read through it.
                bundle.putString("title", info!!.name)
                bundle.putParcelableArrayList("image", info.detail.images)
            }
            1 -> {
                bundle = Bundle()
                jClass = WebActivity::class.java
                bundle.putString("title", info!!.name)
                bundle.putString("info", info.detail.url)
            }
            else -> return
        }
        // Only reached for categories 0 and 1, since every other case returns before jClass and
        // bundle are used.
        navigateToWithBundle(jClass, bundle)
    }
}
