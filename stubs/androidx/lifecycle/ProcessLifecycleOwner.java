// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: ON_START when the first activity starts, ON_STOP 700 ms after the last stops unless one starts again.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class ProcessLifecycleOwner implements LifecycleOwner {
    /** The process-wide owner. */
    public static final ProcessLifecycleOwner q = new ProcessLifecycleOwner();

    /** Its registry; {@code n.a(observer)} adds an observer. */
    public final s_2 n = new s_2(this) {
        @Override
        public void addObserver(LifecycleObserver observer) {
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
            n.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    };

    public static ProcessLifecycleOwner get() {
        return q;
    }

    @Override
    public Lifecycle getLifecycle() {
        return n;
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
        n.reset();
        n.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        app.registerActivityLifecycleCallbacks(new EmptyActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostStarted(Activity activity) {
                if (application == app && ++started == 1) {
                    handler.removeCallbacks(stop);
                    if (stopSent) {
                        stopSent = false;
                        n.handleLifecycleEvent(Lifecycle.Event.ON_START);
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
