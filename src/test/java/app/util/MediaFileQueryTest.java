/*
 * Checks that MediaFileQuery reads rows from the media store, keeps only images under the searched
 * WeChat folder and returns them newest first. Four rows are inserted, one per case: two images in
 * the folder, a video in the same folder and an image elsewhere. The search then reports back
 * through a callback.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.evmera.industrial.cz.AppTestBase;
import com.evmera.industrial.cz.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaFileQueryTest extends AppTestBase {
    @Test
    public void databaseQueryKeepsTypesAndFoldersNewestFirst() throws Exception {
        Screens.mediaStore();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaFileQuery.setContext(activity);
        File wx = new File("/storage/emulated/0/Pictures/WeiXin");
        File old = new File(wx, "old.jpg"), recent = new File(wx, "new.png"), clip = new File(wx, "clip.mp4"),
                elsewhere = new File("/storage/emulated/0/DCIM/cam.jpg");
        String[][] rows = {{old.getPath(), "image/jpeg", "100"}, {recent.getPath(), "image/png", "300"},
                {clip.getPath(), "video/mp4", "200"}, {elsewhere.getPath(), "image/jpeg", "400"}};
        for (String[] r : rows) {
            android.content.ContentValues v = new android.content.ContentValues();
            v.put("_data", r[0]);
            v.put("mime_type", r[1]);
            v.put("title", new File(r[0]).getName());
            // date_modified fixes the expected order. new.png (300) comes before old.jpg (100);
            // clip.mp4 (200) is dropped as a video, and cam.jpg (400) is newest but lies outside
            // the folder.
            v.put("date_modified", Long.parseLong(r[2]));
            activity.getContentResolver().insert(android.provider.MediaStore.Files.getContentUri("external"), v);
        }
        List<File> found = new ArrayList<>();
        MediaFileQuery.searchFiles(MediaFileQuery.imageExtensions, MediaFileQuery.wechatPaths, true, found::addAll);
        // Results arrive through the callback rather than as a return value, so the test idles
        // until the list is filled before comparing.
        idleUntil(() -> !found.isEmpty());
        assertEquals(java.util.Arrays.asList(recent, old), found);
    }
}
