/*
 * Shows a thanks form whose only input is an image picker fragment placed in frame_pic, and
 * answers the submit button with a confirmation dialog that cannot be cancelled. The picker is
 * built by PickerFragmentFactory on first access through a lazy field, so initData and
 * onActivityResult work on the same fragment instance.
 */
package com.evmera.industrial.cz.industrial.example.thanks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.basic.library.base.BaseViewModel;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseActivity;
import com.evmera.industrial.cz.databinding.ActivityIwantThanksBinding;
import com.dorlalin.imageSelector.ui.MultiImageSelectFragment1;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 我要鸣谢
 */
public final class IWantThanksActivity extends AppBaseActivity<ActivityIwantThanksBinding, BaseViewModel> {

    /**
     * The factory runs once, on the first getValue; every later call returns that same fragment.
     */
    private final Lazy<MultiImageSelectFragment1> pickerFragment = LazyKt.lazy(PickerFragmentFactory.instance);

    private final MultiImageSelectFragment1 getPickerFragment() {
        return pickerFragment.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_iwant_thanks;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initData() {
        setTitleText("我要鸣谢");
        setBackCommand(null);

        // replace swaps out whatever sits in frame_pic. commit is asynchronous, so the fragment is
        // attached only after initData returns.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_pic, getPickerFragment())
                .commit();
    }

    @Override
    protected void onNoDoubleClick(View v) {
        // The submit button only confirms; the form has no endpoint
        new AlertDialog.Builder(this)
                .setMessage("您的申请已收到，平台会第一时间联系您")
                .setCancelable(false)
                .setPositiveButton("确认", null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the activity first and are handed on to the picker after the base
        // handling. Because of the lazy field, this is the same fragment that initData attached.
        getPickerFragment().onActivityResult(requestCode, resultCode, data);
    }
}
