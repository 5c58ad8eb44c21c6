package com.dorlalin.imageSelector.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dorlalin.imageSelector.upload.OssUploadImagesHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SelfGlideUrlKt {

    /**
     *  Glide 兼容 http
     */
    public static final Object geObject(String obj) {
        Intrinsics.checkNotNullParameter(obj, "url");


        return StringsKt.startsWith(obj,"http",false) ? new SelfGlideUrl(obj) : obj;

    }

    /**
     * 注意: 获取图片签名更像使用图片url时候记得使用此方法，可以兼容oss图片和http链接
     * oss 图片处理
     */
    public static final String getImageUrl(String str) {
        String signUrl = "";

        if(!(str==null||str.length()==0)){

            // http, /storage and file: values, and anything under 10 characters, are returned as
            // they are. Only the rest is signed as an OSS key, so "a.jpg" (5 chars) is never
            // signed.
            if(StringsKt.startsWith(str,"http",false) || StringsKt.startsWith(str,"/storage",false)
                || StringsKt.startsWith(str,"file:",false)|| str.length() < 10){
                signUrl =  str;
            }else {
                String ossUrl = OssUploadImagesHelper.Companion.getInstance().getImageUrl(str);
                // Null or empty input, and a null signed URL, both give "".
                signUrl  =  ossUrl==null?"":ossUrl;
            }

        }
        return signUrl;
    }


    /**
     * 加载图片
     */
    public static final RequestBuilder<Drawable> loadUrl(RequestManager requestManager, String str) {
        Intrinsics.checkNotNullParameter(requestManager, "<this>");
        RequestBuilder<Drawable> load = requestManager.load(geObject(getImageUrl(str)));
        Intrinsics.checkNotNullExpressionValue(load, "load(geObject(url1))");

        return load;
    }

}
