/*
 * List adapter whose rows hold SoftwareInfo items and use the item_saas layout; convert adds no
 * per-row work.
 */
package com.evmera.industrial.cz.software.saas;

import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.SoftwareInfo;

final class SaasAdapter extends MyBaseQuickAdapter<SoftwareInfo, MBaseViewHolder> {
    public SaasAdapter() {
        // Hands the base adapter the row layout and the vm binding id.
        super(R.layout.item_saas, BR.vm);
    }

    @Override
    protected void convert(MBaseViewHolder helper, SoftwareInfo item) {

    }
}
