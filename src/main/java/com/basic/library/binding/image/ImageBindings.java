package com.basic.library.binding.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.h_2;
import com.bumptech.glide.load.r.d.z;
import com.bumptech.glide.load.r.f.c_2;
import com.dorlalin.imageSelector.ui.SelfGlideUrlKt;

public final class ImageBindings {

    @BindingAdapter("android:src")
    public static final void setImageRes(ImageView imageView, int imageRes) {
        // 0 means no resource was given; the current image is kept.
        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
        }
    }

    /**
     * With requireAll = false, missing attributes arrive as null, false or 0, giving no
     * placeholder, no cross-fade and no corner transform.
     */
    @BindingAdapter(value = {"url", "placeholderRes", "crossFade", "corner"}, requireAll = false)
    public static final void loadImage(ImageView imageView,
                                       String url,
                                       Drawable placeholderDrawable,
                                       boolean crossFade,
                                       int corner) {
        com.bumptech.glide.n.a requestOptions;
        // The corner value is used only when positive and goes to the second transform, which runs
        // after the first.
        if (corner > 0) {
            requestOptions = SelfGlideUrlKt.loadUrl(Glide.with(imageView.getContext()), url)
                    .transform(new com.bumptech.glide.load.r.d.i_2(), new z(corner));
        } else {
            requestOptions = SelfGlideUrlKt.loadUrl(Glide.with(imageView.getContext()), url)
                    .transform(new com.bumptech.glide.load.r.d.i_2());
        }
        h_2 requestBuilder = (h_2) ((h_2) requestOptions).placeholder(placeholderDrawable);
        if (crossFade) {
            requestBuilder.transition(c_2.i());
        }
        requestBuilder.into(imageView);
    }

}
