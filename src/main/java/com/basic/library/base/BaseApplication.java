/*
 * Abstract application that exposes itself as a static singleton. It keeps a list of live
 * activities so that exitApp can finish them all and then end the process. onCreate sets the
 * instance first and permits every StrictMode thread operation. It then calls onBeforeInit and
 * initializes the HTTP client, fast preferences, the event bus and the request base URL from
 * getBaseUrl, in that order.
 */
package com.basic.library.base;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import com.basic.library.net.http.HttpConfig;
import com.basic.library.net.http.RequestBuilder;
import com.jeremy.fastsharedpreferences.FastSharedPreferences;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseApplication extends Application {
    protected static BaseApplication instance;
    /**
     * BaseActivity.onCreate adds to this list; its finish and onDestroy remove from it.
     */
    protected List<Activity> activities = new LinkedList<>();

    public static BaseApplication getInstance(){
        return instance;
    }


    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void exitApp() {
        // finishing an activity removes it from the list, so iterate over a copy
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // The process ends right away, without waiting for the destroy callbacks of the activities
        // just finished.
        System.exit(0);
    }

    protected abstract String getBaseUrl();

    /**
     * Called when the server answers 401: the stored login is no longer valid.
     */
    public abstract void onLoginExpired();


    public void onBeforeInit(){

    }

    private long lastClickTime = 0;
    public void throttleClick(){
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis-lastClickTime<600) {
            return;
        }
        lastClickTime = currentTimeMillis;
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, because AppDirs and the base pages read getInstance.
        instance = this;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        onBeforeInit();
        //http request initialization
        EasyHttp.init(this);
        FastSharedPreferences.init(this);
        // The bus gets broadcast support, keeps observers active whatever their lifecycle state,
        // and does not clear channels automatically.
        LiveEventBus
                .get() //配置
                .config()
                .supportBroadcast(this)
                .lifecycleObserverAlwaysActive(true)
                .autoClear(false);
        initHttpConfig();

        HttpConfig.init();
    }


    void initHttpConfig(){
        // A null or empty base URL stops startup with an exception, so every subclass must return
        // one.
        if (TextUtils.isEmpty(getBaseUrl())){
            throw new NullPointerException("ApiService.BASE_URL不能为空,需在重写getBaseUrl()方法中初始化~~");
        }
        RequestBuilder.baseUrl = getBaseUrl();
    }

}
