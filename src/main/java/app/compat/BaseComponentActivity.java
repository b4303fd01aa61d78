package app.compat;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.ReportFragment;
import androidx.lifecycle.q_2;
import androidx.lifecycle.s_2;

import com.google.android.gms.internal.play_billing.p1_2;

/**
 * Owns a lifecycle registry and routes key dispatch through overridable methods.
 */
public abstract class BaseComponentActivity extends Activity implements q_2, KeyEventDispatcher.Component {

    public final s_2 lifecycleRegistry = new s_2(this);

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {

        p1_2.j(keyEvent, "event");
        p1_2.i(this.getWindow().getDecorView(), "window.decorView");
        return dispatchKeyEventSuper(keyEvent);
    }

    /**
     * Gives callers Activity's own key dispatch, bypassing the override above.
     */
    public final boolean dispatchKeyEventSuper(KeyEvent keyEvent) {

        p1_2.j(keyEvent, "event");
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {

        p1_2.j(keyEvent, "event");
        p1_2.i(this.getWindow().getDecorView(), "window.decorView");
        return super.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Hooks are attached only after the base Activity has finished onCreate.
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        p1_2.j(outState, "outState");
        // This call runs before the superclass writes its state, and the order is kept.
        lifecycleRegistry.Y();
        super.onSaveInstanceState(outState);
    }
}
