/*
 * Sets up third-party SDKs and push handling for the app. preInit registers the push and analytics
 * keys. init records privacy consent for the map and search SDKs and for Umeng, initializes
 * analytics, configures and registers the push agent, and installs a message handler. That handler
 * turns a push whose extra category is "退出登录" into a logout on the main thread. A user-info
 * observer binds the push alias to the current token again whenever user info is reported.
 */
package com.evmera.industrial.cz.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.basic.library.bean.UserInfo;
import app.util.Logger;
import com.basic.library.utils.UserManager;
import com.basic.library.utils.toast.ToastUtils;
import com.google.gson.Gson;
import com.evmera.industrial.cz.base.AppBaseApplication;
import com.evmera.industrial.cz.bean.ExtraX;
import com.evmera.industrial.cz.bean.PushInfo;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class AppInitializer {
    
    /**
     * Delegates to UMUtils to tell whether this code runs in the app's main process.
     */
    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }


    public static void preInit(final Context context) {
        PushAgent.setup(context, "YOUR_UMENG_APP_KEY", "YOUR_UMENG_MESSAGE_SECRET");
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "Umeng");
    }


    private static void onMainProcess(final Context context) {

    }


    public static void init(final Context context) {
        // Privacy display and agreement are recorded as granted for both the map SDK and its
        // search services.
        MapsInitializer.updatePrivacyShow(context, true, true);
        MapsInitializer.updatePrivacyAgree(context, true);

        ServiceSettings.updatePrivacyShow(context, true, true);
        ServiceSettings.updatePrivacyAgree(context, true);

        UMConfigure.submitPolicyGrantResult(context, true);
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        final PushAgent pushAgent = PushAgent.getInstance(context);

        //支持在前台时显示通知
        pushAgent.setNotificationOnForeground(true);

        pushAgent.setNotificationPlaySound(1);
        pushAgent.setNotificationPlayLights(1);
        pushAgent.setNotificationPlayVibrate(1);

        pushAgent.setDisplayNotificationNumber(0);
        // launchApp has an empty body, so the superclass's launch handling is not called for
        // clicks routed here.
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
            }
        });

        //注册推送服务
        pushAgent.register(new IUmengRegisterCallback() {


            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.d("deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String errorCode, String errorDesc) {
                Log.d("deviceToken", errorCode);
            }
        });

        pushAgent.setMessageHandler(new UmengMessageHandler() {

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                super.dealWithCustomMessage(context, msg);
            }

            @SuppressLint("WrongConstant")
            @Override
            public Notification getNotification(final Context context, UMessage msg) {
                // The message is serialized and parsed again as PushInfo with Gson, to read its
                // extra fields and its text.
                PushInfo info = new Gson().fromJson(new Gson().toJson(msg), PushInfo.class);
                ExtraX extra = info.getExtra();

                Logger.log(new Gson().toJson(msg)+"===========");
                // A null extra or null category falls through to the normal notification.
                if (extra != null && extra.getObjectCategory() != null&&extra.getObjectCategory().equals("退出登录")) {
                    // Posted to the main looper so that the toast and the logout run on the main
                    // thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        ToastUtils.showAppToast(info.getText());
                        //触发退出登录
                        AppBaseApplication.getInstance().logout();
                    });
                    // For the logout push, a minimal auto-cancelling notification with secret
                    // visibility is returned in place of the normal one.
                    final Notification.Builder builder = new Notification.Builder(context);
                    builder.setAutoCancel(true).setVisibility(Notification.VISIBILITY_SECRET);
                    return builder.build();
                }

                // Every other message is marked clickOrDismiss before the default notification is
                // built.
                msg.clickOrDismiss = true;
                return super.getNotification(context, msg);
            }
        });


        {

            if (isMainProcess(context)) {
                onMainProcess(context);
            }

            //用户信息回调时重设推送别名
            UserManager.getInstance().addUserInfoObserver(userInfo -> pushAgent.deleteAlias(userInfo.getToken(), "PushId", (deleted, deleteMsg) -> {
                // The alias is deleted under the token from the reported userInfo, and the reset
                // below runs only inside this callback, after the delete call reports back.
                Log.d("删除Alias- ", String.valueOf(deleted));
                //清理之前收的通知消息
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // All of the app's shown notifications are cleared before the alias is set again.
                notificationManager.cancelAll();
                //重设别名
                UserInfo info = UserManager.getInstance().getUserInfo();
                // The token is read again from UserManager rather than taken from the observer
                // argument, and the alias type stays "PushId" to match the delete.
                pushAgent.setAlias(info.getToken(), "PushId", (aliasSet, setMsg) -> Log.d("设置Alias- ", String.valueOf(aliasSet)));
            }));

        }

    }
}
