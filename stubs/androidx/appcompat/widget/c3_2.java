// Stand-in for Toolbar's ExpandedActionViewMenuPresenter (obfuscated c3_2): the item currently expanded.
package androidx.appcompat.widget;

public class c3_2 {
    public h.r_2 j;
}
