package com.evmera.industrial.cz.industrial;

import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.SolutionInfo;

import java.util.ArrayList;

/**
 * Solution rows use item_fangan. convert does nothing here, so any binding is left to
 * MyBaseQuickAdapter.
 */
public final class IndustrialViewModel$adapterFangAn$1 extends MyBaseQuickAdapter<SolutionInfo, MBaseViewHolder> {
    IndustrialViewModel$adapterFangAn$1(ArrayList<SolutionInfo> arrayList) {
        super(R.layout.item_fangan, 3, arrayList);
    }

    @Override
    protected void convert(MBaseViewHolder mBaseViewHolder, SolutionInfo solutionInfo) {
    }
}
