/*
 * Binds category items into a grid cell, hiding the cell's heading and showing the icon that
 * LessonIcons holds for the category id.
 */
package com.evmera.industrial.cz.lesson;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.Classic;

import java.util.ArrayList;

public final class Class1Adapter extends BaseQuickAdapter<Classic, BaseViewHolder> {
    Class1Adapter(ArrayList<Classic> list) {
        super(R.layout.fragment_home_class_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Classic item) {
        if (item != null) {
            helper.getView(R.id.tv_set_head).setVisibility(View.GONE);
            ImageView imageView = helper.getView(R.id.iv_class);
            // Ids are 1-based: id 2 shows the second icon, and an id above the array length sets
            // no image.
            if (item.getId() <= LessonIcons.getIcons().length) {
                imageView.setImageResource(LessonIcons.getIcons()[item.getId() - 1]);
            }
        }

    }
}
