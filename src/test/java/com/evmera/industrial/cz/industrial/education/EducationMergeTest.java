/*
 * Tests the education screen. Its player holds the enrolment video and plays on the first page.
 * The radio buttons and the pager stay in step. Leaving the first page stops play and coming back
 * resumes it. Recreating the activity returns the player to its normal state. GSYVideoView's mUrl
 * and mCurrentState are read by reflection for these checks.
 */
package com.evmera.industrial.cz.industrial.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.service.ServiceScreenTestBase;
import com.evmera.industrial.cz.lesson.classdetail.MyVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;

import java.lang.reflect.Field;

public class EducationMergeTest extends ServiceScreenTestBase {
    @Test
    public void twoTabsAndTheFirstPlaysTheEnrolmentVideo() throws Exception {
        android.app.Activity education = openFromServiceCentre("教育培训");
        MyVideoPlayer player = education.findViewById(R.id.detailPlayer);
        // mUrl is read by reflection to see the URL that was handed to the player.
        Field url = GSYVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        assertEquals("https://media.example/videos/enrollment-video.mp4", url.get(player));
        // The start button's selected state is taken as the sign that the player is playing.
        assertTrue(player.getStartButton().isSelected());

        ((RadioButton) education.findViewById(R.id.rb_edu_r)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = education.findViewById(R.id.vpEdu);
        // Checking rb_edu_r moves the pager to page 1, and the player stops.
        assertEquals(1, pages.getCurrentItem());
        assertFalse(player.getStartButton().isSelected());

        pages.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Moving the pager back to page 0 checks the left radio button in turn.
        assertTrue(((RadioButton) education.findViewById(R.id.rb_edu_l)).isChecked());
        assertTrue(player.getStartButton().isSelected());

        education.recreate(); // a turn of the screen: the playing player goes with its page
        shadowOf(Looper.getMainLooper()).idle();
        // mCurrentState is read by reflection to see the player's state after the recreate.
        Field state = GSYVideoView.class.getDeclaredField("mCurrentState");
        state.setAccessible(true);
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, state.get(player)); // released, not left paused
    }
}
