/*
 * Fragment that shows the solution list, bound to a SolutionModel through the vm variable of
 * fragment_solution. Its start and finish callbacks set the model's loading flag to true and then
 * false, ignoring the error text. initView adds nothing.
 */
package com.evmera.industrial.cz.software.solution;

import android.os.Bundle;
import android.view.View;

import com.evmera.industrial.cz.BR;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentSolutionBinding;

public final class SolutionFragment extends AppBaseFragment<FragmentSolutionBinding, SolutionModel> {

    @Override
    public void onStart(String error) {
        viewModel.getLoading().set(true);
    }

    @Override
    public void onFinish(String error) {
        viewModel.getLoading().set(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solution;
    }

    @Override
    public int getVariableId() {
        return BR.vm;
    }


    @Override
    protected void initView(View rootView, Bundle bundle) {

    }
}
