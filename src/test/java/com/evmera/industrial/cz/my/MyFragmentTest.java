/*
 * Exercises the actions on the my page: logout with its confirmation, settings that need a login,
 * certification, the about, agreement and privacy web pages, the version check, a forced update
 * and cache clearing. Each test opens MainActivity on the my tab and taps as a user would. It
 * reads the outcome from toasts, dialogs, the next started activity or the server's own fields,
 * reached by reflection.
 */
package com.evmera.industrial.cz.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.basic.library.utils.UserManager;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.login.LoginActivity;
import com.evmera.industrial.cz.my.certification.CertificationActivity;
import com.evmera.industrial.cz.my.set.MySetActivity;
import com.evmera.industrial.cz.start.PrivacyUrlStore;
import com.evmera.industrial.cz.web.WebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

public class MyFragmentTest extends MyPageTestBase {
    @Test
    public void logOutAfterTheConfirmationForgetsTheUser() throws Exception {
        login(SEED_MOBILE);
        openMyPage();
        tap(main.findViewById(R.id.tvLogout));
        // The question is read from the alert's standard message view.
        assertEquals("确定退出您的账号吗？", ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        // Cancelling must leave the user logged in; only the positive answer below logs out.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(UserManager.getInstance().getUserInfo().isLogin());

        tap(main.findViewById(R.id.tvLogout));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(UserManager.getInstance().getUserInfo().isLogin());
        // The stored copy is checked as well: the user entry in the user_manager preferences must
        // no longer hold a token.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("user_manager", 0).getString("user", "").contains("token"));
        assertEquals("登录", text(main, R.id.textView18));
        assertEquals("", text(main, R.id.textView17));
        assertEquals("去认证", text(main, R.id.btnConfirm));
    }

    @Test
    public void accountSettingsOpenOnlyWhenLoggedIn() throws Exception {
        openMyPage();
        tap(main.findViewById(R.id.tvSet));
        // While logged out the tap shows a toast and starts the login screen instead; next throws
        // unless that screen was started.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        next(main, LoginActivity.class);

        // The same open page is used after login, and the second tap must now start MySetActivity.
        login(SEED_MOBILE);
        tap(main.findViewById(R.id.tvSet));
        next(main, MySetActivity.class);
    }

    @Test
    public void aCertifiedUserSeesTheCertification() throws Exception {
        login(SEED_MOBILE);
        openMyPage();
        tap(main.findViewById(R.id.btnConfirm));
        CertificationActivity certification = next(main, CertificationActivity.class);
        assertNotNull(withText(certification.getWindow().getDecorView(), "企业已认证"));
    }

    @Test
    public void aboutPrivacyAndAgreementOpenTheirPages() throws Exception {
        // Emptying the stored privacy URL makes the privacy tap obtain it; the wait below ends
        // once a non-empty URL is stored.
        PrivacyUrlStore.setPrivacyUrl("");
        openMyPage();
        tap(main.findViewById(R.id.tvAbout));
        assertPage("关于我们", "http://www.corp.example");
        tap(main.findViewById(R.id.tvAgree2));
        assertPage("用户协议", "http://policy.corp.example/工业常州用户协议.html");
        tap(main.findViewById(R.id.tvAgree));
        idleUntil(() -> !PrivacyUrlStore.getPrivacyUrl().isEmpty());
        assertPage("隐私协议", "http://files.industrial.example/static/privacy.html");
    }

    private void assertPage(String title, String url) {
        // Each tap must start a WebActivity. The title may be any text in its views, and the URL
        // must be the last one its web view loaded.
        WebActivity web = next(main, WebActivity.class);
        assertNotNull(withText(web.getWindow().getDecorView(), title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void checkVersionSaysTheAppIsTheLatest() throws Exception {
        openMyPage();
        tap(main.findViewById(R.id.tvVersion));
        // The version reply comes back asynchronously, so wait until an alert is showing.
        idleUntil(() -> latestDialog() != null && latestDialog().isShowing());
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "V1.0 build1"));
        assertEquals("您已经是最新版本！", ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aForcedUpdateLetsTheUserExit() throws Exception {
        // Edits the version record in the server's db by reflection, setting build 2 (above the
        // build 1 shown in the check above) and installState 2 for this forced-update case.
        JsonObject version = ((JsonObject) serverField("db")).getAsJsonObject("version");
        version.addProperty("build", 2);
        version.addProperty("installState", 2);
        openMyPage();
        tap(main.findViewById(R.id.tvVersion));
        // The update prompt is a DialogFragment tagged update, not a shown AlertDialog, so it is
        // found through the fragment manager.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("update") != null);
        DialogFragment update = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("update");
        // This manager turns System.exit into a SecurityException carrying the status, so the test
        // process keeps running; the empty checkPermission allows everything else.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            tap(withText(update.getDialog().getWindow().getDecorView(), "退出程序"));
            // Reached only if the button returned without calling System.exit.
            fail("the app stayed open");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally so later tests run without it, whatever the outcome.
            System.setSecurityManager(null);
        }
        // The exception ends the click handler at the exit call, so the activity must have been
        // finished before that call.
        assertTrue(main.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheCachesAndTellsTheirSize() throws Exception {
        openMyPage();
        // This first clear empties whatever was already cached, so only the files written below
        // are counted.
        tap(main.findViewById(R.id.tvClear));
        File cache = main.getCacheDir(), external = main.getExternalCacheDir();
        new File(cache, "img").mkdirs();
        // 1024 bytes in the internal cache's img folder and 512 in the external cache make 1536
        // bytes; 1536 / 1024 = 1.50, as the toast shows.
        Files.write(new File(cache, "img/a").toPath(), new byte[1024]);
        Files.write(new File(external, "b").toPath(), new byte[512]);
        tap(main.findViewById(R.id.tvClear));
        assertEquals("1.50KB缓存已清除", ShadowToast.getTextOfLatestToast());
        // Both cache folders must be fully empty, including the img subfolder.
        assertEquals(0, cache.list().length);
        assertEquals(0, external.list().length);
    }
}
