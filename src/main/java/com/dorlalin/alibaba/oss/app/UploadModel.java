package com.dorlalin.alibaba.oss.app;

/**
 * Something that OSSHelper uploads: getSDUrl is the local file, setRemoteUrl receives the stored object's key.
 * After an upload the local path is kept for showing the picture without fetching it again.
 */
public abstract class UploadModel {
    private String localPath;
    private boolean uploaded;

    public abstract String getSDUrl();

    public abstract void setRemoteUrl(String url);

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
