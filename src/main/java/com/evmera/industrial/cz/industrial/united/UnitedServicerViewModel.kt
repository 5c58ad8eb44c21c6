/*
 * Supplies a menu screen with a fixed four-entry list, an adapter over that list, and a click
 * listener that opens an entry's target screen. Both public fields are assigned once in init, so
 * the list exists before the adapter receives it. A tap reads the MenuInfo at the tapped position
 * from the adapter's data. When that entry carries a target class, the listener navigates there
 * with a bundle holding the entry's title and type.
 */
package com.evmera.industrial.cz.industrial.united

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
import com.evmera.industrial.cz.industrial.united.digital.DigitalServicerActivity

class UnitedServicerViewModel(application: Application) : BaseViewModel(application) {

    val adapter: MyBaseQuickAdapter<MenuInfo, MBaseViewHolder>

    val clickListener: MSimpleClickListener

    init {

        val menuList = ArrayList<MenuInfo>()
        // Only this entry is given a target class here; the other three set none, so
        // onItemClickFiltered starts no navigation for them.
        menuList.add(MenuInfo("数字化技改服务商", imageId = R.drawable.image_united_1,
                mClass = DigitalServicerActivity::class.java))
        menuList.add(MenuInfo("智能制造服务商", imageId = R.drawable.image_united_2))
        menuList.add(MenuInfo("绿色节能改造服务商", imageId = R.drawable.image_united_3))
        menuList.add(MenuInfo("新材料服务商", imageId = R.drawable.image_united_4))

        adapter = object : MyBaseQuickAdapter<MenuInfo, MBaseViewHolder>(R.layout.item_united, 3, menuList) {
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
                info.mClass?.let { mClass ->
                    navigateToWithBundle(mClass, Bundle().apply {
                        putString("title", info.title)
                        // The entry's type goes out under the key image, but none of these four
                        // entries sets type here.
                        putInt("image", info.type)
                    })
                }
            }

            override fun onChildClickFiltered(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {

            }
        }
    }

}
