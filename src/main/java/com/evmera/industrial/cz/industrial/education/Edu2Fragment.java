/*
 * A page that only inflates fragment_edu_2 with the shared variable id. initView does no work, so
 * anything it shows comes from the layout and binding alone.
 */
package com.evmera.industrial.cz.industrial.education;

import android.os.Bundle;
import android.view.View;

import com.basic.library.base.BaseViewModel;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentEdu2Binding;

public final class Edu2Fragment extends AppBaseFragment<FragmentEdu2Binding, BaseViewModel> {

    /**
     * Same single-factory pattern as Edu1Fragment; newInstance takes no arguments, so instances
     * carry no bundle.
     */
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        private Factory() {
        }

        public final Edu2Fragment newInstance() {
            return new Edu2Fragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edu_2;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

}
