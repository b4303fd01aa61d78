// Stand-in for androidx.lifecycle.ReportFragment: injectIfNeededIn drives an activity's lifecycle registry.
package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public final class ReportFragment extends EmptyActivityLifecycleCallbacks {

    private ReportFragment() {
    }

    /** Dispatches the activity's events (after create/start/resume, before pause/stop/destroy) to its registry. */
    public static void injectIfNeededIn(Activity activity) {
        // The real injectIfNeededIn leaves ProcessLifecycleOwner alone, which counts activities
        // through its own callbacks.
        ProcessLifecycleOwner.get().attach(activity.getApplication());
        activity.registerActivityLifecycleCallbacks(new ReportFragment());
    }

    private static void dispatch(Activity activity, Lifecycle.Event event) {
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        dispatch(activity, Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        dispatch(activity, Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        dispatch(activity, Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        dispatch(activity, Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        dispatch(activity, Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        dispatch(activity, Lifecycle.Event.ON_DESTROY);
    }
}
