/*
 * Data-binding adapters for ImageView. One sets a drawable resource from android:src; the other
 * builds a Glide request from the url, placeholder, cross-fade and corner attributes and loads it
 * into the view. Because requireAll is false, attributes left out of a layout arrive as null,
 * false or 0.
 */
package com.basic.library.binding.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorlalin.imageSelector.ui.SelfGlideUrlKt;

public final class ImageBindings {

    @BindingAdapter("android:src")
    public static final void setImageRes(ImageView imageView, int imageRes) {
        // A resource id of 0 means no resource, so the view keeps whatever image it already shows.
        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
        }
    }

    @BindingAdapter(value = {"url", "placeholderRes", "crossFade", "corner"}, requireAll = false)
    public static final void loadImage(ImageView imageView,
                                       String url,
                                       Drawable placeholderDrawable,
                                       boolean crossFade,
                                       int corner) {
        com.bumptech.glide.request.BaseRequestOptions requestOptions;
        // corner is a radius in pixels. CenterInside runs before RoundedCorners, so the rounding
        // applies to the already scaled bitmap; for example, corner 12 rounds each corner of the
        // fitted image by 12 pixels.
        if (corner > 0) {
            requestOptions = SelfGlideUrlKt.loadUrl(Glide.with(imageView.getContext()), url)
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterInside(), new RoundedCorners(corner));
        } else {
            requestOptions = SelfGlideUrlKt.loadUrl(Glide.with(imageView.getContext()), url)
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterInside());
        }
        // The placeholder drawable stays in the view until the load completes.
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) requestOptions).placeholder(placeholderDrawable);
        // With crossFade unbound or false, no transition is set and the image appears without a
        // fade.
        if (crossFade) {
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        }
        requestBuilder.into(imageView);
    }

}
