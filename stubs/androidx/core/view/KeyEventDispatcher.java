// Stand-in for androidx.core.view.KeyEventDispatcher: its Component interface.
package androidx.core.view;

public class KeyEventDispatcher {
    public interface Component {
    }
}
