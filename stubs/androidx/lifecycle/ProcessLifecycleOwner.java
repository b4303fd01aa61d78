// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: ON_START when the first activity starts, ON_STOP when the last stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;

import hooks.LifecycleCallbacks;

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

    private Application application;
    private int started;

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
        application = app;
        started = 0;
        n.reset();
        n.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        app.registerActivityLifecycleCallbacks(new LifecycleCallbacks() {
            @Override
            public void onActivityPostStarted(Activity activity) {
                if (application == app && ++started == 1) {
                    n.handleLifecycleEvent(Lifecycle.Event.ON_START);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (application == app && started > 0 && --started == 0) {
                    n.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                }
            }
        });
    }
}
