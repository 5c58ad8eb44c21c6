package com.evmera.industrial.cz;

import static org.junit.Assert.assertNotNull;

import com.evmera.industrial.cz.main.MainActivity;
import com.evmera.industrial.cz.start.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SmokeTest extends AppTestBase {
    @Test
    public void startAndMainInflateAndBind() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idleUntil(() -> false);
        assertNotNull(start.findViewById(R.id.btn_start));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> false);
        assertNotNull(main.findViewById(R.id.main_viewpager));
    }
}
