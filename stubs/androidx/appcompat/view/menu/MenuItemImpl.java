// Stand-in for androidx.appcompat.view.menu.MenuItemImpl: a menu item whose action view can be expanded.
package androidx.appcompat.view.menu;

public class MenuItemImpl {
    public boolean expanded;

    /** Collapses the action view; false when it was not expanded. */
    public boolean collapseActionView() {
        boolean wasExpanded = expanded;
        expanded = false;
        return wasExpanded;
    }
}
