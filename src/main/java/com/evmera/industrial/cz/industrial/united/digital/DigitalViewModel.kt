/*
 * Supplies a provider list screen with three fixed entries, an adapter over them, and a click
 * listener that opens each entry's detail. Every entry targets OnlyImageActivity and carries the
 * same detail drawable in its type field, while imageId holds the logo for the list row. A tap
 * looks up the entry at the tapped position in the adapter's data. It then navigates with a bundle
 * holding the entry's title and that drawable id.
 */
package com.evmera.industrial.cz.industrial.united.digital

import android.app.Application
import android.os.Bundle
import android.view.View
import com.basic.library.base.BaseViewModel
import com.basic.library.brvah.MBaseViewHolder
import com.basic.library.brvah.MSimpleClickListener
import com.basic.library.brvah.MyBaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evmera.industrial.cz.R
import com.evmera.industrial.cz.bean.MenuInfo
import com.evmera.industrial.cz.industrial.other.OnlyImageActivity

class DigitalViewModel(application: Application) : BaseViewModel(application) {

    val adapter: MyBaseQuickAdapter<MenuInfo, MBaseViewHolder>

    val clickListener: MSimpleClickListener

    init {
        val menuList = ArrayList<MenuInfo>()
        // type is filled with a drawable resource id rather than a category, and the click handler
        // forwards it as the image extra for the screen it opens.
        menuList.add(MenuInfo("机械科学", imageId = R.drawable.logo_crm, type = R.drawable.image_digital_detail,
                mClass = OnlyImageActivity::class.java))
        menuList.add(MenuInfo("大连理工", imageId = R.drawable.logo_gdzc, type = R.drawable.image_digital_detail,
                mClass = OnlyImageActivity::class.java))
        menuList.add(MenuInfo("示例科技", imageId = R.drawable.logo_gdzc, type = R.drawable.image_digital_detail,
                mClass = OnlyImageActivity::class.java))

        adapter = object : MyBaseQuickAdapter<MenuInfo, MBaseViewHolder>(R.layout.item_digital_service, 3, menuList) {
            override fun convert(helper: MBaseViewHolder, info: MenuInfo?) {

            }
        }

        clickListener = object : MSimpleClickListener() {
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {

            }

            override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {

            }

            override fun onItemClickFiltered(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                val info = adapter?.data?.get(i) as MenuInfo
                // All three entries set mClass, so every tap in this list navigates; an entry
                // without one would be skipped.
                info.mClass?.let { mClass ->
                    navigateToWithBundle(mClass, Bundle().apply {
                        putString("title", info.title)
                        putInt("image", info.type)
                    })
                }
            }

            override fun onChildClickFiltered(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {

            }
        }
    }
}
