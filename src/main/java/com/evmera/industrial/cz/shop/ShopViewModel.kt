/*
 * Backs the shop home screen: it holds three fixed MenuInfo lists shown through adapters, two
 * click listeners, and a mapping from clicked view ids to activities. A menu click opens the
 * activity stored in the item's mClass and passes the item's title as the "type" extra. The one
 * item without a class, "咨询客服", shows a dialling dialog instead, which works only after the owning
 * screen has set fragmentManager. detailClickListener opens CommDetailActivity for every item
 * click, and onPageChanged ignores view ids it has no mapping for.
 */
package com.evmera.industrial.cz.shop

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.basic.library.base.BaseViewModel
import com.basic.library.brvah.MBaseViewHolder
import com.basic.library.brvah.MSimpleClickListener
import com.basic.library.brvah.MyBaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.button.MaterialButton
import com.evmera.industrial.cz.BR
import com.evmera.industrial.cz.R
import com.evmera.industrial.cz.bean.MenuInfo
import com.evmera.industrial.cz.shop.category.ShopCategoryActivity
import com.evmera.industrial.cz.shop.category.list.CommodityListActivity
import com.evmera.industrial.cz.shop.detail.CommDetailActivity
import com.evmera.industrial.cz.shop.msg.MsgCenterActivity
import com.evmera.industrial.cz.shop.order.MyCollsActivity
import com.evmera.industrial.cz.shop.order.MyOrdersActivity
import com.evmera.industrial.cz.shop.search.ShopSearchActivity
import com.evmera.map.CityChooseActivity
import com.dorlalin.datedialog.CustomBDFragment

class ShopViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Entry order sets the order of the menu grid; only the last entry has no mClass, so its
     * clicks go to the title-based branch in menuClickListener.
     */
    private val menuList = arrayListOf(
        MenuInfo(
            "我的收藏", R.drawable.icon_wdsc,
            mClass = MyCollsActivity::class.java
        ),
        MenuInfo(
            "产品分类", R.drawable.icon_sort,
            mClass = ShopCategoryActivity::class.java
        ),
        MenuInfo(
            "我的订单", R.drawable.icon_wddd,
            mClass = MyOrdersActivity::class.java
        ),
        MenuInfo("咨询客服", R.drawable.icon_zxkf)
    )
    val adapterMenu = object : MyBaseQuickAdapter<MenuInfo, MBaseViewHolder>(
        R.layout.item_menu_shop, BR.vm, menuList
    ) {
        override fun convert(helper: MBaseViewHolder, item: MenuInfo?) {
            val mBtn = helper.getView<MaterialButton>(R.id.mBtn)
            // Only the button icon is set in code, from imageId; the item must be non-null, since
            // the !! throws on null.
            mBtn.setIconResource(item!!.imageId)
        }
    }

    /**
     * Stays null until the screen assigns it; while it is null, tapping "咨询客服" does nothing,
     * because the dialog needs a FragmentManager to show.
     */
    var fragmentManager: FragmentManager? = null  //dialog

    /**
     * Fixed entries, each with the same value in price and oldPrice.
     */
    private val mustBuyList = arrayListOf(
        MenuInfo("锐科切割头U-900通用型号", R.drawable.image_01, price = "¥8999", oldPrice = "¥8999"),
        MenuInfo(
            "恩耐激光器紧固连接",
            R.drawable.image_02, price = "¥32899", oldPrice = "¥32899"
        ),
        MenuInfo(
            "超高品质光纤激光器",
            R.drawable.image_03, price = "¥209999", oldPrice = "¥209999"
        )
    )

    val adapterMust = object : MyBaseQuickAdapter<MenuInfo, MBaseViewHolder>(
        R.layout.item_shop_1, BR.vm, mustBuyList
    ) {
        override fun convert(helper: MBaseViewHolder, item: MenuInfo?) {

        }
    }

    /**
     * Four entries with empty titles, so this adapter shows four rows.
     */
    private val hotList = arrayListOf(MenuInfo(""), MenuInfo(""), MenuInfo(""), MenuInfo(""))
    val adapterHot = object : MyBaseQuickAdapter<MenuInfo, MBaseViewHolder>(
        R.layout.item_shop_2, BR.vm, hotList
    ) {
        override fun convert(helper: MBaseViewHolder, item: MenuInfo?) {

        }
    }

    val menuClickListener = object : MSimpleClickListener() {
        override fun onChildClickFiltered(
            adapter: BaseQuickAdapter<*, *>?,
            view: View,
            position: Int,
        ) {
        }

        override fun onItemClickFiltered(
            adapter: BaseQuickAdapter<*, *>?,
            view: View,
            position: Int,
        ) {
            // Reads the clicked entry from the adapter passed in, so this listener works with any
            // adapter whose items are MenuInfo.
            val info = adapter?.data?.get(position) as MenuInfo
            if (info.mClass != null) {
                // The title travels as the "type" string extra; for example, tapping the second
                // entry opens ShopCategoryActivity with type = "产品分类".
                navigateToWithBundle(info.mClass, Bundle().apply { putString("type", info.title) })
            } else {
                // Items without a class are matched by title; a title with no branch here is
                // ignored.
                when (info.title) {
                    "咨询客服" -> {
                        //dialog 拨号
                        fragmentManager?.let {
                            // The item listener below captures this list, so pos indexes straight
                            // into it when the tel: URI is built.
                            val data = ArrayList<String>()
                            data.add("0000-0000000")
                            // ACTION_DIAL opens the dialer with the number filled in; it does not
                            // place the call itself.
                            CustomBDFragment.newInstance().setTitle("呼叫")
                                .setMenuList(data)
                                .setOnItemClickListener { _, v, pos -> v.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data[pos]))) }
                                .show(it, "tel")
                        }
                    }
                }
            }
        }
        override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        }

        override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        }
    }

    val detailClickListener = object : MSimpleClickListener() {
        override fun onChildClickFiltered(
            adapter: BaseQuickAdapter<*, *>?,
            view: View,
            position: Int,
        ) {

        }

        override fun onItemClickFiltered(
            adapter: BaseQuickAdapter<*, *>?,
            view: View,
            position: Int,
        ) {

            // Position is not used, so every item in any adapter this listener is attached to
            // opens the same detail screen with no extras.
            navigateTo(CommDetailActivity::class.java)

        }

        override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        }

        override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        }
    }

    override fun onPageChanged(viewId: Int) {
        // Unknown ids return early, so navigateTo runs only for a mapped id; ivComms and
        // textView19 both lead to CommodityListActivity.
        val cls = when (viewId) {
            R.id.iv_more -> ShopCategoryActivity::class.java
            R.id.tvCity -> CityChooseActivity::class.java
            R.id.tvSearch -> ShopSearchActivity::class.java
            R.id.ivMsg -> MsgCenterActivity::class.java
            R.id.ivComms -> CommodityListActivity::class.java
            R.id.textView19 -> CommodityListActivity::class.java
            else -> return
        }

        navigateTo(cls)
    }

}
