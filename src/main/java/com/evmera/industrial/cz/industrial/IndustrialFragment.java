/*
 * Displays the industrial page bound to IndustrialViewModel. initView attaches a scroll listener
 * that toggles the title, and subscribes to the "city" channel of LiveDataBus, copying each posted
 * string into the view model's city field. The onStart and onFinish callbacks set the view model's
 * loading flag to true and false.
 */
package com.evmera.industrial.cz.industrial;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.basic.library.utils.LiveDataBus;
import com.basic.library.utils.WindowUtils;
import com.basic.library.view.MyScrollView;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentIndustrialBinding;

public final class IndustrialFragment extends AppBaseFragment<FragmentIndustrialBinding, IndustrialViewModel> {
    /**
     * Shared factory; the private Factory constructor keeps this the only instance, and each
     * newInstance call returns a new fragment.
     */
    public static final Factory FACTORY = new Factory();

    // Shows the title once the page has been scrolled past 150dp.
    private static final void onScrollChanged(IndustrialFragment industrialFragment, int x, int y, int oldX, int oldY) {
        // The title is VISIBLE only when the scroll offset is above 150dp in pixels, e.g.
        // above 450px at density 3. Otherwise it is GONE and takes no layout space.
        boolean showTitle = false;
        if (y > WindowUtils.dpToPx(industrialFragment.getContext(), 150.0F)) {
            showTitle = true;
        }
        ((TextView) (industrialFragment.getView() == null ? null : industrialFragment.getView().findViewById(R.id.title))).setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives each string posted on the city channel; setting the ObservableField lets bound
     * views pick up the new city.
     */
    private static final void updateCity(IndustrialFragment industrialFragment, String str) {
        industrialFragment.viewModel.getCity().set(str);
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_industrial;
    }

    @Override
    public void onStart(String str) {
        viewModel.getLoading().set(true);
    }

    @Override
    public void onFinish(String str) {
        viewModel.getLoading().set(false);
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        ((MyScrollView) (getView() == null ? null : getView().findViewById(R.id.scrollview))).setScrollViewListener((x, y, oldX, oldY) -> onScrollChanged(this, x, y, oldX, oldY));
        // The fragment is passed as lifecycle owner, so delivery follows the fragment's lifecycle
        // instead of running after it is gone.
        LiveDataBus.Companion.getInstance().getTypedChannel("city", String.class).observe(this, str -> updateCity(this, str));
    }

    public static final class Factory {
        private Factory() {
        }

        public final IndustrialFragment newInstance() {
            return new IndustrialFragment();
        }
    }
}
