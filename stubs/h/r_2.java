// Stand-in for AppCompat's MenuItemImpl (obfuscated h.r_2): a menu item whose action view can be expanded.
package h;

public class r_2 {
    public boolean expanded;

    /** Collapses the action view; false when it was not expanded. */
    public boolean collapseActionView() {
        boolean wasExpanded = expanded;
        expanded = false;
        return wasExpanded;
    }
}
