/*
 * Loads one image into the ivLong ImageView with Glide. Factory.newInstance stores the source
 * string under "info" in the arguments, and initView reads it back and passes it to
 * SelfGlideUrlKt.loadUrl. Glide.with(this) ties the request to this fragment's lifecycle.
 */
package com.evmera.industrial.cz.industrial.other;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.basic.library.base.BaseViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.base.AppBaseFragment;
import com.evmera.industrial.cz.databinding.FragmentOnlyImagesBinding;
import com.dorlalin.imageSelector.ui.SelfGlideUrlKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnlyImagesFragment extends AppBaseFragment<FragmentOnlyImagesBinding, BaseViewModel> {
    public static final Factory FACTORY = new Factory();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_only_images;
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    protected void initView(@Nullable View view, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments nothing is loaded, and the ImageView shows only what the layout gives
        // it.
        if (arguments != null) {
            String info = arguments.getString("info");
            RequestBuilder<Drawable> requestBuilder = SelfGlideUrlKt.loadUrl(Glide.with(this), info);
            View rootView = getView();
            // The target view is found in the fragment's root from getView, not in the view
            // parameter.
            requestBuilder.into((ImageView) (rootView == null ? null : rootView.findViewById(R.id.ivLong)));
        }
    }

    public static final class Factory {
        private Factory() {
        }

        @NotNull
        public final OnlyImagesFragment newInstance(@NotNull String url) {
            // Throws on a null url, so callers must turn null into a value first, as
            // OnlyImagesActivity does with an empty string.
            Intrinsics.checkNotNullParameter(url, "url");
            OnlyImagesFragment fragment = new OnlyImagesFragment();
            Bundle bundle = new Bundle();
            // The "info" key must match the key read in initView.
            bundle.putString("info", url);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
