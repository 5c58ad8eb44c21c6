/*
 * Hosts a video player for one fixed address. When its view is set up, it creates a Video2Fragment
 * with that address and places it in the R.id.layout container through the child fragment manager,
 * so the player's lifecycle follows this fragment.
 */
package com.evmera.industrial.cz.industrial.education;

import android.os.Bundle;
import android.view.View;

import com.basic.library.base.BaseViewModel;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentEdu1Binding;

public final class Edu1Fragment extends AppBaseFragment<FragmentEdu1Binding, BaseViewModel> {

    /**
     * Single shared factory; the private constructor keeps it the only one.
     */
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        private Factory() {
        }

        public final Edu1Fragment newInstance() {
            return new Edu1Fragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edu_1;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        loadVideo();
    }

    private Video2Fragment videoFragment;

    private void loadVideo() {
        videoFragment = Video2Fragment.FACTORY.newInstance("https://media.example/videos/enrollment-video.mp4");
        getChildFragmentManager().beginTransaction()
                .replace(R.id.layout, videoFragment)
                .commit();
    }

}
