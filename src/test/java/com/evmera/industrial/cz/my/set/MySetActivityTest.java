/*
 * Tests the account settings screen reached from the my page: a new avatar through the picker and
 * cropper, a name edit, a token the server rejects, and account deletion. The other screens are
 * not driven by hand. Each intent started for a result is captured, the other screen's result is
 * built or given directly, and receiveResult hands it back. The test then waits for the upload or
 * server call and compares the local user, the server's records read by reflection and the my
 * page.
 */
package com.evmera.industrial.cz.my.set;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.basic.library.bean.UserInfo;
import com.basic.library.utils.UserManager;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.my.MyPageTestBase;
import com.evmera.industrial.cz.view.EditTextActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MySetActivityTest extends MyPageTestBase {
    /**
     * Expects a logged-in user: when logged out the tap opens the login screen instead and next
     * throws.
     */
    private MySetActivity openSettings() throws Exception {
        openMyPage();
        tap(main.findViewById(R.id.tvSet));
        return next(main, MySetActivity.class);
    }

    private static UserInfo user() {
        return UserManager.getInstance().getUserInfo();
    }

    @Test
    public void aPickedPictureIsCroppedUploadedAndShownAsTheAvatar() throws Exception {
        login(SEED_MOBILE);
        // Grants storage and camera first so the picker opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA);
        MySetActivity set = openSettings();
        tap(set.findViewById(R.id.imageView5));
        IntentForResult pick = shadowOf(set).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
        File picture = picture("avatar.jpg", Color.RED);
        // The picked file is returned in both extras the picker uses, as a Uri list and as a path
        // list.
        shadowOf(set).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(Uri.fromFile(picture))))
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(picture.getPath()))));
        // The selection makes settings start the cropper. UCropActivity is created from that
        // intent, and its result code and intent are passed back.
        IntentForResult crop = shadowOf(set).getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        shadowOf(set).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Waits until the saved avatar is the uploaded object's key, which starts with image/.
        idleUntil(() -> user().getAvatar().startsWith("image/"));

        String avatar = user().getAvatar();
        // The local user and the server record must hold the same key.
        assertEquals(avatar, serverUser("u1").get("avatar").getAsString());
        // The bytes the server stored under that key must equal the file the cropper wrote to its
        // output Uri, so the cropped picture is what was uploaded.
        byte[] cropped = Files.readAllBytes(new File(((Uri) crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath()).toPath());
        @SuppressWarnings("unchecked")
        Map<String, byte[]> objects = (Map<String, byte[]>) serverField("objects");
        // Object keys are the host and bucket path followed by the avatar key.
        assertArrayEquals(cropped, objects.get("oss.industrial.example/industrial-cz/" + avatar));
        // The my page header in main, still open behind settings, must load the new key.
        assertShows(headerAvatar(), avatar);
    }

    // The picture view asks Glide for the stored object
    private static void assertShows(View image, String key) throws Exception {
        // Glide keeps its request in this view tag. The loop idles the looper and sleeps 20 ms, up
        // to 250 times (about 5 s), until the request completes.
        com.bumptech.glide.request.Request request = (com.bumptech.glide.request.Request) image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        for (int i = 0; i < 250 && !request.isComplete(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(request.isComplete());
        // The request's private model field holds what was loaded; its text must be the full
        // object URL.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("http://oss.industrial.example/industrial-cz/" + key, model.get(request).toString());
    }

    @Test
    public void theEditedNameIsSavedAndShown() throws Exception {
        login(SEED_MOBILE);
        MySetActivity set = openSettings();
        assertEquals("常州精工", text(set, R.id.tv_nickname));
        tap(set.findViewById(R.id.tv_nickname));
        IntentForResult edit = shadowOf(set).getNextStartedActivityForResult();
        // The editor is built from the intent settings sent, so it starts with the current name.
        EditTextActivity editor = Robolectric.buildActivity(EditTextActivity.class, edit.intent).setup().get();
        assertEquals("常州精工", ((EditText) editor.findViewById(R.id.et_edit_text)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_edit_text)).setText("常州精工张三");
        tap(withText(editor.getWindow().getDecorView(), "确定"));
        // Confirming finishes the editor, and its result is then passed on to settings.
        assertTrue(editor.isFinishing());
        shadowOf(set).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The name reaches the server and the local user asynchronously.
        idleUntil(() -> "常州精工张三".equals(user().getName()));

        assertEquals("常州精工张三", serverUser("u1").get("name").getAsString());
        assertEquals("常州精工张三", text(set, R.id.tv_nickname));
        assertEquals("常州精工张三", text(main, R.id.textView18));
    }

    @Test
    public void aLoginTheServerNoLongerKnowsIsLoggedOut() throws Exception {
        // Saves a user directly, without a server login, with the token expired, which the server
        // rejects.
        UserManager.getInstance().saveUserInfo(new UserInfo(null, "c1", "常州精工机械有限公司", "u1", SEED_MOBILE, "常州精工", "expired"));
        MySetActivity set = openSettings();
        tap(set.findViewById(R.id.tv_nickname));
        IntentForResult edit = shadowOf(set).getNextStartedActivityForResult();
        // Gives settings the editor's result directly, with code 200 and a text extra, without
        // running the editor.
        shadowOf(set).receiveResult(edit.intent, 200, new Intent(edit.intent).putExtra("text", "张三"));
        idleUntil(() -> !user().isLogin());

        assertEquals("登录过期", ShadowToast.getTextOfLatestToast());
        assertFalse(user().isLogin());
        // The rejected call leaves the server's name unchanged.
        assertEquals("常州精工", serverUser("u1").get("name").getAsString());
        assertEquals("登录", text(main, R.id.textView18));
    }

    @Test
    public void deletingTheAccountNeedsBothConfirmations() throws Exception {
        login(SEED_MOBILE);
        MySetActivity set = openSettings();
        tap(set.findViewById(R.id.btnDelete));
        // The first confirmation is accepted and the second is declined.
        answer(BUTTON_POSITIVE);
        answer(BUTTON_NEGATIVE);
        // Waits briefly for any stray request; the account must then still exist on the server and
        // stay logged in locally.
        Thread.sleep(300);
        assertNotNull(serverUser("u1"));
        assertTrue(user().isLogin());

        tap(set.findViewById(R.id.btnDelete));
        answer(BUTTON_POSITIVE);
        // With both accepted, the server drops the record and the local login is cleared.
        answer(BUTTON_POSITIVE);
        idleUntil(() -> !user().isLogin());
        assertNull(serverUser("u1"));
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertEquals("登录", text(main, R.id.textView18));
    }
}
