/*
 * Forwards process lifecycle events to MyApplication, calling onMoveToForeground only for a
 * non-proxy ON_START, and at most once per logger when a logger is given.
 */
package com.privario.photo_booth.Ads;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.HashMap;

public class MyApplication_LifecycleAdapter {
    public final MyApplication app;

    public MyApplication_LifecycleAdapter(MyApplication app) {
        this.app = app;
    }

    public final void callMethods(Lifecycle.Event event, boolean isProxyLifecycle, MethodCallsLogger logger) {
        final boolean hasLogger = logger != null;
        if (isProxyLifecycle) return;
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Skip the call if it was already made for this event
                HashMap calledMethods = logger.a;
                // The map stores a bit mask per method name, with bit 1 meaning already called;
                // for example, no entry gives mask 0, so the call proceeds and stores 1, while a
                // later ON_START with the same logger sees 1 & 1 != 0 and returns.
                Integer previous = (Integer) calledMethods.get("onMoveToForeground");
                int previousMask = previous != null ? previous : 0;
                boolean wasCalled = (previousMask & 1) != 0;
                calledMethods.put("onMoveToForeground", previousMask | 1);
                if (wasCalled) return;
            }
            app.onMoveToForeground();
        }
    }
}
