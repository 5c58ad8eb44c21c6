/*
 * Binds SolutionInfo service entries, including the 全部服务 entry added by loadServices, to the
 * item_menu row layout; IndustrialViewModel builds it and fills it through addAll.
 */
package com.evmera.industrial.cz.industrial;

import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.SolutionInfo;

import java.util.ArrayList;

public final class MenuAdapter extends MyBaseQuickAdapter<SolutionInfo, MBaseViewHolder> {
    MenuAdapter(ArrayList<SolutionInfo> list) {
        super(R.layout.item_menu, 3, list);
    }

    @Override
    protected void convert(MBaseViewHolder mBaseViewHolder, SolutionInfo solutionInfo) {
    }
}
