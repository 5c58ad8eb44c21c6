/*
 * Exercises the library layer under Robolectric with TestApp as the application. Before each test
 * a local HttpServer starts and answers by the ending of the request path. Request tests send
 * through RequestClient with a listener and a callback that both append to one events list, then
 * poll until the list is long enough. Other tests lay out a RecyclerView through
 * MyBaseQuickAdapter at a fixed 360 by 640 size, draw custom views, and drive activity and
 * fragment lifecycles. After each test the server stops and the UserManager singleton is cleared.
 */
package com.basic.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.base.BaseActivity;
import com.basic.library.base.BaseFragment;
import com.basic.library.base.BaseViewModel;
import com.basic.library.bean.DataResultNew;
import com.basic.library.bean.UserInfo;
import com.basic.library.binding.viewadapter.recyclerview.DividerLine;
import com.basic.library.binding.viewadapter.recyclerview.ListChangeBinder;
import com.basic.library.binding.viewadapter.recyclerview.RecycleViewDivider;
import com.basic.library.binding.viewadapter.recyclerview.ViewAdapter;
import com.basic.library.brvah.MBaseViewHolder;
import com.basic.library.brvah.MyBaseQuickAdapter;
import com.basic.library.callback.TypedCallback;
import com.basic.library.net.http.MultipartParams;
import com.basic.library.net.http.RequestBuilder;
import com.basic.library.net.http.RequestClient;
import com.basic.library.net.http.RequestListener;
import com.basic.library.utils.UserManager;
import com.basic.library.view.PickerView;
import com.basic.library.view.WaveView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.disposables.Disposable;

/** The rules the screens rest on in the library layer: replies and errors through RequestClient, cache keys, the stored user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LibraryLayerTest {
    private HttpServer server;
    /**
     * Every callback appends here in the order it runs, and the tests compare the list's toString
     * against the expected sequence.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Records only start and finish; success or error comes from the callback, so one request
     * yields three entries.
     */
    private final RequestListener listener = new RequestListener() {
        public void onStart(String tag) { events.add("start"); }
        public void onFinish(String tag) { events.add("finish"); }
        public void onSubscribe(Disposable d) { }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back below for the base URL; a backlog of
        // 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only paths ending in expired get 401; all others get 200.
            int status = path.endsWith("expired") ? 401 : 200;
            // The path ending picks the body: fail gives success false with a message, page gives
            // HTML, and empty gives success without data. Any other path echoes the raw query as
            // data.name, so user/info?mobile=13800000000 comes back with the name
            // mobile=13800000000.
            String body = path.endsWith("fail") ? "{\"success\":false,\"message\":\"号码有误\"}"
                    : path.endsWith("page") ? "<html>维护中</html>" : path.endsWith("empty") ? "{\"success\":true}"
                    : "{\"success\":true,\"data\":{\"name\":\"" + exchange.getRequestURI().getQuery() + "\"}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Replaced for every test so requests reach this server's port, which changes each time.
        RequestBuilder.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Waits up to 200 rounds of 20 ms, about 4 s, idling the main looper each round so that
     * callbacks posted there run. It returns early once count events exist and never fails by
     * itself; the asserts that follow do.
     */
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
                // On the empty reply getData() is null, so this line throws, and the test expects
                // that throw to come back as an error.
                events.add("success " + result.getData().getName());
            }

            @Override
            public void onError(Throwable e) {
                events.add("error");
                // Passing on to the base onError keeps its default handling for each failure in
                // addition to the recorded event.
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
        // The finish entry comes before success, and the TreeMap parameter reaches the server as
        // the query string that is echoed back.
        assertEquals("[start, finish, success mobile=13800000000]", events.toString());
    }

    @Test
    public void failureReplyShowsTheServerMessage() throws Exception {
        RequestClient.getInstance().post(listener, "login/fail", null, callback());
        waitFor(3);
        assertEquals("[start, finish, error]", events.toString());
        // With success false, the server's message text is what the toast must show.
        assertEquals("号码有误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unauthorizedReplyEndsTheLogin() throws Exception {
        RequestClient.getInstance().get(listener, "user/expired", null, callback());
        waitFor(3);
        assertEquals("[start, finish, error]", events.toString());
        // TestApp counts onLoginExpired calls; a single 401 must raise the count to exactly 1.
        assertEquals(1, ((TestApp) RuntimeEnvironment.getApplication()).loginExpired);
        assertEquals("登录过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyTheCallbackCannotTakeReachesItAsAnError() throws Exception {
        // An HTML body cannot be read as DataResultNew, so this request must also end in error.
        RequestClient.getInstance().get(listener, "notice/page", null, callback());
        waitFor(3);
        RequestClient.getInstance().get(listener, "user/empty", null, callback());   // onSuccess throws on the missing data
        // 6 is the three events from each of the two requests.
        waitFor(6);
        assertEquals("[start, finish, error, start, finish, error]", events.toString());
    }

    @Test
    public void anUploadSendsOnlyItsOwnParts() {
        MultipartParams.getInstance().addPart("avatar", "a");
        // The avatar part added through the first getInstance call must not appear in the parts
        // returned by the next one.
        assertEquals(Collections.singleton("name"), MultipartParams.getInstance().addPart("name", "张三").getParts().keySet());
    }

    @Test
    public void cacheKeySortsParametersAndLeavesOutThePosition() {
        Map<String, String> params = new TreeMap<>();
        params.put("b", "2");
        params.put("Lat", "3");
        params.put("a", "1");
        // Keys come out sorted and each pair ends with &. Lat is left out, so {b=2, Lat=3, a=1}
        // gives a?a=1&b=2&, and an empty map leaves just a?.
        assertEquals("a?a=1&b=2&", RequestBuilder.buildUrl("a", params));
        assertEquals("a?", RequestBuilder.buildUrl("a", new TreeMap<>()));
    }

    @Test
    public void storedUserAndCitySurviveARestart() throws Exception {
        UserManager.getInstance().saveUserInfo(new UserInfo(null, "c1", "公司", "7", "13800000000", "张三", "tok"));
        UserManager.getInstance().getLocationInfo().setCityChoose("常州");
        UserManager.getInstance().saveLocationInfo(UserManager.getInstance().getLocationInfo());

        // A second UserManager made through the private constructor must load what the first one
        // saved, rather than sharing that instance's fields.
        Constructor<UserManager> constructor = UserManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        UserManager restarted = constructor.newInstance();
        assertEquals("tok", restarted.getUserInfo().getToken());
        assertTrue(restarted.getUserInfo().isCerted());
        assertEquals("常州", restarted.getLocationInfo().getCityChoose());

        restarted.saveUserInfo(null);
        // Saving null clears the stored user, yet a new instance still returns a UserInfo object,
        // now with a null token.
        assertNull(constructor.newInstance().getUserInfo().getToken());
    }

    /**
     * Shared by the helpers below; each list test assigns a new RecyclerView before calling them.
     */
    private RecyclerView rows;

    /** Rows of the texts under one header, laid out on 360 x 640 px by the given manager. */
    private MyBaseQuickAdapter<String, MBaseViewHolder> rows(RecyclerView.LayoutManager manager, String... texts) {
        MyBaseQuickAdapter<String, MBaseViewHolder> adapter = new MyBaseQuickAdapter<String, MBaseViewHolder>(
                android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList(texts))) {
            @Override
            protected void convert(MBaseViewHolder holder, String text) {
                ((TextView) holder.itemView).setText(text);
            }
        };
        // With no animator, changes land at the next layout pass instead of waiting on animations.
        rows.setItemAnimator(null);
        rows.setLayoutManager(manager);
        adapter.bindToRecyclerView(rows);
        // The header is added after binding, so every data index is shifted by one in adapter
        // positions: data 0 sits at position 1.
        adapter.addHeaderView(new FrameLayout(rows.getContext()));
        layOut();
        return adapter;
    }

    private void layOut() {
        // Exact specs give the same 360 by 640 layout on every call, so views are laid out again
        // after each change.
        rows.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 360, 640);
    }

    private String row(int position) {
        View view = rows.findViewHolderForAdapterPosition(position).itemView;
        // The header is a FrameLayout rather than a TextView and reads as header. A position that
        // is not laid out has no holder and throws here.
        return view instanceof TextView ? ((TextView) view).getText().toString() : "header";
    }

    @Test
    public void listChangesReachTheirRowsBelowTheHeader() {
        rows = new RecyclerView(RuntimeEnvironment.getApplication());
        MyBaseQuickAdapter<String, MBaseViewHolder> adapter = rows(new LinearLayoutManager(rows.getContext()), "甲", "乙", "丙");
        androidx.databinding.ObservableList.OnListChangedCallback binder = ListChangeBinder.createListChangedCallback(adapter);
        adapter.getData().set(0, "丁");
        // Data index 0 is reported as changed and must show up at position 1, below the header.
        binder.onItemRangeChanged(null, 0, 1);
        layOut();
        assertEquals("丁", row(1));
        Collections.swap(adapter.getData(), 0, 1);
        // After swapping data 0 and 1, the move is reported; the rows must then read header, 乙, 丁.
        binder.onItemRangeMoved(null, 0, 1, 1);
        layOut();
        assertEquals(Arrays.asList("header", "乙", "丁"), Arrays.asList(row(0), row(1), row(2)));
    }

    @Test
    public void aBoundListWithoutLayoutManagerAttributeKeepsItsOwn() {
        rows = new RecyclerView(RuntimeEnvironment.getApplication());
        rows.setLayoutManager(new LinearLayoutManager(rows.getContext()));
        MyBaseQuickAdapter<String, MBaseViewHolder> adapter = new MyBaseQuickAdapter<String, MBaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(MBaseViewHolder holder, String text) {
            }
        };
        // Every attribute except the adapter is null, and the adapter must still be attached; the
        // test checks only the adapter.
        ViewAdapter.bindRecyclerView(rows, adapter, null, null, null, null, null);
        assertEquals(adapter, rows.getAdapter());
    }

    @Test
    public void dividersLeaveRoomForTheirLinesAndDraw() {
        rows = new RecyclerView(Robolectric.buildActivity(Activity.class).setup().get());
        rows.addItemDecoration(new RecycleViewDivider(rows.getContext(), 2, 4, Color.GRAY));
        rows(new GridLayoutManager(rows.getContext(), 2), "甲", "乙");
        // Positions 1 and 2 are the two data cells sharing a row below the header, and the gap
        // between them must equal the 4 given to the divider.
        assertEquals(4, rows.findViewHolderForAdapterPosition(2).itemView.getLeft() - rows.findViewHolderForAdapterPosition(1).itemView.getRight());
        rows.addItemDecoration(new DividerLine(rows.getContext(), DividerLine.LineDrawMode.BOTH));
        // Drawing with both decorations only has to finish without throwing.
        rows.draw(new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWaveAwayFromItsParentsCornerFillsDownToItsOwnBottom() {
        WaveView wave = new WaveView(RuntimeEnvironment.getApplication(), null);
        // The view is placed at 100,50 inside its parent, but its 200 by 200 bitmap uses its own
        // coordinates. Pixel 4,195, near its own bottom-left, must come out white.
        wave.layout(100, 50, 300, 250);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        wave.draw(new Canvas(picture));
        assertEquals(Color.WHITE, picture.getPixel(4, 195));
    }

    private static long timerThreads() {
        // java.util.Timer names its threads Timer-N by default, so this counts live timer threads.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-") && t.isAlive()).count();
    }

    @Test
    public void aPickerTakenOffTheScreenEndsItsTimerThread() throws Exception {
        FrameLayout screen = new FrameLayout(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(screen);
        // Counted beforehand so timers from other code are not blamed on the picker.
        long before = timerThreads();
        PickerView picker = new PickerView(screen.getContext(), null);
        screen.addView(picker);
        screen.removeView(picker);
        // Gives the thread up to 50 rounds of 20 ms to end after the picker leaves the screen.
        for (int i = 0; i < 50 && timerThreads() > before; i++) {
            Thread.sleep(20);
        }
        assertEquals(before, timerThreads());
    }

    /** A page of the library's base classes on the title bar layout. */
    public static class Page extends BaseActivity<ViewDataBinding, BaseViewModel> {
        @Override
        public int getLayoutId() {
            return R.layout.base_titlebar;
        }

        @Override
        public int getVariableId() {
            return com.evmera.industrial.cz.BR.viewModel;
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void onNoDoubleClick(View view) {
        }
    }

    /** A part of a page that counts the events of its bus key. */
    public static class Part extends BaseFragment<ViewDataBinding, BaseViewModel> {
        /**
         * Counts deliveries to onResult; the test expects exactly one.
         */
        int heard;

        @Override
        protected int getLayoutId() {
            return R.layout.base_titlebar;
        }

        @Override
        public int getVariableId() {
            return com.evmera.industrial.cz.BR.viewModel;
        }

        @Override
        protected void initView(View view, Bundle savedInstanceState) {
        }

        @Override
        protected void onNoDoubleClick(View view) {
        }

        @Override
        public TypedCallback getEventConfig() {
            TypedCallback<String> config = new TypedCallback<String>() {
                @Override
                public void onResult(String result) {
                    heard++;
                }
            };
            // The test posts a String under the key part and expects it to arrive here once.
            config.type = String.class;
            config.eventKey = "part";
            return config;
        }
    }

    @Test
    public void aPageTheSystemRecreatesLeavesTheListOfOpenPages() {
        ActivityController<Page> page = Robolectric.buildActivity(Page.class).setup();
        Page first = page.get();
        page.recreate();
        // Reads BaseApplication's private activities list. After recreate, the old instance must
        // be gone and the new one present.
        List<?> open = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "activities");
        assertFalse(open.contains(first));
        assertTrue(open.contains(page.get()));
    }

    @Test
    public void aPartBackFromTheBackStackHearsEachEventOnce() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Part part = new Part();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, part).commitNow();
        // Replacing the part with a back stack entry takes down its view but keeps the fragment,
        // and popping brings the view back. A bus observer added again on each view creation would
        // make heard 2.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        host.getSupportFragmentManager().popBackStackImmediate();
        LiveEventBus.get().with("part").post("新消息");
        // The post is delivered on the main looper, so it is idled before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, part.heard);
    }

    @After
    public void forgetUser() throws Exception {
        // Clears the singleton so that the next test builds a new UserManager.
        Field instance = UserManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
