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

    public final void init(Context context,String OSS_URL,String BUCKET_NAME,String accessKeyId,String accessKeySecret,String OSS_DIR_Image) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(OSS_URL, "OSS_URL");
        Intrinsics.checkNotNullParameter(BUCKET_NAME, "BUCKET_NAME");
        Intrinsics.checkNotNullParameter(accessKeyId, "accessKeyId");
        Intrinsics.checkNotNullParameter(accessKeySecret, "accessKeySecret");
        Intrinsics.checkNotNullParameter(OSS_DIR_Image, "OSS_DIR_Image");

        this.mContext = context;

        OSSWrapper.getInstance().initParam(OSS_URL, BUCKET_NAME, accessKeyId, accessKeySecret,null, OSS_DIR_Image).initOssNoSTS(context);
    }

    /**
     * 设置不同文件的后缀
     * @param imageFolder 图片后缀
     * @param fileFolder 其他文件后缀
     */
    public final void setFolders(String imageFolder,String fileFolder) {
        Intrinsics.checkNotNullParameter(imageFolder, "imageFolder");
        Intrinsics.checkNotNullParameter(fileFolder, "fileFolder");
        // The callback maps a file name to a folder. Names whose extension is in imageExtensions
        // go to imageFolder. Everything else, including a null name (contains with a null Type is
        // false), goes to fileFolder.
        OSSWrapper.getInstance().setFCallBack(str -> {
            String[] ImageTypes = MediaFileQuery.imageExtensions;
            Intrinsics.checkNotNullExpressionValue(ImageTypes, "ImageTypes");

            String Type = null;
            if(str!=null){
                List<String> strings = StringsKt.split( (CharSequence)str, new String[]{"."}, false, 0);

                Type = strings==null?null:(String) CollectionsKt.last(strings);
            }

            boolean isImageFile = ArraysKt.contains(ImageTypes, Type);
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
            OssUploadImagesHelper helper = uploadImagesHelper;
            Intrinsics.checkNotNull(helper);
            return helper;
        }
    }

    public final Context getMContext() {
        return mContext;
    }

    public final void setMContext(Context context) {
        mContext = context;
    }



    public final String getImageUrl(String str) {
        // A null key throws here under the name ossKey.
        Intrinsics.checkNotNullParameter(str, "ossKey");

        try {
            // 60 * 60 = 3600 is passed as the time argument. On any exception the key comes back
            // unchanged instead of a signed URL.
            str = OSSWrapper.getInstance().getShowTimeUrl(str, 60 * 60);
        } catch (Exception e) {
        }
        return str;
    }

}
