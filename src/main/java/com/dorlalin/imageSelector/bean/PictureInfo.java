/*
 * Holds one picture or video entry of a group, with a url, display and upload flags and a per
 * value, and plugs into the upload base class and the multi-type list. A url of "+" marks the
 * add-button entry: it is reported as uploaded with an empty source path, and isIconAdd recognizes
 * it. After upload, setRemoteUrl replaces the url, while getLoadUrl prefers the inherited local
 * path for display.
 */
package com.dorlalin.imageSelector.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorlalin.alibaba.oss.app.UploadModel;

import app.util.MediaFileQuery;

import java.util.Arrays;

/**
 * 照片列表信息
 */
public final class PictureInfo extends UploadModel implements Parcelable, MultiItemEntity {
    /** 标题 */
    private String title;

    /** Url */
    private String url;

    /** 是否展示 */
    private boolean isShow;

    /** 是否上传成功 */
    private boolean isUpload;

    private int per;

    public PictureInfo( ) {
       this( null,"" ,true,0,false);
    }

    @Override
    public String toString() {
        return "title：" + this.title + ";url：" + this.url + ";isShow：" + isShow + ";per：" + per + ";isUpload：" + isUpload + ";";
    }

    /**
     * Delegates with an empty url first, then overwrites it, so title stays null and isShow true.
     */
    public PictureInfo(String url) {
        this( null,"" ,true,0,false);
        this.url = url;
    }

    public PictureInfo(String title, String url) {
        this(title, url, true, 0, false);
    }

    public PictureInfo( String title, String url, boolean isShow, int per, boolean isUpload) {
        this.title = title;
        this.url = url;
        this.isShow = isShow;
        this.per = per;
        this.isUpload = isUpload;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public int getPer() {
        return per;
    }

    public void setPer(int per) {
        this.per = per;
    }



    /**
     * Always -1, one fixed view type for every picture.
     */
    @Override
    public int getItemType() {
        return -1;
    }

    public boolean isIconAdd() {
        return TextUtils.equals(getLoadUrl(),"+");
    }

    /**
     * Returns the path to upload; for the "+" placeholder it sets the uploaded flag and returns an
     * empty string instead.
     */
    @Override
    public String getSDUrl() {
        if ( TextUtils.equals(url, "+")){
            setUploaded( true );
            return "";
        }
        return url;
    }

    @Override
    public void setRemoteUrl(String url) {
        this.url = url;
    }

    /**
     * A non-empty local path wins over url, so the local copy is still shown after setRemoteUrl
     * has replaced url.
     */
    public String getLoadUrl() {
        if ( !TextUtils.isEmpty(  getLocalPath() ) ) {
            return getLocalPath();
        }
        return url;
    }

    /**
     * Compares the text after the last dot with MediaFileQuery.videoExtensions, case-sensitively.
     * The -1 limit keeps a trailing empty part, so "clip.mp4" gives "mp4", "clip." gives "", and a
     * url without a dot is compared whole; a null url is checked as null.
     */
    public boolean isVideo() {
        String[] videoTypes = MediaFileQuery.videoExtensions;
        // 取最后一个.之后的后缀
        String suffix = null;
        if (url != null) {
            String[] parts = url.split("\\.", -1);
            suffix = parts[parts.length - 1];
        }
        return Arrays.asList(videoTypes).contains(suffix);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString( title);
        out.writeString( url);
        out.writeInt( isShow ? 1 : 0 );
        out.writeInt(per);
        out.writeInt( isUpload ? 1 : 0 );


    }


    public static final Parcelable.Creator<PictureInfo> CREATOR = new Creator<PictureInfo>() {
        @Override
        public PictureInfo createFromParcel( Parcel in) {
            // Java evaluates arguments left to right, so the reads match the write order: title,
            // url, isShow, per, isUpload.
            return new PictureInfo( in.readString(), in.readString(), in.readInt() != 0, in.readInt(), in.readInt() != 0 );
        }

        @Override
        public PictureInfo[] newArray(int size) {
            return new PictureInfo[size];
        }
    };
}
