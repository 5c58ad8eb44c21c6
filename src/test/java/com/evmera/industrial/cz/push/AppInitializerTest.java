/*
 * Checks the push handling that AppInitializer.init sets up. After init, the handler is read from
 * the PushAgent's private messageHandler field, and messages are passed straight to it while a
 * user is logged in. A message whose ObjectCategory extra is 退出登录 shows its text as a toast and
 * logs the user out. A plain message leaves the user logged in and is posted as a notification
 * with its title and text.
 */
package com.evmera.industrial.cz.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.basic.library.bean.UserInfo;
import com.basic.library.utils.UserManager;
import com.evmera.industrial.cz.AppTestBase;
import com.umeng.message.PushAgent;
import com.umeng.message.UHandler;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/** Push messages as the push service hands them to the handler that AppInitializer.init sets. */
public class AppInitializerTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private UHandler handler;

    @Before
    public void initAndLogIn() throws Exception {
        AppInitializer.init(app);
        // Read after init so the test gets the handler that init set on the app's agent instance.
        Field field = PushAgent.class.getDeclaredField("messageHandler");
        field.setAccessible(true);
        handler = (UHandler) field.get(PushAgent.getInstance(app));
        // Each test starts logged in, so a logout, or its absence, can be seen.
        UserManager.getInstance().saveUserInfo(new UserInfo(null, "", "", "u1", "13800000000", "张三", "tok"));
    }

    @Test
    public void aLogoutMessageToastsAndLogsOut() {
        UMessage msg = new UMessage();
        msg.text = "您的账号已在其他设备登录";
        msg.extra = Collections.singletonMap("ObjectCategory", "退出登录");
        handler.handleMessage(app, msg);
        // Idles the main looper so any work the handler posted has run before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("您的账号已在其他设备登录"));
        assertFalse(UserManager.getInstance().getUserInfo().isLogin());
    }

    @Test
    public void otherMessagesShowTheDefaultNotification() {
        UMessage msg = new UMessage();
        msg.title = "新课程上线";
        msg.text = "工业互联网基础";
        handler.handleMessage(app, msg);
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification must be shown, the one for this message.
        assertEquals(1, shown.size());
        assertEquals("新课程上线", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("工业互联网基础", shadowOf(shown.get(0)).getContentText().toString());
        assertTrue(UserManager.getInstance().getUserInfo().isLogin());
    }
}
