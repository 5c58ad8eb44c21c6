/*
 * Tests the two picture screens. OnlyImagesActivity pages through stored pictures that arrive as a
 * list of OssDataModel extras. OnlyImageActivity shows one drawable and picks its layout from the
 * "state" extra. The first test writes two PNG files of different shapes and uploads them to get
 * their addresses. It then waits for the first page to load and identifies that page's picture by
 * its aspect ratio. The second test opens the single-picture screen both ways and checks the
 * layout, the title and the bottom button.
 */
package com.evmera.industrial.cz.industrial.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.dorlalin.imageSelector.bean.PictureInfo;
import com.evmera.industrial.cz.AppTestBase;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.Screens;
import com.evmera.industrial.cz.bean.OssDataModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

public class OnlyImagesActivityTest extends AppTestBase {
    @Test
    public void onePagePerStoredPictureLoadedThroughSignedAddress() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // The two pictures are 40 by 30 and 20 by 50, so their shapes tell them apart once loaded.
        ArrayList<PictureInfo> pics = Screens.upload(Screens.png(new File(dir, "a.png"), 40, 30, 0xFFFF0000),
                Screens.png(new File(dir, "b.png"), 20, 50, 0xFF0000FF));
        ArrayList<OssDataModel> images = new ArrayList<>();
        // Only the address differs between the models; the other two constructor arguments are the
        // same for both.
        for (PictureInfo p : pics) images.add(new OssDataModel("", p.getUrl(), 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlyImagesActivity.class)
                .putExtra("title", "智能制造整体方案").putParcelableArrayListExtra("image", images);
        OnlyImagesActivity activity = Robolectric.buildActivity(OnlyImagesActivity.class, intent).setup().get();
        assertNotNull(Screens.withText(activity.getWindow().getDecorView(), "智能制造整体方案"));
        ViewPager pager = activity.findViewById(R.id.vpImages);
        // Two stored pictures give two pages.
        assertEquals(2, pager.getAdapter().getCount());
        ImageView first = pager.getChildAt(0).findViewById(R.id.ivLong);
        // The picture loads from its address in the background, so the drawable is null until that
        // finishes.
        idleUntil(() -> first.getDrawable() != null);
        assertNotNull(first.getDrawable());
        // 30 / 40 = 0.75, while b.png would give 50 / 20 = 2.5. The first page therefore holds
        // a.png, and the 0.01 margin absorbs scaling rounding.
        assertEquals(0.75, first.getDrawable().getIntrinsicHeight() / (double) first.getDrawable().getIntrinsicWidth(), 0.01);   // 40 x 30
    }

    /**
     * Builds OnlyImageActivity with the given title and state, always with the dd_ic_yes drawable,
     * and runs it through its full start-up.
     */
    private OnlyImageActivity open(boolean state, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlyImageActivity.class)
                .putExtra("title", title).putExtra("image", R.drawable.dd_ic_yes).putExtra("state", state);
        return Robolectric.buildActivity(OnlyImageActivity.class, intent).setup().get();
    }

    @Test
    public void stateTellsTheLayoutAndOnlyTheFirstShowsATitle() {
        OnlyImageActivity plain = open(false, "专利申请");
        // With state false the screen uses activity_only_image, shows the title and hides the
        // bottom button.
        assertEquals(R.layout.activity_only_image, plain.getLayoutId());
        assertNotNull(Screens.withText(plain.getWindow().getDecorView(), "专利申请"));
        assertNotNull(((ImageView) plain.findViewById(R.id.ivLong)).getDrawable());
        assertEquals(View.GONE, plain.findViewById(R.id.btnBottom).getVisibility());

        OnlyImageActivity dark = open(true, "标识解析");
        assertEquals(R.layout.activity_only_image_2, dark.getLayoutId());
        // With state true the screen uses activity_only_image_2, and the title text is nowhere in
        // its view tree.
        assertNull(Screens.withText(dark.getWindow().getDecorView(), "标识解析"));
        assertNotNull(((ImageView) dark.findViewById(R.id.ivLong)).getDrawable());
        assertEquals(View.VISIBLE, dark.findViewById(R.id.btnBottom).getVisibility());
    }
}
