package com.evmera.industrial.cz.industrial;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.utils.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmera.industrial.cz.AppTestBase;
import com.evmera.industrial.cz.databinding.FragmentIndustrialBinding;
import com.evmera.industrial.cz.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import backend.BackendServer;

/** The industrial tab of MainActivity as a user meets it: its lists, taps on their rows, the screens they start. */
public abstract class IndustrialHomeTestBase extends AppTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected MainActivity main;
    protected FragmentIndustrialBinding tab;

    @Before
    public void forgetLastTap() {
        // the tap debounce is static: a tap of an earlier test must not swallow the first one of this test
        ClickUtils.isFastClick(-1, 0);
    }

    /** MainActivity on its default tab, once the service menu and the solutions have arrived. */
    protected FragmentIndustrialBinding openTab() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndustrialFragment) tab = DataBindingUtil.getBinding(f.getView());
        }
        idleUntil(() -> data(tab.rcvMenu).size() > 0 && data(tab.rcvFangan).size() > 0);
        return tab;
    }

    /** Restarts the servers' stand-in on seed.json as edited. */
    protected void useSeed(Consumer<JsonObject> edit) throws Exception {
        JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/backend/seed.json")), UTF_8)).getAsJsonObject();
        edit.accept(db);
        File seed = tmp.newFile("seed.json");
        Files.write(seed.toPath(), db.toString().getBytes(UTF_8));
        server.stop();
        System.setProperty("backend.seed", seed.getPath());
        server = BackendServer.start(0);
        System.clearProperty("backend.seed");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    protected static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The texts a view shows, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The first list an activity shows. */
    protected static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A finger's tap on the index-th row a list shows, a second after any earlier tap. */
    protected static void tap(RecyclerView list, int index) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = list.getChildAt(index);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The screen an activity started last, or null. */
    protected static Intent started(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
