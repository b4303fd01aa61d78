// Stand-in for androidx.core.view.KeyEventDispatcher.Component.
package viewsupport;

public interface KeyEventComponent {
}
