// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: ON_START when the first activity starts, ON_STOP 700 ms after the last stops unless one starts again.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * Sends only ON_CREATE, ON_START and ON_STOP; the real owner also sends ON_RESUME and ON_PAUSE as
 * activities resume and pause.
 */
public class ProcessLifecycleOwner implements LifecycleOwner {
    /** The process-wide owner. */
    private static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    private final LifecycleRegistry mRegistry = new LifecycleRegistry(this) {
        @Override
        public void addObserver(LifecycleObserver observer) {
            // Attaches on first use, while the real owner is attached by its startup initializer
            // when the application starts.
            attach(ActivityThread.currentApplication());
            super.addObserver(observer);
        }
    };

    /** The real owner's TIMEOUT_MS: a configuration change restarts its activity well within it. */
    private static final long STOP_DELAY_MS = 700;

    private Application application;
    private int started;
    private boolean stopSent;
    private Handler handler;
    private final Runnable stop = () -> {
        if (started == 0 && !stopSent) {
            stopSent = true;
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    };

    public static ProcessLifecycleOwner get() {
        return sInstance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    /**
     * Starts counting the started activities of this application. Another application means another
     * process, so the registry starts over.
     */
    public void attach(Application app) {
        if (app == null || app == application) {
            return;
        }
        if (handler != null) {
            handler.removeCallbacks(stop);
        }
        application = app;
        started = 0;
        stopSent = true;
        handler = new Handler(Looper.getMainLooper());
        mRegistry.reset();
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        app.registerActivityLifecycleCallbacks(new EmptyActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostStarted(Activity activity) {
                if (application == app && ++started == 1) {
                    handler.removeCallbacks(stop);
                    if (stopSent) {
                        stopSent = false;
                        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (application == app && started > 0 && --started == 0) {
                    handler.postDelayed(stop, STOP_DELAY_MS);
                }
            }
        });
    }
}
