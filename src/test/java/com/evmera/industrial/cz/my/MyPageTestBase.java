package com.evmera.industrial.cz.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.basic.library.bean.UserInfo;
import com.basic.library.utils.UserManager;
import com.evmera.industrial.cz.AppTestBase;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The my tab as the app shows it, a user logged in through the server stand-in, and taps as a user makes them. */
public abstract class MyPageTestBase extends AppTestBase {
    protected static final String SEED_MOBILE = "13900000001";
    protected MainActivity main;

    @Before
    public void loggedOut() {
        UserManager.getInstance().saveUserInfo(null);
    }

    /** MainActivity with its third tab (the my page) selected. */
    protected MainActivity openMyPage() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_main_my));
        return main;
    }

    /** The my page header's avatar. */
    protected View headerAvatar() {
        return ((ViewGroup) main.findViewById(R.id.bg_my).getParent()).getChildAt(1);
    }

    /** Logs in through the server's own SMS login and stores the user, as a login in the app does. */
    protected UserInfo login(String mobile) throws Exception {
        get("common/request-sms?mobile=" + mobile);
        JsonObject reply = new Gson().fromJson(get("login/mobile?mobile=" + mobile + "&code=" + server.smsCode(mobile)), JsonObject.class);
        UserInfo user = new Gson().fromJson(reply.get("data"), UserInfo.class);
        UserManager.getInstance().saveUserInfo(user);
        return user;
    }

    protected static String get(String path) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url("http://api.industrial.example/" + path).build()).execute()) {
            return r.body().string();
        }
    }

    /** The server stand-in's record of a user (null once removed). */
    @SuppressWarnings("unchecked")
    protected JsonObject serverUser(String id) throws Exception {
        return ((Map<String, JsonObject>) serverField("users")).get(id);
    }

    protected Object serverField(String name) throws Exception {
        Field f = server.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(server);
    }

    /** A click as a user makes it: after the screens' double-tap guards (600 ms) have passed, then the replies it waits on. */
    protected void tap(View view) throws Exception {
        Thread.sleep(650);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing this text, under root. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The alert shown last (loading dialogs aside), or null. */
    protected static AlertDialog latestDialog() {
        AlertDialog latest = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                latest = (AlertDialog) dialog;
            }
        }
        return latest;
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE or _NEGATIVE) of the dialog shown last. */
    protected void answer(int which) throws Exception {
        tap(latestDialog().getButton(which));
    }

    /** The screen the activity asked for, started as Android would start it. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " started, got " + intent);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A JPEG picture the test makes, as a camera or the gallery would hold it. */
    protected static File picture(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
