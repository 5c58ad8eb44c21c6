/*
 * Turns a picture reference into what Glide loads: keys from the object store are signed into
 * addresses, and http addresses are wrapped in SelfGlideUrl so their cache key ignores the
 * signature query.
 */
package com.dorlalin.imageSelector.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.dorlalin.imageSelector.upload.OssUploadImagesHelper

/**
 *  Glide 兼容 http
 */
fun geObject(url: String): Any = if (url.startsWith("http")) SelfGlideUrl(url) else url

/**
 * 注意: 获取图片签名更像使用图片url时候记得使用此方法，可以兼容oss图片和http链接
 * oss 图片处理
 */
fun getImageUrl(str: String?): String {
    if (str.isNullOrEmpty()) return ""
    // Addresses, local paths and strings under 10 characters pass through unchanged; only the rest
    // are signed as stored keys, and a null result becomes "".
    if (str.startsWith("http") || str.startsWith("/storage") || str.startsWith("file:") || str.length < 10) return str
    return OssUploadImagesHelper.getInstance().getImageUrl(str) ?: ""
}

/**
 * 加载图片
 */
fun RequestManager.loadUrl(url: String?): RequestBuilder<Drawable> = load(geObject(getImageUrl(url)))
