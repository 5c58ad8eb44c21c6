/*
 * Builds a fixed menu of eight certificate services and opens a page when one is tapped. The init
 * block fills a MenuInfo list, each entry with a title, two drawable ids and OnlyImageActivity as
 * its target class, then wraps the list in the adapter. clickListener reads the tapped MenuInfo
 * from the adapter that reports the click. It starts that entry's mClass with the entry's title,
 * type and judge flag in a Bundle, and the child and long-click callbacks do nothing. The list and
 * adapter are built once per view model instance.
 */
package com.evmera.industrial.cz.industrial.certificate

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

class CertificateViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Declared without an initializer, so the init block must assign it; it is only set after the
     * full list exists.
     */
    val adapter: MyBaseQuickAdapter<MenuInfo, MBaseViewHolder>

    val clickListener: MSimpleClickListener =
        object : MSimpleClickListener() {
            override fun onItemClickFiltered(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                (adapter?.data?.get(position) as MenuInfo).let {
                    // An entry whose mClass is null is skipped, so tapping it does nothing.
                    it.mClass?.apply {
                        // Inside apply, this is the target class while it is still the MenuInfo,
                        // so the bundle's values come from the entry.
                        navigateToWithBundle(this, Bundle().apply {
                            putString("title", it.title)
                            putInt("image", it.type)
                            putBoolean("state", it.judge)
                        })
                    }
                }
            }

            override fun onChildClickFiltered(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
            }

            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
            }

            override fun onItemChildLongClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
            }
        }

    init {
        // Insertion order is display order, so a click position maps straight to an index in this
        // list.
        val list = arrayListOf<MenuInfo>()
        list.add(
            MenuInfo(
                "专利申请",
                R.drawable.image_cer_zlsq,
                R.drawable.image_zlsq,
                mClass = OnlyImageActivity::class.java,
                judge = true
            )
        )
        list.add(
            MenuInfo(
                "软件著作权",
                R.drawable.image_cer_rjzzq,
                R.drawable.image_zzqsq,
                mClass = OnlyImageActivity::class.java,
                judge = true
            )
        )
        list.add(
            MenuInfo(
                "双软企业",
                R.drawable.image_cer_srqy,
                R.drawable.image_rjcppg,
                mClass = OnlyImageActivity::class.java,
                judge = true
            )
        )
        list.add(
            MenuInfo(
                "标准制定",
                R.drawable.image_cer_bzdz,
                R.drawable.image_bzdz,
                mClass = OnlyImageActivity::class.java,
                judge = true
            )
        )
        list.add(
            MenuInfo(
                "检验检测",
                R.drawable.image_cer_jyjc,
                R.drawable.image_jyjc,
                mClass = OnlyImageActivity::class.java,
                judge = true
            )
        )
        // No judge argument is given here, so this entry takes MenuInfo's default judge rather
        // than true.
        list.add(
            MenuInfo(
                "质量分级认证",
                R.drawable.image_cer_zlrz,
                R.drawable.image_zlfjrz,
                mClass = OnlyImageActivity::class.java
            )
        )
        list.add(
            MenuInfo(
                "高新技术企业",
                R.drawable.image_cer_gxjsqy,
                R.drawable.image_gxjsqy,
                mClass = OnlyImageActivity::class.java,
                judge = true
            )
        )
        // Like 质量分级认证, this entry omits judge and gets MenuInfo's default.
        list.add(
            MenuInfo(
                "标识解析",
                R.drawable.image_cer_bsrz,
                R.drawable.image_bsjx,
                mClass = OnlyImageActivity::class.java
            )
        )
        // Built last in init so the adapter receives the finished eight-entry list.
        adapter = object :
            MyBaseQuickAdapter<MenuInfo, MBaseViewHolder>(R.layout.item_certficate, 3, list) {
            override fun convert(helper: MBaseViewHolder, item: MenuInfo?) {

            }

        }
    }

}
