/*
 * Robolectric tests for StartActivity's launch flow: ad image, skip countdown, privacy dialog and
 * update dialog. Answers come from the inherited server, and a test edits server.record entries
 * before launch to change them. Each launch keeps its ActivityController, so the @After hook can
 * pause, stop and destroy every launched screen after each test. exits installs a SecurityManager
 * that turns System.exit into an exception, which lets the tests check exit paths without ending
 * the JVM.
 */
package com.evmera.industrial.cz.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.basic.library.base.AppDirs;
import com.basic.library.utils.SpUtils;
import com.dorlalin.appupdatemodular.privacy.PrivacyAgreeDFragment;
import com.dorlalin.appupdatemodular.privacy.WebViewActivity;
import com.evmera.industrial.cz.AppTestBase;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

public class StartActivityTest extends AppTestBase {
    /**
     * Every controller launched in the test, in launch order. started.get(0) is the first launch,
     * which the rotation test recreates.
     */
    private final List<ActivityController<StartActivity>> started = new ArrayList<>();

    @After
    public void stopCountdowns() {
        // Lifecycle order is pause, stop, destroy, so the screens end the way Android would end
        // them.
        for (ActivityController<StartActivity> c : started) c.pause().stop().destroy();
    }

    private StartActivity launch() {
        // setup takes the screen through create, start, resume and visible, so its countdown and
        // requests begin at once.
        ActivityController<StartActivity> c = Robolectric.buildActivity(StartActivity.class).setup();
        started.add(c);
        return c.get();
    }

    private static PrivacyAgreeDFragment privacyDialog(StartActivity start) {
        // Searches the activity's fragments by type, since the dialog is not found by tag here. It
        // returns null when none is showing.
        for (Fragment f : start.getSupportFragmentManager().getFragments()) {
            if (f instanceof PrivacyAgreeDFragment) return (PrivacyAgreeDFragment) f;
        }
        return null;
    }

    /** The start screen once the skip button has been tapped during its countdown. */
    private StartActivity skipped() throws InterruptedException {
        StartActivity start = launch();
        Button skip = start.findViewById(R.id.btn_start);
        // Waits for the skip button to be shown, which happens during the countdown, before
        // clicking it.
        idleUntil(skip::isShown);
        skip.performClick();
        return start;
    }

    private static String nextStarted(StartActivity start) {
        // Reads intents started from this activity's shadow. It returns null when nothing was
        // started.
        Intent next = shadowOf(start).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Runs the action; true if it called System.exit (stopped here). */
    public static boolean exits(Runnable action) {
        // checkPermission allows everything, so only exit is blocked; checkExit throws with the
        // status in its message.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException e) {
            return true;
        } finally {
            // The manager is always removed, so later tests and JUnit itself can still exit
            // normally.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void adIsShownOnlyBetweenItsStartAndEndTimes() throws Exception {
        ImageView ad = launch().findViewById(R.id.iv_ad);
        idleUntil(() -> ad.getDrawable() != null);
        assertNotNull(ad.getDrawable());
        assertEquals(View.VISIBLE, ad.getVisibility());

        // An end time in the past makes a fresh launch load the image but keep the ad view gone.
        server.record("startAd").addProperty("viewEndTime", "2021-01-01T00:00:00");
        ImageView expired = launch().findViewById(R.id.iv_ad);
        idleUntil(() -> expired.getDrawable() != null);
        assertEquals(View.GONE, expired.getVisibility());
    }

    @Test
    public void withNoUpdateTheSkipButtonCountsDownThenThePrivacyDialogShows() throws Exception {
        StartActivity start = launch();
        Button skip = start.findViewById(R.id.btn_start);
        List<String> labels = new ArrayList<>();
        skip.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            // Records each label the skip button shows while it counts down.
            public void onTextChanged(CharSequence s, int a, int b, int c) { labels.add(s.toString()); }
            public void afterTextChanged(Editable s) { }
        });
        idleUntil(() -> privacyDialog(start) != null);
        // The last two labels count down to 0 before the privacy dialog appears, and no fragment
        // is tagged "update".
        assertEquals("[跳过 1s, 跳过 0s]", labels.subList(labels.size() - 2, labels.size()).toString());
        assertNull(start.getSupportFragmentManager().findFragmentByTag("update"));
        assertNotNull(privacyDialog(start));
    }

    @Test
    public void skipDuringTheCountdownAsksAtOnceAndStopsTheCountdown() throws Exception {
        StartActivity start = skipped();
        Button skip = start.findViewById(R.id.btn_start);
        String label = skip.getText().toString();
        assertNotNull(privacyDialog(start));
        // Sleeps three wall-clock seconds and then drains the looper, so a countdown still running
        // would have changed the label.
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(label, skip.getText().toString());
        // Only one privacy dialog exists, so the countdown's end did not add a second.
        assertEquals(1, start.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PrivacyAgreeDFragment).count());
    }

    @Test
    public void agreeingStoresItInitialisesTheSdksAndOpensMain() throws Exception {
        StartActivity start = skipped();
        View dialog = privacyDialog(start).requireView();
        TextView message = dialog.findViewById(R.id.tvMsg);
        Spanned text = (Spanned) message.getText();
        // The first clickable span in the message opens WebViewActivity with the privacy page in
        // its "url" extra.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);
        Intent web = shadowOf(start).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://files.industrial.example/static/privacy.html", web.getStringExtra("url"));

        dialog.findViewById(R.id.tvYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Agreeing stores "privacy" as true and logs under "deviceToken". It then starts
        // MainActivity and finishes the start screen.
        assertTrue(SpUtils.getBoolean(AppDirs.packageName, "privacy", false));
        assertFalse(ShadowLog.getLogsForTag("deviceToken").isEmpty());
        assertEquals(MainActivity.class.getName(), nextStarted(start));
        assertTrue(start.isFinishing());
    }

    @Test
    public void decliningExits() throws Exception {
        StartActivity start = skipped();
        privacyDialog(start).requireView().findViewById(R.id.tvNo).performClick();
        // Declining shows an AlertDialog, and its negative button must call System.exit.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exits(() -> {
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }));
        assertFalse(SpUtils.getBoolean(AppDirs.packageName, "privacy", false));
        // Declining stores nothing and starts no screen.
        assertNull(nextStarted(start));
    }

    @Test
    public void withNoPrivacyAddressTheNoticeShowsAndTheAppEnters() throws Exception {
        // An empty privacyUrl skips the privacy dialog and shows an alert notice instead.
        server.record("version").addProperty("privacyUrl", "");
        StartActivity start = skipped();
        assertNull(privacyDialog(start));
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("未获取到隐私协议", ((TextView) notice.findViewById(R.id.alertTitle)).getText().toString());
        notice.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the notice starts MainActivity, and the choice is not stored as agreed.
        assertEquals(MainActivity.class.getName(), nextStarted(start));
        assertFalse(SpUtils.getBoolean(AppDirs.packageName, "privacy", false));
    }

    @Test
    public void malformedAnswersAreReportedOrSkippedAndTheStartGoesOn() throws Exception {
        // Non-numeric build and id fields must produce a failure toast and no ad, and the privacy
        // dialog must still come up.
        server.record("version").addProperty("build", "二");
        server.record("startAd").addProperty("id", "一");
        StartActivity start = launch();
        idleUntil(() -> privacyDialog(start) != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请求失败："));
        assertNotNull(privacyDialog(start));
        assertNull(((ImageView) start.findViewById(R.id.iv_ad)).getDrawable());
    }

    private StartActivity withUpdate(int installState) throws InterruptedException {
        return withUpdate(installState, "http://files.industrial.example/static/blue.png");
    }

    private StartActivity withUpdate(int installState, String fileURL) throws InterruptedException {
        JsonObject version = server.record("version");
        // Build 2 is newer than the running app, so a fragment tagged "update" appears.
        // installState chooses the dialog's mode; the test with 2 expects its cancel button to
        // offer only exit.
        version.addProperty("build", 2);
        version.addProperty("version", "1.1");
        version.addProperty("updateRemark", "修复已知问题");
        version.addProperty("fileURL", fileURL);
        version.addProperty("installState", installState);
        StartActivity start = launch();
        // Waits for the update dialog rather than the privacy one.
        idleUntil(() -> start.getSupportFragmentManager().findFragmentByTag("update") != null);
        return start;
    }

    @Test
    public void aNewerBuildShowsTheUpdateDialogWhichDownloadsAndInstalls() throws Exception {
        StartActivity start = withUpdate(1);
        View dialog = start.getSupportFragmentManager().findFragmentByTag("update").requireView();
        assertEquals("v 1.1", ((TextView) dialog.findViewById(R.id.tv_update_ver)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_update_info)).getText().toString());
        // While the update dialog shows, the skip button is hidden.
        assertFalse(start.findViewById(R.id.btn_start).isShown());

        TextView update = dialog.findViewById(R.id.tv_update);
        update.performClick();
        // The first click only warns that the download will use mobile data, and the second starts
        // the download.
        assertEquals("您不在wifi环境，再次点击将使用流量下载", ShadowToast.getTextOfLatestToast());
        update.performClick();
        idleUntil(() -> update.getText().toString().equals("安装"));
        File apk = new File(start.getCacheDir(), start.getPackageName() + ".apk");
        // The download is saved in the cache directory as the package name plus ".apk", byte for
        // byte as long as the served file.
        assertEquals(new File("stubs/server/backend/static/blue.png").length(), apk.length());

        update.performClick();
        // Once downloaded, the click starts ACTION_VIEW with the package-archive MIME type and a
        // content URI from the app's provider authority.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.evmera.industrial.cz.provider", install.getData().getAuthority());

        dialog.findViewById(R.id.tv_update_cancle).performClick();
        // Cancelling returns to the countdown, so the skip button shows again.
        idleUntil(() -> start.findViewById(R.id.btn_start).isShown());
        assertTrue(start.findViewById(R.id.btn_start).isShown());
    }

    @Test
    public void aFailedDownloadCanBeRetriedAndARotationDuringItIsSurvived() throws Exception {
        // A file address the server lacks makes the download fail, and the button then offers to
        // retry.
        StartActivity start = withUpdate(1, "http://files.industrial.example/static/missing.apk");
        TextView update = start.getSupportFragmentManager().findFragmentByTag("update").requireView().findViewById(R.id.tv_update);
        update.performClick();
        update.performClick();
        idleUntil(() -> update.getText().toString().equals("重新下载"));
        update.performClick();
        assertFalse(update.isEnabled());   // downloading again
        Thread.sleep(1000);   // the answer is queued for the dialog while the screen turns
        // Recreating the first launch's activity simulates the rotation. The update fragment must
        // be restored in the new instance.
        started.get(0).recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(started.get(0).get().getSupportFragmentManager().findFragmentByTag("update"));
    }

    @Test
    public void aForcedUpdateOffersOnlyToExit() throws Exception {
        StartActivity start = withUpdate(2);
        TextView cancel = start.getSupportFragmentManager().findFragmentByTag("update").requireView().findViewById(R.id.tv_update_cancle);
        assertEquals("退出程序", cancel.getText().toString());
        // Forced mode labels cancel as exit, and clicking it must call System.exit.
        assertTrue(exits(cancel::performClick));
    }
}
