package com.dorlalin.imageSelector.upload;

import android.content.Context;

import com.dorlalin.alibaba.oss.app.OSSWrapper;

import app.util.MediaFileQuery;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * Process-wide holder created by Companion.getInstance(). init configures the OSSWrapper instance,
 * which getImageUrl also uses.
 */
public final class OssUploadImagesHelper {

    public static final Companion Companion = new Companion();
    private static OssUploadImagesHelper uploadImagesHelper;
    /**
     * Static context read through Companion. It is separate from the instance mContext that init
     * sets.
     */
    private static Context appContext;
    private Context mContext;

    public final void init(Context context,String ossUrl,String bucketName,String accessKeyId,String accessKeySecret,String imageDir) {
        this.mContext = context;

        OSSWrapper.getInstance().initParam(ossUrl, bucketName, accessKeyId, accessKeySecret,null, imageDir).initOssNoSTS(context);
    }

    /**
     * 设置不同文件的后缀
     * @param imageFolder 图片后缀
     * @param fileFolder 其他文件后缀
     */
    public final void setFolders(String imageFolder,String fileFolder) {
        // The callback maps a file name to a folder. Names whose extension is in imageExtensions
        // go to imageFolder. Everything else, including a null name (contains with a null suffix is
        // false), goes to fileFolder.
        OSSWrapper.getInstance().setFCallBack(fileName -> {
            String suffix = null;
            if(fileName!=null){
                List<String> strings = StringsKt.split(fileName, new String[]{"."}, false, 0);

                suffix = CollectionsKt.last(strings);
            }

            boolean isImageFile = ArraysKt.contains(MediaFileQuery.imageExtensions, suffix);
            return !isImageFile?fileFolder:imageFolder;
        });

    }


    // for Kotlin callers, which cannot reach the Companion field
    public static OssUploadImagesHelper getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion{

        private Companion(){
        }

        public final Context getMContext() {
            return appContext;
        }

        public final void setMContext(Context context) {
            appContext = context;
        }

        public final OssUploadImagesHelper getInstance() {
            // Created on the first call. Later calls return the same instance.
            if (uploadImagesHelper == null) {
                uploadImagesHelper = new OssUploadImagesHelper();
            }
            return uploadImagesHelper;
        }
    }

    public final Context getMContext() {
        return mContext;
    }

    public final void setMContext(Context context) {
        mContext = context;
    }



    public final String getImageUrl(String ossKey) {
        // A null key throws here.
        Intrinsics.checkNotNullParameter(ossKey, "ossKey");

        try {
            // 60 * 60 = 3600 is passed as the time argument. On any exception the key comes back
            // unchanged instead of a signed URL.
            ossKey = OSSWrapper.getInstance().getShowTimeUrl(ossKey, 60 * 60);
        } catch (Exception e) {
        }
        return ossKey;
    }

}
