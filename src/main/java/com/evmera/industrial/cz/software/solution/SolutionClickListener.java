/*
 * Row click handler for the solution list. All four item and child click and long-click callbacks
 * have empty bodies, so a tap or long press on a row triggers nothing.
 */
package com.evmera.industrial.cz.software.solution;

import android.view.View;

import com.basic.library.brvah.MSimpleClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

final class SolutionClickListener extends MSimpleClickListener {
    @Override
    public void onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void onChildClickFiltered(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void onItemClickFiltered(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }
}
