package com.basic.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.basic.library.bean.DataResultNew;
import com.basic.library.bean.UserInfo;
import com.basic.library.net.http.RequestBuilder;
import com.basic.library.net.http.RequestClient;
import com.basic.library.net.http.RequestListener;
import com.basic.library.utils.UserManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.disposables.Disposable;

/** The rules the screens rest on in the library layer: replies and errors through RequestClient, cache keys, the stored user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LibraryLayerTest {
    private HttpServer server;
    private final List<String> events = new ArrayList<>();
    private final RequestListener listener = new RequestListener() {
        public void onStart(String tag) { events.add("start"); }
        public void onFinish(String tag) { events.add("finish"); }
        public void onSubscribe(Disposable d) { }
    };

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int status = path.endsWith("expired") ? 401 : 200;
            String body = path.endsWith("fail") ? "{\"success\":false,\"message\":\"号码有误\"}"
                    : "{\"success\":true,\"data\":{\"name\":\"" + exchange.getRequestURI().getQuery() + "\"}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        RequestBuilder.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 200 && events.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private RequestClient.ResponseCallback<DataResultNew<UserInfo>> callback() {
        return new RequestClient.ResponseCallback<DataResultNew<UserInfo>>() {
            @Override
            public void onSuccess(DataResultNew<UserInfo> result) {
                events.add("success " + result.getData().getName());
            }

            @Override
            public void onError(Throwable e) {
                events.add("error");
                super.onError(e);
            }
        };
    }

    @Test
    public void successReplyReachesTheCallbackParsedWithItsParameters() throws Exception {
        Map<String, String> params = new TreeMap<>();
        params.put("mobile", "13800000000");
        RequestClient.getInstance().request(listener, "user/info", params, callback());
        waitFor(3);
        assertEquals("[start, finish, success mobile=13800000000]", events.toString());
    }

    @Test
    public void failureReplyShowsTheServerMessage() throws Exception {
        RequestClient.getInstance().post(listener, "login/fail", null, callback());
        waitFor(3);
        assertEquals("[start, finish, error]", events.toString());
        assertEquals("号码有误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unauthorizedReplyEndsTheLogin() throws Exception {
        RequestClient.getInstance().get(listener, "user/expired", null, callback());
        waitFor(3);
        assertEquals("[start, finish, error]", events.toString());
        assertEquals(1, ((TestApp) RuntimeEnvironment.getApplication()).loginExpired);
        assertEquals("登录过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cacheKeySortsParametersAndLeavesOutThePosition() {
        Map<String, String> params = new TreeMap<>();
        params.put("b", "2");
        params.put("Lat", "3");
        params.put("a", "1");
        assertEquals("a?a=1&b=2&", RequestBuilder.buildUrl("a", params));
        assertEquals("a?", RequestBuilder.buildUrl("a", new TreeMap<>()));
    }

    @Test
    public void storedUserAndCitySurviveARestart() throws Exception {
        UserManager.getInstance().saveUserInfo(new UserInfo(null, "c1", "公司", "7", "13800000000", "张三", "tok"));
        UserManager.getInstance().getLocationInfo().setCityChoose("常州");
        UserManager.getInstance().saveLocationInfo(UserManager.getInstance().getLocationInfo());

        Constructor<UserManager> constructor = UserManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        UserManager restarted = constructor.newInstance();
        assertEquals("tok", restarted.getUserInfo().getToken());
        assertTrue(restarted.getUserInfo().isCerted());
        assertEquals("常州", restarted.getLocationInfo().getCityChoose());

        restarted.saveUserInfo(null);
        assertNull(constructor.newInstance().getUserInfo().getToken());
    }

    @After
    public void forgetUser() throws Exception {
        Field instance = UserManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
