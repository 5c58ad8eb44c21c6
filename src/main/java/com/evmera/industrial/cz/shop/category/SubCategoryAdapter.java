/*
 * Binds each sub-category string to the item_category_2 layout through the vm variable id. convert
 * is empty, so rows get nothing beyond what the base adapter does with that layout and variable.
 */
package com.evmera.industrial.cz.shop.category;

import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;

import java.util.ArrayList;

public final class SubCategoryAdapter extends MyBaseQuickAdapter<String, MBaseViewHolder> {
    SubCategoryAdapter(ArrayList<String> arrayList) {
        super(R.layout.item_category_2, BR.vm, arrayList);
    }

    @Override
    protected void convert(MBaseViewHolder mBaseViewHolder, String str) {
    }
}
