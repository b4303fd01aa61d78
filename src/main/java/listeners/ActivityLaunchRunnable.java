/*
 * Starts the target activity from the given one when run. The mode is checked only then, not at
 * construction.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;

/**
 * Runs after an interstitial: mode 5 opens the target screen.
 */
public class ActivityLaunchRunnable implements Runnable {
    private final Activity activity;
    private final int mode;
    private final Class<?> target;

    public ActivityLaunchRunnable(Activity activity, int mode, Class<?> target) {
        this.activity = activity;
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        // Any mode other than 5 fails loudly instead of doing nothing.
        if (mode != 5) {
            throw new IllegalStateException("ActivityLaunchRunnable mode " + mode + " is not supported");
        }
        activity.startActivity(new Intent(activity, target));
    }
}
