package com.privario.photo_booth;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts: the manifest's application is Ads.MyApplication and the launcher's onCreate sets its layout. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithSplashLayout() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof com.privario.photo_booth.Ads.MyApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertNotNull(splash.findViewById(R.id.banner));
    }
}
