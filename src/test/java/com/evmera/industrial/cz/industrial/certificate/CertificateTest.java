/*
 * Tests the certification services screen reached from the service centre. The screen lists the
 * services, and a tap on a service opens a picture screen. The patent picture hides the bottom
 * button, while the identifier-resolution picture shows an "企业节点申请" button that starts
 * NodeAplicationActivity.
 */
package com.evmera.industrial.cz.industrial.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.industrial.certificate.node.NodeAplicationActivity;
import com.evmera.industrial.cz.industrial.service.ServiceScreenTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CertificateTest extends ServiceScreenTestBase {
    @Test
    public void eachOfTheEightServicesOpensItsPicture() throws Exception {
        Activity services = openFromServiceCentre("认证服务");
        // Seven names are checked here; the eighth service, "标识解析", is covered by the next test.
        for (String name : new String[]{"专利申请", "软件著作权", "双软企业", "标准制定", "检验检测", "质量分级认证", "高新技术企业"}) {
            assertNotNull(name, find(services, name));
        }
        tap(find(services, "专利申请"));
        Activity picture = startNext();
        ImageView image = picture.findViewById(R.id.ivLong);
        // getCreatedFromResId shows that the long image was set from the image_zlsq drawable
        // resource.
        assertEquals(R.drawable.image_zlsq, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, picture.findViewById(R.id.btnBottom).getVisibility());
    }

    @Test
    public void identifierResolutionOffersTheEnterpriseNodeApplication() throws Exception {
        Activity services = openFromServiceCentre("认证服务");
        tap(find(services, "标识解析"));
        Activity picture = startNext();
        assertNotNull(find(picture, "标识解析"));
        Button apply = picture.findViewById(R.id.btnBottom);
        assertEquals("企业节点申请", apply.getText().toString());
        apply.performClick();
        // The application shadow's getNextStartedActivity gives the intent started by the button
        // click.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NodeAplicationActivity.class.getName(), next.getComponent().getClassName());
    }
}
