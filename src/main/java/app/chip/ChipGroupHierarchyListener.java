package app.chip;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Hierarchy listener of a <code>ChipGroup</code>: gives added Chips an id if they have none, lets
 * the group track their checked state, and forwards every event to an optional delegate.
 */
public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public ViewGroup.OnHierarchyChangeListener delegate;
    public final ChipGroup chipGroup;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Only Chips added directly to chipGroup are handled, but the delegate sees every event,
        // Chip or not.
        if (parent == chipGroup && child instanceof Chip) {
            // Chips created or inflated without an id get a generated one, because the group's
            // checked handling works by id.
            if (child.getId() == View.NO_ID) {
                child.setId(View.generateViewId());
            }
            final Chip chip = (Chip) child;
            if (chip.isChecked()) {
                ((ChipGroup) parent).b(chip.getId());
            }
            chip.setOnCheckedChangeListenerInternal(chipGroup.q);
        }
        if (delegate != null) {
            delegate.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (parent == chipGroup && child instanceof Chip) {
            ((Chip) child).setOnCheckedChangeListenerInternal(null);
        }
        if (delegate != null) {
            delegate.onChildViewRemoved(parent, child);
        }
    }

}
