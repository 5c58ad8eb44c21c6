/*
 * Binds ThanksInfo rows to item_thanks. convert only registers btnColl and imageView2 as child
 * click targets, which ThanksViewModel's click listener turns into a like or an image preview.
 */
package com.evmera.industrial.cz.industrial.example.thanks;

import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.bean.ThanksInfo;

public final class ThanksAdapter extends MyBaseQuickAdapter<ThanksInfo, MBaseViewHolder> {

    ThanksAdapter() {
        super(R.layout.item_thanks, 3);
    }

    @Override
    protected void convert(MBaseViewHolder helper, ThanksInfo item) {
        helper.addOnClickListener(R.id.btnColl)
                .addOnClickListener(R.id.imageView2);
    }

}
