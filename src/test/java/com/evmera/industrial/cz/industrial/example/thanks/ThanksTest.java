/*
 * Tests the customer-thanks panel and its list. The panel shows two pictures, and a row's picture
 * opens large. A like needs a logged-in user, counts once, and a second tap takes it back. "我要鸣谢"
 * leads to a form with a picture picker whose button confirms. call posts a form to the local test
 * server over HTTP. logIn uses call to go through the SMS login and stores the returned user. row
 * climbs from a text view to its list row, so the checks stay within one row.
 */
package com.evmera.industrial.cz.industrial.example.thanks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.basic.library.bean.UserInfo;
import com.basic.library.utils.UserManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorlalin.imageSelector.bean.PictureInfo;
import com.dorlalin.imageSelector.ui.PhotoActivity;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.IndustrialTabBase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

public class ThanksTest extends IndustrialTabBase {
    private String call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        // With output enabled, writing the body turns the request into a POST, carrying the form
        // as URL-encoded UTF-8.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws for an error status, so a failing call ends the test with an
        // exception instead of returning a body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Signs in with the SMS code as the login screen does, and keeps the user as it does. */
    private void logIn() throws Exception {
        // An SMS code is requested first, so the number has a code to log in with.
        call("common/request-sms", "mobile=13900000001");
        // The login uses the code from server.smsCode for the same number.
        String reply = call("login/mobile", "mobile=13900000001&code=" + server.smsCode("13900000001"));
        // The reply's "data" member is parsed into a UserInfo and saved through UserManager.
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(new Gson().fromJson(reply, JsonObject.class).get("data"), UserInfo.class));
    }

    /** The customer-thanks tab's panel, tapped: the full list, loaded. */
    private ThanksListActivity openList() throws Exception {
        openTab();
        tap(main.findViewById(R.id.layoutThanks));
        Intent intent = started(main);
        assertEquals(ThanksListActivity.class.getName(), intent.getComponent().getClassName());
        ThanksListActivity list = open(intent);
        // The list loads after it opens, so the wait ends when the "武进装备" row appears.
        idleUntil(() -> find(list.getWindow().getDecorView(), "武进装备") != null);
        return list;
    }

    private static View row(Activity list, String name) {
        // find gives the text view, and the loop climbs parents until the direct child of a
        // RecyclerView, which is the row; a name that is not shown gives null and a
        // NullPointerException.
        View row = find(list.getWindow().getDecorView(), name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    @Test
    public void thePanelShowsItsPicturesAndTheListItsThanksWhosePictureOpensLarge() throws Exception {
        ThanksListActivity list = openList();
        ViewGroup panel = main.findViewById(R.id.layoutThanks);
        // The panel's first two children are image views, and the wait ends once both have a
        // drawable.
        idleUntil(() -> ((ImageView) panel.getChildAt(0)).getDrawable() != null && ((ImageView) panel.getChildAt(1)).getDrawable() != null);
        // The adapter of the list found from the "武进装备" row holds five items.
        assertEquals(5, ((BaseQuickAdapter<?, ?>) listOf(row(list, "武进装备")).getAdapter()).getData().size());
        tap(row(list, "江南电机").findViewById(R.id.imageView2));
        Intent photo = started(list);
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The large view receives the picture URL in its "imgurl" extra.
        assertEquals("http://files.industrial.example/static/gray.png", photo.getStringExtra("imgurl"));
    }

    @Test
    public void aLikeNeedsTheUserCountsOnceForThemAndASecondTapTakesItBack() throws Exception {
        // Saving null starts the test with no user.
        UserManager.getInstance().saveUserInfo(null);
        ThanksListActivity list = openList();
        tap(find(row(list, "江南电机"), "点赞 3"));
        idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The refused like leaves the count at 3.
        assertNotNull(find(row(list, "江南电机"), "点赞 3"));

        logIn();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a repeated tap on a row within 800 ms is dropped
        tap(find(row(list, "江南电机"), "点赞 3"));
        // A counted like changes "点赞 3" into "已赞 4" in the same row.
        idleUntil(() -> find(row(list, "江南电机"), "已赞 4") != null);
        // Opening a second list from the same intent reloads from the server, which shows the like
        // was stored there.
        ThanksListActivity again = open(list.getIntent()); // the server kept it
        idleUntil(() -> find(again.getWindow().getDecorView(), "已赞 4") != null);
        assertNotNull(find(row(again, "江南电机"), "已赞 4"));

        // Another second passes before the second tap, for the same 800 ms rule.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(find(row(list, "江南电机"), "已赞 4"));
        // The second tap takes the like back, and the row returns to "点赞 3".
        idleUntil(() -> find(row(list, "江南电机"), "点赞 3") != null);
        assertNotNull(find(row(list, "江南电机"), "点赞 3"));
    }

    @Test
    public void iWantToThankTakesAPictureAndItsButtonConfirms() throws Exception {
        ThanksListActivity list = openList();
        tap(find(list.getWindow().getDecorView(), "我要鸣谢"));
        Intent intent = started(list);
        assertEquals(IWantThanksActivity.class.getName(), intent.getComponent().getClassName());
        IWantThanksActivity thanks = open(intent);
        // The storage and camera permissions are granted before the picker is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView picker = thanks.findViewById(R.id.frame_pic).findViewById(R.id.rcv_pics);
        BaseQuickAdapter<?, ?> pictures = (BaseQuickAdapter<?, ?>) picker.getAdapter();
        // The loop finds the first PictureInfo in the adapter data, which is the entry tapped to
        // start picking.
        int add = 0;
        while (!(pictures.getData().get(add) instanceof PictureInfo)) add++;
        tap(picker.findViewHolderForAdapterPosition(add).itemView);
        ShadowActivity.IntentForResult pick = shadowOf(thanks).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());

        File photo = new File(thanks.getCacheDir(), "thanks.jpg");
        // A bundled png, at a path relative to the working directory, is copied into the cache dir
        // to stand as the picked file.
        Files.copy(Paths.get("stubs/server/backend/static/blue.png"), photo.toPath());
        shadowOf(thanks).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(photo.getPath())))
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(photo)))));
        // The wait ends once an item's URL equals the picked file's path.
        idleUntil(() -> pictures.getData().stream().anyMatch(p -> p instanceof PictureInfo && photo.getPath().equals(((PictureInfo) p).getUrl())));
        // Exactly one item carries that path, so the pick added the photo once.
        assertEquals(1, pictures.getData().stream().filter(p -> p instanceof PictureInfo && photo.getPath().equals(((PictureInfo) p).getUrl())).count());

        // Tapping button2 submits the form and shows the confirmation dialog.
        tap(thanks.findViewById(R.id.button2));
        assertEquals("您的申请已收到，平台会第一时间联系您",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
