/*
 * Adds no state or logic to BaseViewModel. The detail activity and both detail tabs are typed with
 * it.
 */
package com.evmera.industrial.cz.shop.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.basic.library.base.BaseViewModel;

/**
 * 描述 : 商品详情 viewModel
 */
public final class CommDetailViewModel extends BaseViewModel {

    public CommDetailViewModel(@NonNull Application application) {
        super(application);
    }
}
