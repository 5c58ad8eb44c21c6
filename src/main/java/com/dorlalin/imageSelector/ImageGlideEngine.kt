package com.dorlalin.imageSelector

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zhihu.matisse.engine.ImageEngine

/**
 * Matisse's thumbnail loader, through Glide: a centre-cropped square of the given size.
 */
class ImageGlideEngine : ImageEngine {
    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        Glide.with(context).load(uri).override(resize, resize).placeholder(placeholder).centerCrop().into(imageView)
    }
}
