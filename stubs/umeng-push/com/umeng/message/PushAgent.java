// Stand-in for Umeng push's PushAgent: no push service; registration yields a token made and kept on the device.
package com.umeng.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    @SuppressLint("StaticFieldLeak")
    private static PushAgent instance;
    private final SharedPreferences prefs;
    private boolean notificationOnForeground;
    private int playSound, playLights, playVibrate, displayNumber;
    private UHandler clickHandler, messageHandler;

    private PushAgent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static void setup(Context context, String appKey, String messageSecret) {
        getInstance(context).prefs.edit().putString("app_key", appKey).putString("message_secret", messageSecret).apply();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void setNotificationOnForeground(boolean show) {
        notificationOnForeground = show;
    }

    public void setNotificationPlaySound(int mode) {
        playSound = mode;
    }

    public void setNotificationPlayLights(int mode) {
        playLights = mode;
    }

    public void setNotificationPlayVibrate(int mode) {
        playVibrate = mode;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNumber = number;
    }

    public void setNotificationClickHandler(UHandler handler) {
        clickHandler = handler;
    }

    public void setMessageHandler(UHandler handler) {
        messageHandler = handler;
    }

    /**
     * Umeng gets the token from its servers and answers later; this answers at once with a random
     * id kept in preferences.
     */
    public void register(IUmengRegisterCallback callback) {
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        callback.onSuccess(token);
    }

    /**
     * Aliases only go to local preferences and always report success, with no server call.
     */
    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        prefs.edit().putString("alias_" + type, alias).apply();
        callback.onMessage(true, alias);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        prefs.edit().remove("alias_" + type).apply();
        callback.onMessage(true, alias);
    }

    public void onAppStart() {
        prefs.edit().putLong("last_app_start", System.currentTimeMillis()).apply();
    }
}
