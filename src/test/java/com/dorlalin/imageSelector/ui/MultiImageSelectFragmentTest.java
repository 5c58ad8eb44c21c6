/*
 * Checks MultiImageSelectFragment, where each group row holds a nested list of its pictures plus
 * an add slot. A group limited to two is filled from the gallery, one of its pictures opens
 * PhotoActivity, and deleting one brings the add slot back. It also checks that a group whose only
 * slot has an empty URL makes getImageLocalUrls return null with a toast. Finally, upLoadImages1
 * must report every group, including one whose picture list is null.
 */
package com.dorlalin.imageSelector.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalin.imageSelector.Picking;
import com.dorlalin.imageSelector.R;
import com.dorlalin.imageSelector.bean.MultiImagesInfo;
import com.dorlalin.imageSelector.bean.PictureInfo;
import com.evmera.industrial.cz.AppTestBase;
import com.evmera.industrial.cz.Screens;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

public class MultiImageSelectFragmentTest extends AppTestBase {
    @Test
    public void addPreviewAndDeleteInAGroupOfTwo() throws Exception {
        Screens.mediaStore();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File dir = host.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File a = Screens.png(new File(dir, "a.png"), 10, 10, 0xFF111111), b = Screens.png(new File(dir, "b.png"), 10, 10, 0xFF222222);
        Screens.addMedia(host, a, "image/png");
        Screens.addMedia(host, b, "image/png");
        ArrayList<MultiImagesInfo> groups = new ArrayList<>();
        groups.add(new MultiImagesInfo(1, 3, "现场照片", "", 2, false, 0, new ArrayList<>(), 0, true, R.layout.item_pics, null, -1, MimeType.ofImage()));
        MultiImageSelectFragment fragment = MultiImageSelectFragment.Companion.newInstance(groups);
        fragment.setMHd(-1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idleUntil(() -> false);
        // Child 0 of the outer list is the only group, and its nested rcv_sub_pics holds the
        // pictures and the add slot.
        RecyclerView group = fragment.getRcvPics().getChildAt(0).findViewById(R.id.rcv_sub_pics);
        TextView count = fragment.getRcvPics().getChildAt(0).findViewById(R.id.tv_pic_count);
        assertEquals("0/2", count.getText().toString());

        // An empty group shows only the add slot at 0; tapping it opens the gallery, where both
        // pictures are chosen.
        group.getChildAt(0).performClick();
        MatisseActivity gallery = Picking.pick(host, 0, 1);
        ShadowActivity.IntentForResult started = Screens.startedFor(host, gallery);
        // The gallery was started through the host, so its result is passed straight to the
        // fragment under the request code it was started with.
        fragment.onActivityResult(started.requestCode, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        idleUntil(() -> "2/2".contentEquals(count.getText()));
        assertEquals("2/2", count.getText().toString());
        assertEquals(2, group.getAdapter().getItemCount());   // full: no add slot

        // Tapping the second picture opens PhotoActivity with that picture's URL in the "imgurl"
        // extra.
        group.getChildAt(1).performClick();
        Intent photo = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(((PictureInfo) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) group.getAdapter()).getData().get(1)).getUrl(),
                photo.getStringExtra("imgurl"));

        // Deleting the first picture drops the count to 1/2, and the add slot returns at position
        // 1.
        group.getChildAt(0).findViewById(R.id.iv_del).performClick();
        idleUntil(() -> false);
        assertEquals("1/2", count.getText().toString());
        assertEquals("+", ((PictureInfo) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) group.getAdapter()).getData().get(1)).getUrl());
    }

    @Test
    public void anEmptiedSlotFailsItsRequiredGroup() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<PictureInfo> slot = new ArrayList<>();
        slot.add(new PictureInfo(""));
        ArrayList<MultiImagesInfo> groups = new ArrayList<>();
        groups.add(new MultiImagesInfo(1, 3, "营业执照", "", 1, false, 0, slot, 0, false, R.layout.item_pics, null, -1, MimeType.ofImage()));
        MultiImageSelectFragment fragment = MultiImageSelectFragment.Companion.newInstance(groups);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The group's only slot has an empty URL, so the check fails: null is returned and the
        // toast asks for at least one picture of that group.
        assertNull(fragment.getImageLocalUrls(null));
        assertEquals("至少选择一张营业执照", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadReportsEveryGroupEvenOneWithoutAList() throws Exception {
        ArrayList<MultiImagesInfo> groups = new ArrayList<>();
        // The first group has a null picture list and the second is built with the shorter
        // constructor, yet both must come back to the listener.
        groups.add(new MultiImagesInfo(1, 3, "备注", "", 1, false, 0, null, -1, false, R.layout.item_pics, null, -1, MimeType.ofImage()));
        groups.add(new MultiImagesInfo(2, 3, "现场照片", "", 1, false));
        ArrayList<MultiImagesInfo> result = new ArrayList<>();
        // upLoadImages1 runs on a fragment that was never attached to an activity, with the groups
        // passed in directly.
        new MultiImageSelectFragment().upLoadImages1(new MultiImageSelectFragment.GetImagesListener() {
            public void onGetImageUrl(ArrayList<MultiImagesInfo> images) {
                result.addAll(images);
            }
        }, groups, "public-read");
        idleUntil(() -> !result.isEmpty());
        assertEquals(2, result.size());
    }
}
