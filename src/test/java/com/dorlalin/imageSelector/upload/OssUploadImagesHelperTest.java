/*
 * Checks uploading through OSSHelper and the signed read addresses that SelfGlideUrlKt.getImageUrl
 * builds from stored keys. Screens.upload waits on the main looper for the success callback and
 * returns items whose url is the stored key. The test then rebuilds each signature itself and
 * fetches the signed address through the local backend proxy. The second test checks that values
 * which are not keys are returned unchanged.
 */
package com.dorlalin.imageSelector.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.dorlalin.imageSelector.bean.PictureInfo;
import com.dorlalin.imageSelector.ui.SelfGlideUrlKt;
import com.evmera.industrial.cz.AppTestBase;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OssUploadImagesHelperTest extends AppTestBase {
    @Test
    public void uploadsGoToFolderByExtensionAndSignedAddressServesThem() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File png = Screens.png(new File(dir, "photo.png"), 8, 6, 0xFF00FF00);
        File pdf = new File(dir, "report.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 test".getBytes());
        // The key prefix follows the file kind: the PNG goes under image/ and the PDF under file/.
        ArrayList<PictureInfo> up = Screens.upload(png, pdf);
        assertTrue(up.get(0).getUrl().startsWith("image/"));
        assertTrue(up.get(1).getUrl().startsWith("file/"));

        for (int i = 0; i < 2; i++) {
            String key = up.get(i).getUrl();
            String signed = SelfGlideUrlKt.getImageUrl(key);
            // The three groups capture the access key id, the expiry in epoch seconds and the
            // URL-encoded signature.
            Matcher m = Pattern.compile("http://oss\\.industrial\\.example/industrial-cz/" + Pattern.quote(key)
                    + "\\?OSSAccessKeyId=(.+)&Expires=(\\d+)&Signature=(.+)").matcher(signed);
            assertTrue(signed, m.matches());
            long expires = Long.parseLong(m.group(2));
            // For example, if now is 1,000,000 s, the expiry should be about 1,003,600 s, and the
            // remaining difference must stay under 60 s to allow for time passing during the test.
            assertTrue(Math.abs(expires - System.currentTimeMillis() / 1000 - 3600) < 60);
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(RuntimeEnvironment.getApplication().getString(R.string.oss_access_key_secret).getBytes("UTF-8"), "HmacSHA1"));
            // The signed string is the verb, empty content-MD5 and content-type fields, the
            // expiry, and the /bucket/key resource, hashed with HMAC-SHA1 under the secret from
            // resources and encoded as Base64 with no line breaks.
            String expected = Base64.encodeToString(mac.doFinal(("GET\n\n\n" + expires + "\n/industrial-cz/" + key).getBytes("UTF-8")), Base64.NO_WRAP);
            // The signature sits URL-encoded in the query, because Base64 can contain + / and =,
            // so it is decoded before the comparison.
            assertEquals(expected, java.net.URLDecoder.decode(m.group(3), "UTF-8"));
            try (InputStream in = new URL(signed).openStream()) {
                // Items come back in upload order, so index 0 is compared with the PNG and index 1
                // with the PDF, byte for byte.
                assertArrayEquals(Files.readAllBytes((i == 0 ? png : pdf).toPath()), in.readAllBytes());
            }
        }
    }

    @Test
    public void addressesThatAreNotKeysAreLeftAsTheyAre() {
        for (String s : new String[]{"http://files.industrial.example/static/blue.png", "/storage/emulated/0/a.jpg", "file:///a.jpg", "a.jpg"}) {
            assertEquals(s, SelfGlideUrlKt.getImageUrl(s));
        }
        // A null input yields an empty string, not null.
        assertEquals("", SelfGlideUrlKt.getImageUrl(null));
    }
}
