package com.evmera.industrial.cz.shop.detail;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityCommDetailBinding;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 描述 : 商品详情 Activity
 */
public final class CommDetailActivity extends AppBaseActivity<ActivityCommDetailBinding, CommDetailViewModel> {

    /**
     * Views are compared by identity with the ones looked up by id. Only the buy button opens the
     * detail sheet.
     */
    @Override
    protected void onNoDoubleClick(@NotNull View v) {
        if (Intrinsics.areEqual(v, (TextView) findViewById(R.id.tvBuy))) {
            // A new dialog is created on every tap. The tag identifies it in the fragment manager.
            CommDetailDialog.factory.create().show(getSupportFragmentManager(), "CommDetailDialog");
        } else if (Intrinsics.areEqual(v, (TextView) findViewById(R.id.btn_join))) {

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        setBackCommand(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_detail;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

}
