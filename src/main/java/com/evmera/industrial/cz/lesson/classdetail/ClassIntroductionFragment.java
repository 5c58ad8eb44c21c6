/*
 * Displays a course synopsis. The factory stores the text in the fragment's arguments, and
 * initView reads it back and sets it on the tv_intro view. Because the text lives in arguments
 * rather than in a constructor parameter, it is still there when Android recreates the fragment.
 */
package com.evmera.industrial.cz.lesson.classdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.basic.library.base.BaseViewModel;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentClassIntroBinding;

public final class ClassIntroductionFragment extends AppBaseFragment<FragmentClassIntroBinding,BaseViewModel> {
    private String intro;

    /**
     * The constructor is private, so the only instance is the shared factory field below.
     */
    public static final class Factory {
        private Factory() {
        }

        public final ClassIntroductionFragment newInstance(String intro) {
            ClassIntroductionFragment fragment = new ClassIntroductionFragment();

            Bundle bundle = new Bundle();
            bundle.putString("intro", intro);
            fragment.setArguments(bundle);

            return fragment;
        }
    }

    public static final Factory factory = new Factory();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_intro;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments, intro stays null and the text view is set to null.
        if(arguments!=null){
            intro=arguments.getString("intro");
        }
        View rootView = getView();
        ((TextView) (rootView == null ? null : rootView.findViewById(R.id.tv_intro))).setText(intro);
    }
}
