/*
 * A fragment that shows one drawable in its ivLong ImageView. Factory.newInstance stores the
 * drawable id as the int "type" in the argument bundle, onCreate reads it back into pageType, and
 * initView applies it to the image. Because the value travels in the arguments and not only in the
 * field, it comes back when the system recreates the fragment from its saved arguments.
 */
package com.evmera.industrial.cz.industrial.market;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.basic.library.base.BaseViewModel;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentMarket1Binding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Market1Fragment extends AppBaseFragment<FragmentMarket1Binding, BaseViewModel> {
    public static final Factory FACTORY = new Factory();
    /**
     * Stays 0 if the fragment was created without arguments, for example with a plain constructor
     * instead of the factory.
     */
    private int pageType;

    public final void setPageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_1;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initView(@Nullable View view, @Nullable Bundle savedInstanceState) {
        // The ImageView is found in the fragment's own root view from getView, not in the view
        // parameter.
        final View rootView = getView();
        // pageType holds the drawable resource shown on this page
        ((ImageView) (rootView == null ? null : rootView.findViewById(R.id.ivLong)))
                .setImageResource(pageType);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageType is set here, in the lifecycle step that comes before the fragment's view is
        // created.
        Bundle bundle = getArguments();
        if (bundle != null) {
            setPageType(bundle.getInt("type"));
        }
    }

    /**
     * The private constructor makes FACTORY the only instance, and newInstance the way to build a
     * fragment that already has its arguments.
     */
    public static final class Factory {
        private Factory() {

        }

        @NotNull
        public final Market1Fragment newInstance(int type) {
            Market1Fragment fragment = new Market1Fragment();
            Bundle bundle = new Bundle();
            // The "type" key must match the key read in onCreate, or pageType stays 0.
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
