// Stand-in for androidx.appcompat.widget.Toolbar: holds its expanded-action-view presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Extends FrameLayout in this stub; the androidx Toolbar extends ViewGroup directly.
 */
public class Toolbar extends FrameLayout {
    /** The expanded action view presenter; null until a menu item expands. */
    public ExpandedActionViewMenuPresenter mExpandedMenuPresenter;

    /** Stand-in for Toolbar's ExpandedActionViewMenuPresenter: the item currently expanded. */
    public static class ExpandedActionViewMenuPresenter {
        public MenuItemImpl mCurrentExpandedItem;
    }

    public Toolbar(Context context) {
        super(context);
    }
}
