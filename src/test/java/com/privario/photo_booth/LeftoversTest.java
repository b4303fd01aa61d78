package com.privario.photo_booth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privario.photo_booth.Ads.MyApplication;
import com.privario.photo_booth.privario.EditingLevel3Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Library leftovers joined into the app: the generated lifecycle adapters. */
@RunWith(RobolectricTestRunner.class)
public class LeftoversTest {

    private static List<String> appOpenLogs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenAdManager")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Ads.MyApplication's onMoveToForeground runs through MyApplication_LifecycleAdapter exactly once
     * per process ON_START: the first start asks for the app-open ad, the next return to the
     * foreground shows it (a second call would log "not ready yet" after the shown ad is dismissed).
     */
    @Test
    public void appOpenAdRunsOncePerForeground() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        ShadowLog.clear();
        ActivityController<EditingLevel3Activity> first = Robolectric.buildActivity(EditingLevel3Activity.class).setup();
        assertEquals(List.of("The app open ad is not ready yet."), appOpenLogs());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.appOpenAdManager.isAdAvailable());
        first.pause().stop();

        ShadowLog.clear();
        ActivityController<EditingLevel3Activity> second = Robolectric.buildActivity(EditingLevel3Activity.class).setup();
        assertEquals(List.of("Will show ad.", "onAdShowedFullScreenContent."), appOpenLogs());
        assertEquals(second.get(), app.currentActivity);
    }
}
