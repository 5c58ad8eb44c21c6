/*
 * List adapter whose rows hold SoftwareInfo items and use the item_solution layout; convert adds
 * no per-row work.
 */
package com.evmera.industrial.cz.software.solution;

import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.SoftwareInfo;

final class SolutionAdapter extends MyBaseQuickAdapter<SoftwareInfo, MBaseViewHolder> {
    public SolutionAdapter() {
        // Hands the base adapter the row layout and the vm binding id.
        super(R.layout.item_solution, BR.vm);
    }

    @Override
    protected void convert(MBaseViewHolder helper, SoftwareInfo item) {

    }
}
