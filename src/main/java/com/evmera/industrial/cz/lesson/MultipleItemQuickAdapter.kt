/*
 * Binds course records to a recycler list with five layouts, picking each row's layout by the item
 * type registered in init. Only types 1 and 5 get data bound, and both set a title and load the
 * cover image with Glide. Type 1 also fills the flag, a fixed level label and the read count.
 */
package com.evmera.industrial.cz.lesson

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmera.industrial.cz.R
import com.evmera.industrial.cz.bean.Course

class MultipleItemQuickAdapter(data: List<Course>) :
        BaseMultiItemQuickAdapter<Course, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.fragment_home_item)
        addItemType(2, R.layout.fragment_home_footer)
        addItemType(3, R.layout.fragment_class1_for_home)
        addItemType(4, R.layout.recommend_header)
        addItemType(5, R.layout.fragment_home_recommend_item)
    }

    override fun convert(helper: BaseViewHolder, item: Course) {
        when (helper.itemViewType) {
            1 -> {
                helper.setText(R.id.tv_title, item.title)
                helper.setText(R.id.tv_lable, item.flag)
                helper.setText(R.id.tv_level, "初级基础")
                helper.setText(R.id.tv_count, item.readCnt.toString())
            }
            5 ->{
                helper.setText(R.id.tv_title, item.title)
            }
            // Only item types 1 and 5 show a cover image
            else -> return
        }

        // Layouts 1 and 5 must both contain iv_image as an ImageView, or this cast fails.
        // icon_desk shows until the cover loads.
        val ivImage = helper.getView<View>(R.id.iv_image) as ImageView
        Glide.with(ivImage)
                .load(item.coverImg)
                .placeholder(R.drawable.icon_desk)
                .into(ivImage)
    }
}
