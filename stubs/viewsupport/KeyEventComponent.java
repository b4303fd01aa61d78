// Stand-in for androidx.core.view.KeyEventDispatcher.Component.
package viewsupport;

import android.view.KeyEvent;

public interface KeyEventComponent {
    boolean dispatchKeyEventSuper(KeyEvent event);
}
