/*
 * Binds each MarketDeviceInfo to the item_market layout under the info variable id. In convert it
 * also gives the textView41 view a fixed icon, and the null check skips rows where that view is
 * not found.
 */
package com.evmera.industrial.cz.shop.category.list;

import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.basic.library.view.text.MyTextView;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.MarketDeviceInfo;

public final class DeviceAdapter extends MyBaseQuickAdapter<MarketDeviceInfo, MBaseViewHolder> {
    DeviceAdapter() {
        super(R.layout.item_market, BR.info);
    }

    @Override
    protected void convert(MBaseViewHolder mBaseViewHolder, MarketDeviceInfo marketDeviceInfo) {
        MyTextView myTextView = (MyTextView) mBaseViewHolder.getView(R.id.textView41);
        if (myTextView != null) {
            myTextView.setDrawableIcon(R.drawable.icon_tomorrow);
        }
    }
}
