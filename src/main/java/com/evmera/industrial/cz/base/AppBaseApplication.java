package com.evmera.industrial.cz.base;

import com.basic.library.base.BaseApplication;
import com.basic.library.utils.UserManager;
import com.dorlalin.imageSelector.upload.OssUploadImagesHelper;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.push.AppInitializer;

/**
 * The app's application: the backend's address, the SDKs' pre-initialisation, the picture store, and the end of a
 * login (logout, or a login that the server no longer accepts).
 */
public class AppBaseApplication extends BaseApplication {

    public static AppBaseApplication getInstance() {
        return (AppBaseApplication) instance;
    }

    @Override
    protected String getBaseUrl() {
        return getString(R.string.base_url);
    }

    @Override
    public void onBeforeInit() {
        AppInitializer.preInit(this);
        OssUploadImagesHelper.Companion.getInstance().init(this, getString(R.string.oss_url), getString(R.string.oss_bucket),
                getString(R.string.oss_access_key_id), getString(R.string.oss_access_key_secret), "image");
        OssUploadImagesHelper.Companion.getInstance().setFolders("image", "file");
    }

    @Override
    public void onLoginExpired() {
        logout();
    }

    /** Forgets the stored user and token. */
    public void logout() {
        UserManager.getInstance().saveUserInfo(null);
    }
}
