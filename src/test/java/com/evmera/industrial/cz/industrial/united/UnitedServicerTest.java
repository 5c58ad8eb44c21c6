/*
 * Walks from the service centre's "联合服务商" screen into its providers. A tap on "智能制造服务商" starts
 * nothing, while "数字化技改服务商" opens a list whose entry "大连理工" opens a picture screen. That picture
 * screen repeats the entry's name and shows image_digital_detail.
 */
package com.evmera.industrial.cz.industrial.united;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.service.ServiceScreenTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UnitedServicerTest extends ServiceScreenTestBase {
    @Test
    public void digitalProvidersEachOpenTheirPicture() throws Exception {
        Activity united = openFromServiceCentre("联合服务商");
        tap(find(united, "智能制造服务商"));
        // A null next intent means the tap started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(find(united, "数字化技改服务商"));
        // startNext builds whatever activity the last tap asked for.
        Activity digital = startNext();
        assertNotNull(find(digital, "机械科学"));
        tap(find(digital, "大连理工"));
        Activity picture = startNext();
        assertNotNull(find(picture, "大连理工"));
        ImageView image = picture.findViewById(R.id.ivLong);
        assertEquals(R.drawable.image_digital_detail, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
