/*
 * Activity base that owns a LifecycleRegistry and lets the androidx key-event helpers reach the
 * platform's own key dispatch. onCreate injects ReportFragment, which forwards this activity's
 * lifecycle callbacks into the registry, and onSaveInstanceState pins the registry at CREATED
 * before the platform writes state. Both key overrides first run non-null checks on the event and
 * on the window's decor view, then defer to Activity's implementation.
 */
package app.compat;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseComponentActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {

    /**
     * Public and final, so the same registry instance receives every state change for the life of
     * the activity.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {

        Intrinsics.checkNotNullParameter(keyEvent, "event");
        Intrinsics.checkNotNullExpressionValue(this.getWindow().getDecorView(), "window.decorView");
        return dispatchKeyEventSuper(keyEvent);
    }

    /**
     * Calls Activity.dispatchKeyEvent directly, skipping any subclass override, so a
     * KeyEventDispatcher.Component caller can get the platform's default handling.
     */
    public final boolean dispatchKeyEventSuper(KeyEvent keyEvent) {

        Intrinsics.checkNotNullParameter(keyEvent, "event");
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {

        Intrinsics.checkNotNullParameter(keyEvent, "event");
        Intrinsics.checkNotNullExpressionValue(this.getWindow().getDecorView(), "window.decorView");
        return super.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        Intrinsics.checkNotNullParameter(outState, "outState");
        // The registry moves down to CREATED before super saves state, so observers see the
        // activity leave the started states at this point.
        lifecycleRegistry.markState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }
}
