/*
 * Checks the sectioned picture grid of MultiImageSelectFragment1, both inside
 * NodeAplicationActivity and through its adapter alone. Each group is a header row whose
 * tv_pic_count shows chosen/limit, followed by its pictures and, while the group has room, an add
 * slot whose URL is "+". The tests add a picture through the gallery, open it in
 * PhotoBrowserActivity and delete it. They check that upload refuses while a group is still empty
 * and then stores each file under an "image/" key. They also check that rows and groups added or
 * removed through the adapter land in the right group and place.
 */
package com.dorlalin.imageSelector.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorlalin.imageSelector.Picking;
import com.dorlalin.imageSelector.R;
import com.dorlalin.imageSelector.bean.MultiImagesInfo;
import com.dorlalin.imageSelector.bean.PictureInfo;
import com.evmera.industrial.cz.AppTestBase;
import com.evmera.industrial.cz.Screens;
import com.evmera.industrial.cz.industrial.certificate.node.NodeAplicationActivity;
import com.zhihu.matisse.MimeType;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class MultiImageSelectFragment1Test extends AppTestBase {
    private NodeAplicationActivity screen;
    private MultiImageSelectFragment1 grid;
    private File photo;

    @Before
    public void open() throws Exception {
        Screens.mediaStore();
        screen = Robolectric.buildActivity(NodeAplicationActivity.class).setup().get();
        idleUntil(() -> false);
        // The fragment the screen has placed in frame_pic, looked up only after the main looper
        // has run.
        grid = (MultiImageSelectFragment1) screen.getSupportFragmentManager().findFragmentById(com.evmera.industrial.cz.R.id.frame_pic);
        photo = Screens.png(new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "card.png"), 32, 20, 0xFF2266AA);
        Screens.addMedia(screen, photo, "image/png");
    }

    /**
     * Idles before looking up the holder, because findViewHolderForAdapterPosition returns null
     * for a position that has not been laid out yet.
     */
    private View row(int position) throws InterruptedException {
        RecyclerView rcv = grid.getRcvPics();
        idleUntil(() -> false);
        return rcv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String count(int headerPosition) throws InterruptedException {
        return ((TextView) row(headerPosition).findViewById(R.id.tv_pic_count)).getText().toString();
    }

    /** Taps the add slot at the position and picks the one picture in the gallery. */
    private void addAt(int position) throws Exception {
        Screens.tap(row(position));
        Screens.returnResult(screen, Picking.pick(screen, 0));
        // Waits until the slot holds a real PictureInfo rather than the "+" add slot, so the
        // picked file is in place.
        idleUntil(() -> grid.getAdapter().getData().get(position) instanceof PictureInfo
                && !"+".equals(((PictureInfo) grid.getAdapter().getData().get(position)).getUrl()));
    }

    @Test
    public void addPreviewAndDelete() throws Exception {
        // The header at 0 shows 0 of 1, and position 1 is the group's add slot.
        assertEquals("0/1", count(0));
        addAt(1);
        assertEquals(photo.getPath(), ((PictureInfo) grid.getAdapter().getData().get(1)).getUrl());
        assertEquals("1/1", count(0));
        assertTrue(grid.getAdapter().getData().get(2) instanceof MultiImagesInfo);   // a full group has no add slot

        // Tapping the picture opens PhotoBrowserActivity with the group's pictures in the "list"
        // extra.
        Screens.tap(row(1));
        Intent browse = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoBrowserActivity.class.getName(), browse.getComponent().getClassName());
        ArrayList<PictureInfo> list = browse.getParcelableArrayListExtra("list");
        assertEquals(photo.getPath(), list.get(0).getUrl());

        // Deleting the only picture puts the "+" slot back at position 1 and the count back to
        // 0/1.
        Screens.tap(row(1).findViewById(R.id.iv_del));
        idleUntil(() -> false);
        assertEquals("+", ((PictureInfo) grid.getAdapter().getData().get(1)).getUrl());
        assertEquals("0/1", count(0));
    }

    @Test
    public void uploadNeedsEveryGroupThenStoresThePictures() throws Exception {
        ArrayList<MultiImagesInfo> result = new ArrayList<>();
        boolean[] failed = new boolean[1];
        MultiImageSelectFragment1.GetImagesListener listener = new MultiImageSelectFragment1.GetImagesListener() {
            public void onGetImageUrl(ArrayList<MultiImagesInfo> urls) {
                result.addAll(urls);
            }

            public void onGetImageUrlFailed() {
                failed[0] = true;
            }
        };
        // Each group here is a header plus one slot, so positions 1, 3 and 5 are the slots of the
        // three groups; with only the first filled, upload reports failure and a toast names a
        // group that still lacks its picture.
        addAt(1);
        grid.upLoadImages(listener, null, "public-read");
        assertTrue(failed[0]);
        assertEquals("必须选择1张法人身份证反面照片", ShadowToast.getTextOfLatestToast());

        addAt(3);
        addAt(5);
        grid.upLoadImages(listener, null, "public-read");
        idleUntil(() -> !result.isEmpty());
        assertEquals(3, result.size());
        // Fetching the URL built from each key must return exactly as many bytes as the source
        // photo, so the file was uploaded unchanged.
        for (MultiImagesInfo group : result) {
            assertEquals(1, group.getPicList().size());
            String key = group.getPicList().get(0).getUrl();
            assertTrue(key, key.startsWith("image/"));
            try (InputStream in = new URL(SelfGlideUrlKt.getImageUrl(key)).openStream()) {
                assertEquals(Files.size(photo.toPath()), in.readAllBytes().length);
            }
        }
    }

    @Test
    public void anEmptiedFixedSlotFailsItsRequiredGroup() throws Exception {
        // The only slot holds a PictureInfo with an empty URL, and getImageLocalUrls counts it as
        // no picture: it returns null and the toast asks for at least one picture of that group.
        ArrayList<PictureInfo> slot = new ArrayList<>();
        slot.add(new PictureInfo(""));
        ArrayList<MultiImagesInfo> groups = new ArrayList<>();
        groups.add(new MultiImagesInfo(7, 3, "营业执照", "", 1, false, 0, slot, 0, false, R.layout.item_pics_head, null, -1, MimeType.ofImage()));
        MultiImageSelectFragment1 one = MultiImageSelectFragment1.Companion.newInstance(groups);
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, one).commitNow();
        assertNull(one.getImageLocalUrls(null));
        assertEquals("至少选择一张营业执照", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a group whose pictures are the given URLs, in order.
     */
    private static MultiImagesInfo group(int id, String... urls) {
        ArrayList<PictureInfo> pics = new ArrayList<>();
        for (String url : urls) pics.add(new PictureInfo(url));
        return new MultiImagesInfo(id, 3, "组" + id, "", 9, false, 0, pics, -1, true, R.layout.item_pics_head, null, -1, MimeType.ofImage());
    }

    private static MyBaseSectionQuickAdapter<MultiItemEntity, BaseViewHolder> rows(MultiImagesInfo... groups) {
        // A fresh fragment that is never attached supplies the adapter, so these tests exercise
        // the adapter's data handling alone.
        MyBaseSectionQuickAdapter<MultiItemEntity, BaseViewHolder> rows = new MultiImageSelectFragment1().getAdapter();
        for (MultiImagesInfo group : groups) rows.addData(group);
        return rows;
    }

    /**
     * Joins the group's URLs so that order and content compare as one string.
     */
    private static String urls(MultiImagesInfo group) {
        StringBuilder urls = new StringBuilder();
        for (PictureInfo pic : group.getPicList()) urls.append(pic.getUrl());
        return urls.toString();
    }

    @Test
    public void picturesAddedToTheRowsJoinTheirGroupInOrder() {
        MultiImagesInfo empty = group(2);
        // A picture added at the end joins the last group, not the first.
        rows(group(1, "a"), empty).addData(new PictureInfo("b"));
        assertEquals("b", urls(empty));
        MultiImagesInfo bulk = group(2);
        rows(group(1, "a"), bulk).addData(Arrays.asList(new PictureInfo("b"), new PictureInfo("c")));
        assertEquals("bc", urls(bulk));
        MultiImagesInfo mid = group(1, "a", "c");
        // Data positions are header 0, a 1 and c 2, so inserting at 2 puts b between a and c in
        // the group's list.
        rows(mid).addData(2, new PictureInfo("b"));
        assertEquals("abc", urls(mid));
        // With no group to join, the picture is still added as a plain row.
        MyBaseSectionQuickAdapter<MultiItemEntity, BaseViewHolder> none = rows();
        none.addData(new PictureInfo("a"));   // before any group
        assertEquals(1, none.getData().size());
    }

    @Test
    public void groupsGoInAndOutWhereAsked() {
        MultiImagesInfo first = group(1, "a"), second = group(2, "b");
        MyBaseSectionQuickAdapter<MultiItemEntity, BaseViewHolder> rows = rows(first);
        rows.addData(0, Collections.singletonList(second));
        assertSame(second, rows.getData().get(0));
        rows.addHeaderView(new View(screen));
        // After a header view is added, remove(0) still takes out the second group rather than the
        // header, leaving only the first group and its picture.
        rows.remove(0);
        assertEquals(Arrays.asList(first, first.getPicList().get(0)), rows.getData());
    }
}
