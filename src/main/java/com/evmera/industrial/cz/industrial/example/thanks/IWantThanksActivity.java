package com.evmera.industrial.cz.industrial.example.thanks;

import android.content.Intent;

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
     * The picker is created on first use and then reused, so the fragment placed in frame_pic and
     * the one given results are the same object.
     */
    private final Lazy pickerFragment = LazyKt.lazy(PickerFragmentFactory.instance);

    private final MultiImageSelectFragment1 getPickerFragment() {
        return (MultiImageSelectFragment1) pickerFragment.getValue();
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

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_pic, getPickerFragment())
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reaching this activity are passed on to the picker fragment so it can handle
        // them.
        getPickerFragment().onActivityResult(requestCode, resultCode, data);
    }
}
