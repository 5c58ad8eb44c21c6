package com.evmera.industrial.cz.industrial;

import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.SolutionInfo;

import java.util.ArrayList;

/**
 * Menu rows use item_menu. convert does nothing here, so any binding is left to
 * MyBaseQuickAdapter.
 */
public final class IndustrialViewModel$adapterMenu$1 extends MyBaseQuickAdapter<SolutionInfo, MBaseViewHolder> {
    IndustrialViewModel$adapterMenu$1(ArrayList<SolutionInfo> arrayList) {
        super(R.layout.item_menu, 3, arrayList);
    }

    @Override
    protected void convert(MBaseViewHolder mBaseViewHolder, SolutionInfo solutionInfo) {
    }
}
