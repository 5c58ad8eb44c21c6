/*
 * Drives the two picture screens under Robolectric. The first test starts PhotoActivity through
 * its static showPhoto from a bare host activity, and the second builds PhotoBrowserActivity
 * directly from an intent carrying a list, a start position and a title flag. Both tests extend
 * AppTestBase, so the remote picture in the first test is fetched through the local BackendServer
 * that the HTTP proxy properties point at, and the test idles the main looper until the picture
 * arrives.
 */
package com.dorlalin.imageSelector.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dorlalin.imageSelector.R;
import com.dorlalin.imageSelector.bean.PictureInfo;
import com.evmera.industrial.cz.AppTestBase;
import com.evmera.industrial.cz.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

public class PhotoActivityTest extends AppTestBase {
    @Test
    public void onePictureShownAndATapCloses() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PhotoActivity.showPhoto(host, "http://files.industrial.example/static/blue.png", null, "获取图片失败");
        // Screens.next drains the host's started intents until one names PhotoActivity, passing
        // over others, and builds the screen from that intent.
        PhotoActivity photo = Screens.next(host, PhotoActivity.class);
        ImageView view = photo.findViewById(R.id.photo_view);
        // The picture loads on another thread, so idleUntil polls every 20 ms for up to about 5 s,
        // idling the looper so the image callback can run.
        idleUntil(() -> view.getDrawable() != null);
        assertEquals(view.getDrawable().getIntrinsicWidth(), view.getDrawable().getIntrinsicHeight());   // the served picture is square
        view.performClick();
        // The test expects a click on the photo to finish the screen.
        assertTrue(photo.isFinishing());
    }

    @Test
    public void browserStartsAtThePositionAndFollowsThePages() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        ArrayList<PictureInfo> list = new ArrayList<>();
        // The first two entries are real 10x10 PNGs, one black and one white, written into the
        // app's files directory; the third has a .pdf path and no file is written for it.
        list.add(new PictureInfo("身份证", Screens.png(new File(dir, "p1.png"), 10, 10, 0xFF000000).getPath()));
        list.add(new PictureInfo("执照", Screens.png(new File(dir, "p2.png"), 10, 10, 0xFFFFFFFF).getPath()));
        list.add(new PictureInfo("说明", "/storage/emulated/0/Download/notes.pdf"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoBrowserActivity.class)
                .putParcelableArrayListExtra("list", list).putExtra("position", 1).putExtra("showPicTitle", true);
        PhotoBrowserActivity browser = Robolectric.buildActivity(PhotoBrowserActivity.class, intent).setup().get();
        TextView count = browser.findViewById(R.id.tv_count);
        TextView title = browser.findViewById(R.id.tvPicTitle);
        ViewPager pager = browser.findViewById(R.id.viewpager_photos);
        // Position 1 is zero-based, so the counter reads position plus one over the list size: 1 +
        // 1 = 2 of 3.
        assertEquals("2 / 3", count.getText().toString());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("执照", title.getText().toString());
        assertEquals(View.GONE, browser.findViewById(R.id.tvPreview).getVisibility());

        // Moving to the PDF entry updates the counter and the title, and the test expects the
        // preview label to show and the download label to hide.
        pager.setCurrentItem(2);
        assertEquals("3 / 3", count.getText().toString());
        assertEquals("说明", title.getText().toString());
        assertEquals(View.VISIBLE, browser.findViewById(R.id.tvPreview).getVisibility());
        assertEquals(View.GONE, browser.findViewById(R.id.tvDownload).getVisibility());
    }
}
