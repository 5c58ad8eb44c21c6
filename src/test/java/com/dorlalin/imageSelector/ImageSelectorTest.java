/*
 * Runs ImageSelector's picking flows from start to finish against Robolectric's shadows. Each test
 * stocks the media store or the file system and calls openSelector with its own limits. It then
 * plays the user's part through Picking, which answers permission requests, taps gallery cells and
 * confirms, and forwards the finished screen's result back through onActivityResult. Results reach
 * the test through the callback from collect(), which appends every returned path to got, and most
 * tests wait on got's size before checking it.
 */
package com.dorlalin.imageSelector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.files.picker.FilePickerActivity;

import com.dorlalin.imageSelector.bean.PictureInfo;
import com.evmera.industrial.cz.AppTestBase;
import com.evmera.industrial.cz.Screens;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;

import kotlin.Unit;

public class ImageSelectorTest extends AppTestBase {
    private AppCompatActivity host;
    /**
     * Filled by the callback from collect(); JUnit builds a new test instance for each method, so
     * results never carry over between tests.
     */
    private final ArrayList<String> got = new ArrayList<>();

    @Before
    public void host() {
        Screens.mediaStore();
        // ImageSelector.INSTANCE is one object shared by every test, so the open type is reset to
        // -1 here, since filePickerReturnsTheCheckedFiles sets it to 2.
        ImageSelector.INSTANCE.setOpenType(-1);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * A Kotlin function type seen from Java must return Unit, which is why the lambda ends with
     * Unit.INSTANCE after recording each picture's URL.
     */
    private kotlin.jvm.functions.Function1<ArrayList<PictureInfo>, Unit> collect() {
        return list -> {
            for (PictureInfo p : list) got.add(p.getUrl());
            return Unit.INSTANCE;
        };
    }

    /**
     * Random opaque colours from a fixed seed give a picture that is the same on every run and
     * that PNG can barely shrink, so the file comes out large.
     */
    private File noisyPng(String name, int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Random r = new Random(1);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) b.setPixel(x, y, 0xFF000000 | r.nextInt(0xFFFFFF));
        File f = new File(host.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void galleryPicksAreCompressedAndHandedBack() throws Exception {
        File small = Screens.png(new File(host.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "small.png"), 20, 20, 0xFFFF0000);
        File big = noisyPng("big.png", 600, 400);
        // Precondition: the big file must really be large, or the compression check below would
        // prove nothing.
        assertTrue(big.length() > 200 * 1024);
        Screens.addMedia(host, small, "image/png");
        Screens.addMedia(host, big, "image/png");
        // Allows at most two pictures, and with -1 for both crop sizes no crop screen follows the
        // gallery.
        ImageSelector.INSTANCE.openSelector(host, null, false, 2, -1, -1, MimeType.ofImage(), -1, null, collect());
        Picking.forward(host, Picking.pick(host, 0, 1));
        idleUntil(() -> got.size() == 2);
        assertTrue(got.remove(small.getPath()));   // small enough to be kept as it is
        // The other path must be a new file that is non-empty and smaller than big.png yet still
        // decodes 600 pixels wide, so its size was cut by recompressing rather than by scaling the
        // picture down.
        File compressed = new File(got.get(0));
        assertTrue(compressed.length() > 0 && compressed.length() < big.length());
        assertTrue(compressed.getPath().startsWith(host.getExternalCacheDir().getPath()));   // shown as a local file
        assertEquals(600, BitmapFactory.decodeFile(compressed.getPath()).getWidth());
    }

    @Test
    public void galleryLimitAndDeniedStorage() throws Exception {
        for (int i = 0; i < 3; i++) {
            // Three 10 by 10 pictures whose colours differ by i in the blue channel.
            Screens.addMedia(host, Screens.png(new File(host.getFilesDir(), i + ".png"), 10, 10, 0xFF00FF00 + i), "image/png");
        }
        ImageSelector.INSTANCE.openSelector(host, null, false, 2, -1, -1, MimeType.ofImage(), -1, null, collect());
        // Three cells are tapped against a limit of two: the third tap is refused with a toast
        // saying at most 2 may be chosen, and only two paths come back.
        MatisseActivity gallery = Picking.pick(host, 0, 1, 2);
        assertEquals("最多只能选择2个", ShadowToast.getTextOfLatestToast());
        Picking.forward(host, gallery);
        idleUntil(() -> got.size() == 2);
        assertEquals(2, got.size());

        // With storage denied and the request answered no, no started intent may name a component,
        // so no picking screen opens, and a toast reports the missing storage permission.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(Permission.INSTANCE.getSTORAGE());
        ImageSelector.INSTANCE.openSelector(host, null, false, 2, -1, -1, MimeType.ofImage(), -1, null, collect());
        Picking.answer(host, false);
        for (Intent i; (i = shadowOf(host).getNextStartedActivity()) != null; ) assertNull(i.getComponent());
        assertEquals("没有读取手机存储的权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraShotIsHandedBack() throws Exception {
        ImageSelector.INSTANCE.openSelector(host, null, true, 1, -1, -1, MimeType.ofImage(), -1, null, collect());
        ShadowActivity.IntentForResult capture = null;
        // Each round answers the latest request, lets queued work run, sleeps 20 ms and drains
        // every intent started for a result, so the capture intent is not missed; the loop gives
        // up after 250 rounds.
        for (int i = 0; i < 250 && capture == null; i++) {   // grants what is asked until the camera is asked for
            Picking.answer(host, true);
            idleUntil(() -> true);
            Thread.sleep(20);
            for (ShadowActivity.IntentForResult r; capture == null && (r = shadowOf(host).getNextStartedActivityForResult()) != null; ) {
                if (MediaStore.ACTION_IMAGE_CAPTURE.equals(r.intent.getAction())) capture = r;
            }
        }
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The code takes the output URI's path to be "/external_files/" followed by a path under
        // the external files dir, so stripping that prefix gives the file the camera would write.
        File shot = new File(host.getExternalFilesDir(null), out.getPath().substring("/external_files/".length()));
        Screens.png(shot, 16, 12, 0xFF884422);   // what the camera app writes
        // The camera result carries no intent data, and RESULT_OK alone leads the selector to
        // return the file it chose, under its original path.
        ImageSelector.INSTANCE.onActivityResult(host, Activity.RESULT_OK, null, capture.requestCode);
        idleUntil(() -> got.size() == 1);
        assertEquals(shot.getPath(), got.get(0));
    }

    /** Lets the crop screen that was started write its output, and hands its result back. */
    private void crop() {
        // Peeks rather than takes, so that Screens.next below can still find the crop screen's
        // intent; the supplier then sends writes to the crop output URI into the file at that
        // URI's path.
        Uri out = shadowOf(host).peekNextStartedActivity().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        shadowOf(host.getContentResolver()).registerOutputStreamSupplier(out, () -> {
            try {
                return new FileOutputStream(out.getPath());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
        UCropActivity crop = Screens.next(host, UCropActivity.class);
        Picking.forward(host, crop);
    }

    @Test
    public void fixedSizeCropGivesThatSize() throws Exception {
        Screens.addMedia(host, noisyPng("wide.png", 300, 150), "image/png");
        // Crop sizes of 100 and 100 must yield exactly 100 by 100, even though the source is twice
        // as wide as it is tall.
        ImageSelector.INSTANCE.openSelector(host, null, false, 1, 100, 100, MimeType.ofImage(), -1, null, collect());
        Picking.forward(host, Picking.pick(host, 0));
        crop();
        idleUntil(() -> got.size() == 1);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(got.get(0), o);
        assertEquals(100, o.outWidth);
        assertEquals(100, o.outHeight);
    }

    @Test
    public void filePickerReturnsTheCheckedFiles() throws Exception {
        File docs = new File(Environment.getExternalStorageDirectory(), "Documents/2024");
        docs.mkdirs();
        Files.write(new File(docs, "plan.pdf").toPath(), new byte[]{1});
        Files.write(new File(docs, "note.txt").toPath(), new byte[]{2});
        Files.write(new File(docs.getParentFile(), "list.xlsx").toPath(), new byte[]{3});
        // Makes the storage root a known external directory so that the file picker can list it.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        int uid = host.getApplicationInfo().uid;   // the user has allowed access to all files
        shadowOf(host.getPackageManager()).setPackagesForUid(uid, host.getPackageName());
        shadowOf((android.app.AppOpsManager) host.getSystemService(android.content.Context.APP_OPS_SERVICE)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, host.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        // Open type 2 takes the file picker path and asks only for pdf and xlsx; the checks below
        // expect note.txt to be left out.
        ImageSelector.INSTANCE.setOpenType(2);
        ImageSelector.INSTANCE.openSelector(host, new String[]{"pdf", "xlsx"}, false, 2, -1, -1, MimeType.ofImage(), -1, null, collect());
        Picking.answer(host, true);
        FilePickerActivity picker = Screens.next(host, FilePickerActivity.class);
        ListView list = Picking.find(picker.getWindow().getDecorView(), ListView.class);
        // The list fills in later, so the test waits for it; its two entries turn out to be the
        // pdf in Documents/2024 and the xlsx in Documents.
        idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < 2; i++) list.performItemClick(null, i, i);
        Screens.withText(picker.getWindow().getDecorView(), "确定").performClick();
        Picking.forward(host, picker);
        assertEquals(2, got.size());
        assertTrue(got.contains(new File(docs, "plan.pdf").getPath()));
        assertTrue(got.contains(new File(docs.getParentFile(), "list.xlsx").getPath()));
    }

    @Test
    public void photoAndUncompressedVideoComeBackTogetherThenAFreeCropStillComesBack() throws Exception {
        File photo = Screens.png(new File(host.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "p.png"), 10, 10, 0xFF123456);
        File video = new File(host.getFilesDir(), "clip.mp4");
        // This video has no track registered with the media extractor and, with -1 passed in place
        // of the 480 used in pickedVideoIsRewrittenIntoANewFile, it comes back under its original
        // path together with the photo.
        Files.write(video.toPath(), new byte[64]);
        Screens.addMedia(host, photo, "image/png");
        Screens.addMedia(host, video, "video/mp4");
        ImageSelector.INSTANCE.openSelector(host, null, false, 2, -1, -1, MimeType.ofAll(), -1, null, collect());
        Picking.forward(host, Picking.pick(host, 0, 1));
        idleUntil(() -> got.size() == 2);
        assertEquals(2, got.size());
        assertTrue(got.contains(photo.getPath()) && got.contains(video.getPath()));

        got.clear();
        // Crop sizes of 0 still start the crop screen, and the cropped output is handed back as
        // the one result.
        ImageSelector.INSTANCE.openSelector(host, null, false, 1, 0, 0, MimeType.ofImage(), -1, null, collect());
        Picking.forward(host, Picking.pick(host, 0));
        crop();
        idleUntil(() -> got.size() == 1);
        assertEquals(1, got.size());
    }

    @Test
    public void aLocalFileUriOpensWithTheTypeOfItsLastExtension() throws Exception {
        File report = new File(host.getExternalFilesDir(null), "report.v2.pdf");
        Files.write(report.toPath(), new byte[]{1});
        // The file name has two dots, and the type must come from the part after the last one; the
        // file URI is also turned into a content URI under the app's ".provider" authority.
        OpenFileUtils.INSTANCE.openFile(host, Uri.fromFile(report).toString());
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        assertEquals(host.getPackageName() + ".provider", view.getData().getAuthority());
    }

    @Test
    public void pickedVideoIsRewrittenIntoANewFile() throws Exception {
        File video = new File(host.getFilesDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[64]);
        // Registers one H.264 track of 320 by 240 lasting one second, so the extractor reports a
        // video for this file.
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 320, 240);
        format.setLong(MediaFormat.KEY_DURATION, 1_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()), format, new byte[4096]);
        Screens.addMedia(host, video, "video/mp4");
        boolean[] finished = new boolean[1];
        ImageSelector.OnVideoCompressListener listener = new ImageSelector.OnVideoCompressListener() {
            public void onStoped() {
            }

            public void onStart() {
            }

            public void onFinished() {
                finished[0] = true;
            }
        };
        // With 480 and a listener passed, the test waits for onFinished and then expects a new,
        // non-empty mp4 path instead of the source's path.
        ImageSelector.INSTANCE.openSelector(host, null, false, 1, -1, -1, MimeType.ofAll(), 480, listener, collect());
        Picking.forward(host, Picking.pick(host, 0));
        idleUntil(() -> finished[0]);
        assertEquals(1, got.size());
        File out = new File(got.get(0));
        assertTrue(out.getName().endsWith(".mp4"));
        assertNotEquals(video.getPath(), out.getPath());
        assertTrue(out.length() > 0);
    }
}
