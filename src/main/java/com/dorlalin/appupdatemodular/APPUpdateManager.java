/*
 * Checks a release server for a newer build of the running app and fetches a launch-screen ad
 * image, turning each raw JSON reply into listener callbacks on the main thread. Each registration
 * method builds a fresh API service from the current debug flag and runs its request on the IO
 * scheduler. It keeps the resulting Disposable in a class-wide static field, so unRegist cancels
 * whichever request of each kind was started last. The update path can also show
 * UpdateDialogFragment and relays that dialog's dismiss, cancel and force-close events back to the
 * same UpdateListener. Call setDebugMode before registering for it to affect the request.
 */
package com.dorlalin.appupdatemodular;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新管理类
 */
public final class APPUpdateManager {
    /**
     * Single shared instance; the constructor is private and every field below is static, so all
     * callers see the same disposables and debug flag.
     */
    public static final APPUpdateManager INSTANCE = new APPUpdateManager();

    private APPUpdateManager() {}

    /**
     * 获取开屏广告图片回调
     */
    public interface GetAdImageListener {
        /**
         * 获取图片
         * @param url 图片地址
         * @param inTime 是否在有效期内
         */
        void onGet(String url, boolean inTime);
    }

    /**
     * Apart from showLoadingDialog, which runs on the caller's thread when the request is
     * subscribed, these callbacks are invoked on the main thread because of observeOn.
     */
    public interface UpdateListener {
        /**
         * 获取到隐私链接
         */
        void getPrivacyUrl(String url);

        /**
         * 检测更新失败
         */
        void onCheckUpdateFailed(String msg);

        /**
         * 当前是最新版本，无需更新
         */
        void onNoUpdate();

        /**
         * 有更新，弹出更新框
         */
        void onHasUpdateAndShowDialog(String versionName);

        /**
         * 用户点击了取消按钮
         */
        void onUpdateCancle();

        /**
         * 更新dialog消失
         */
        void onUpdateDialogDismiss();

        /**
         * 点击了强制更新的立即更新
         */
        void onForceClose();

        /**
         * 显示loading dialog
         */
        void showLoadingDialog();

        /**
         * 隐藏loading dialog
         */
        void loaddingDialogDissmiss();
    }

    /**
     * 检查更新
     */
    public final void registeUpdate(AppCompatActivity activity, boolean checkUpdate, UpdateListener listener) {
        // The installed build number is sent as the build query parameter and is also compared
        // against the server's build below.
        int currentAppBuild = UpdateUtils.INSTANCE.getAppVersionCode(activity);
        String currentVersionName = UpdateUtils.INSTANCE.getAppVersionName(activity);
        // The type query parameter is fixed at 2; the reply arrives as a raw string and is parsed
        // by hand in onNext.
        UpdateRetrofitUtil.INSTANCE.createApiService(debugMode)
                .getUpdateInfo1(activity.getPackageName(), 2, currentVersionName, currentAppBuild)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> listener.showLoadingDialog())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so the loading dialog has
                        // to be hidden here as well.
                        listener.loaddingDialogDissmiss();
                        listener.onCheckUpdateFailed(getErrorMsg(e));
                    }

                    @Override
                    public void onNext(String realData) {
                        try {
                            // Any JSONException from this block, including one from a malformed
                            // nested data string, is reported through onCheckUpdateFailed by the
                            // catch below, and onComplete still hides the loading dialog
                            // afterwards.
                            JSONObject object = new JSONObject(realData);
                            UpdateResult<UpdateInfo> result = new UpdateResult<>();
                            result.setSuccess(UtilKt.hasGetBoolean(object, "success"));
                            result.setMessage(UtilKt.hasGetString(object, "message"));
                            // The data object is read back as its JSON text and parsed a second
                            // time; a missing or null data field leaves the result's data unset.
                            String data = UtilKt.hasGetString(object, "data");
                            if (data != null) {
                                JSONObject it = new JSONObject(data);
                                String version = UtilKt.hasGetString(it, "version");
                                String privacyUrl = UtilKt.hasGetString(it, "privacyUrl");
                                // Absent integer fields become 0 and absent strings null, except
                                // version and privacyUrl, which fall back to an empty string.
                                result.setData(new UpdateInfo(
                                        UtilKt.hasGetString(it, "addTime"), // 创建时间
                                        UtilKt.hasGetString(it, "startImgUrl"),
                                        UtilKt.hasGetInt(it, "build"),
                                        UtilKt.hasGetString(it, "bundle"), // 应用包名
                                        UtilKt.hasGetInt(it, "fileSize"),
                                        UtilKt.hasGetString(it, "fileURL"), // APP下载路径连接
                                        UtilKt.hasGetString(it, "icon"), // 应用图标
                                        UtilKt.hasGetInt(it, "id"),
                                        UtilKt.hasGetInt(it, "installState"),
                                        UtilKt.hasGetString(it, "mergeAddTime"),
                                        UtilKt.hasGetInt(it, "mergeBuild"),
                                        UtilKt.hasGetInt(it, "mergeID"),
                                        UtilKt.hasGetInt(it, "mergeSize"),
                                        UtilKt.hasGetInt(it, "mergeType"),
                                        UtilKt.hasGetString(it, "name"), // 应用名称
                                        UtilKt.hasGetInt(it, "state"),
                                        UtilKt.hasGetString(it, "stateInfo"),
                                        UtilKt.hasGetInt(it, "type"),
                                        UtilKt.hasGetString(it, "typeInfo"),
                                        UtilKt.hasGetString(it, "updateRemark"), // 更新描述
                                        version == null ? "" : version, // 应用发布版本
                                        privacyUrl == null ? "" : privacyUrl)); // 隐私链接
                            }
                            if (result.isSuccess()) {
                                // A successful reply without data is reported as a failure;
                                // updateInfo is then null, so no other callback follows.
                                if (result.getData() == null) {
                                    listener.onCheckUpdateFailed("发布平台未找到此APP");
                                }
                                UpdateInfo updateInfo = result.getData();
                                if (updateInfo != null) {
                                    listener.getPrivacyUrl(updateInfo.getPrivacyUrl());
                                    // The privacy URL is delivered before this comparison.
                                    // Example: installed build 5 against server build 7 announces
                                    // the update, while 7 against 7, or a negative installed
                                    // build, goes to onNoUpdate.
                                    if (currentAppBuild >= 0 && currentAppBuild < updateInfo.getBuild()) {
                                        listener.onHasUpdateAndShowDialog(updateInfo.getVersion());
                                        // With checkUpdate false the caller is only told that an
                                        // update exists, and no dialog is shown.
                                        if (checkUpdate) {
                                            // Each dialog event is forwarded one-to-one to the
                                            // listener, and the dialog is attached through the
                                            // activity's support fragment manager under the tag
                                            // update.
                                            UpdateDialogFragment.Companion
                                                    .getInstance(updateInfo)
                                                    .setDismissCallback(new UpdateDialogFragment.DismissCallback() {
                                                        @Override
                                                        public void onDismiss() {
                                                            listener.onUpdateDialogDismiss();
                                                        }

                                                        @Override
                                                        public void onCancle() {
                                                            listener.onUpdateCancle();
                                                        }

                                                        @Override
                                                        public void forceClose() {
                                                            listener.onForceClose();
                                                        }
                                                    })
                                                    .show(activity.getSupportFragmentManager(), "update");
                                        }
                                    } else {
                                        listener.onNoUpdate();
                                    }
                                }
                            } else {
                                // A server-reported failure passes its message through unchanged,
                                // which is null when the reply has no message.
                                listener.onCheckUpdateFailed(result.getMessage());
                            }
                        } catch (JSONException e) {
                            listener.onCheckUpdateFailed(getErrorMsg(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Reached after onNext returns normally, whether or not onNext reported a
                        // failure to the listener.
                        listener.loaddingDialogDissmiss();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Replaces the previous update disposable without disposing it, so
                        // unRegist only cancels the latest request.
                        disposableUpdate = d;
                    }
                });
    }

    /**
     * 尝试获取开屏广告图
     */
    public final void registAdImage(Context context, GetAdImageListener listener) {
        // Unlike the update check, this request shows no loading UI and reports nothing on error,
        // empty data or unparsable JSON; the listener hears only about a successful reply that
        // carries an image URL.
        UpdateRetrofitUtil.INSTANCE.createApiService(debugMode)
                .getStartImage1(UpdateUtils.INSTANCE.getScreenSize(context)[0],
                        UpdateUtils.INSTANCE.getScreenSize(context)[1])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(String realData) {
                        try {
                            JSONObject object = new JSONObject(realData);
                            UpdateResult<StartAdInfo> result = new UpdateResult<>();
                            result.setSuccess(UtilKt.hasGetBoolean(object, "success"));
                            result.setMessage(UtilKt.hasGetString(object, "message"));
                            String data = UtilKt.hasGetString(object, "data");
                            if (data != null) {
                                JSONObject it = new JSONObject(data);
                                int id = UtilKt.hasGetInt(it, "id");
                                String url = UtilKt.hasGetString(it, "url");
                                String viewStartTime = UtilKt.hasGetString(it, "viewStartTime");
                                // An unparsable date also yields null through parse1, the same as
                                // a missing one.
                                Date startTime = viewStartTime == null ? null
                                        : UtilKt.parse1(UtilKt.getFormat(), viewStartTime);
                                String viewEndTime = UtilKt.hasGetString(it, "viewEndTime");
                                Date endTime = viewEndTime == null ? null
                                        : UtilKt.parse1(UtilKt.getFormat(), viewEndTime);
                                String preloadTime = UtilKt.hasGetString(it, "preloadTime");
                                Date preload = preloadTime == null ? null
                                        : UtilKt.parse1(UtilKt.getFormat(), preloadTime);
                                // The constructor takes id, preload, url, end and start in that
                                // order, so the view start time goes last.
                                result.setData(new StartAdInfo(id, preload, url, endTime, startTime));
                            }
                            if (result.isSuccess()) {
                                // Anything thrown while computing inTime or inside onGet is caught
                                // by the handler below and dropped.
                                try {
                                    StartAdInfo startImageInfo = result.getData();
                                    // 缺少有效期时 compareTo 抛出异常，不回调
                                    boolean inTime = new Date().compareTo(
                                            startImageInfo == null ? null : startImageInfo.getViewStartTime()) >= 0
                                            && new Date().compareTo(
                                            startImageInfo == null ? null : startImageInfo.getViewEndTime()) <= 0;
                                    // Reaching this line needs the start date, and the end date
                                    // too unless now is before the start, since && then skips the
                                    // second compare. Both bounds are inclusive: with a window of
                                    // 09:00 to 18:00, now at exactly 18:00 gives true. An expired
                                    // ad still reaches onGet, with inTime false.
                                    if (startImageInfo != null) {
                                        String url = startImageInfo.getUrl();
                                        if (url != null) {
                                            listener.onGet(url, inTime);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        } catch (JSONException e) {
                            // a malformed answer is ignored like a failed request: the ad is optional
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so unRegist can cancel the ad request; a later registAdImage
                        // overwrites it.
                        disposableStartImage = d;
                    }
                });
    }

    private static Disposable disposableUpdate;
    private static Disposable disposableStartImage;

    public final Disposable getDisposableUpdate() {
        return disposableUpdate;
    }

    public final void setDisposableUpdate(Disposable disposableUpdate) {
        APPUpdateManager.disposableUpdate = disposableUpdate;
    }

    public final Disposable getDisposableStartImage() {
        return disposableStartImage;
    }

    public final void setDisposableStartImage(Disposable disposableStartImage) {
        APPUpdateManager.disposableStartImage = disposableStartImage;
    }

    /**
     * 销毁请求
     */
    public final void unRegist() {
        // Disposes both stored requests but does not clear the fields, so a later call disposes
        // the same objects again.
        Disposable disposableUpdate = APPUpdateManager.disposableUpdate;
        if (disposableUpdate != null) {
            disposableUpdate.dispose();
        }
        Disposable disposableStartImage = APPUpdateManager.disposableStartImage;
        if (disposableStartImage != null) {
            disposableStartImage.dispose();
        }
    }

    /**
     * Maps failures to user text: an unknown host becomes a network error, a socket timeout means
     * the server was not reached in time, and anything else uses the exception's own message or an
     * unknown-error fallback.
     */
    public final String getErrorMsg(Throwable throwable) {
        if (throwable instanceof UnknownHostException) {
            return "网络错误";
        } else if (throwable instanceof SocketTimeoutException) {
            return "规定时间内未连接上服务器";
        } else {
            String message = throwable.getMessage();
            return message != null ? message : "未知错误";
        }
    }

    /**
     * 是否开启调试模式
     */
    private static boolean debugMode;

    public final boolean getDebugMode() {
        return debugMode;
    }

    /**
     * Read by both register methods when they build the API service; true adds body-level logging
     * of HTTP traffic.
     */
    public final void setDebugMode(boolean debugMode) {
        APPUpdateManager.debugMode = debugMode;
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
