/*
 * Opens the marketing screen from the service centre item "标准检测认证" and checks that its radio
 * buttons and its ViewPager stay in step, with each page showing its own long picture. A click on
 * the third button moves the pager to page 2, and moving the pager to page 1 checks the second
 * button. The picture helper finds a page's fragment by its pager tag and reports which drawable
 * resource its image was made from.
 */
package com.evmera.industrial.cz.industrial.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.service.ServiceScreenTestBase;

import org.junit.Test;

public class MarketingTest extends ServiceScreenTestBase {
    @Test
    public void threeTabsShowTheirPicturesInStepWithThePages() throws Exception {
        // The cast is needed because the pages are fragments and are reached through the support
        // fragment manager.
        FragmentActivity market = (FragmentActivity) openFromServiceCentre("标准检测认证");
        ViewPager pages = market.findViewById(R.id.vpMarket);
        assertEquals(R.drawable.image_market_1, picture(market, 0));

        ((RadioButton) market.findViewById(R.id.rb_market_3)).performClick();
        // Runs the queued main-thread work so the page change and the new page's fragment exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pages.getCurrentItem());
        assertEquals(R.drawable.image_market_3, picture(market, 2));

        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) market.findViewById(R.id.rb_market_2)).isChecked());
        // This text is only found once page 1's fragment has been added to the view tree.
        assertNotNull(find(market, "检验检测"));
        assertEquals(R.drawable.image_market_2, picture(market, 1));
    }

    /**
     * Looks the fragment up by the tag FragmentPagerAdapter gives it, "android:switcher:<pager
     * id>:<page>", so it only works for pages the pager has already created.
     */
    private static int picture(FragmentActivity market, int page) {
        ImageView image = market.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vpMarket + ":" + page).getView().findViewById(R.id.ivLong);
        // Robolectric's drawable shadow keeps the resource id the drawable was inflated from,
        // which lets the test compare pictures by resource.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
