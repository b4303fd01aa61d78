/*
 * Routes process lifecycle events to MyLifecycleObserver. ON_START calls onMoveToForeground and
 * ON_STOP calls onMoveToBackground, and other events do nothing. When a MethodCallsLogger is
 * passed, each call runs only if the logger approves it, which keeps a method from running twice
 * for one event.
 */
package com.privario.photo_booth;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter dispatching lifecycle events to the LifecycleObserver methods of
 * com.privario.photo_booth.MyLifecycleObserver.
 */

public class MyLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {

    final MyLifecycleObserver mReceiver;

    MyLifecycleObserver_LifecycleAdapter(MyLifecycleObserver receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        final boolean hasLogger = logger != null;
        // MyLifecycleObserver has no ON_ANY method, so any-event dispatches are ignored.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START)
        {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1))
            {
                mReceiver.onMoveToForeground();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_STOP)
        {
            if (!hasLogger || logger.approveCall("onMoveToBackground", 1))
            {
                mReceiver.onMoveToBackground();
            }
            return;
        }
    }

}
