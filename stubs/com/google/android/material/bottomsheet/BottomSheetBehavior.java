// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: tells its callback the sheet's state.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    private BottomSheetCallback callback;

    public void setBottomSheetCallback(BottomSheetCallback callback) {
        this.callback = callback;
    }

    /** Moves the sheet to the state and reports the change. */
    void setState(View sheet, int newState) {
        // Only reports the new state; the real behavior animates, passing settling states and
        // onSlide calls.
        if (callback != null) {
            callback.onStateChanged(sheet, newState);
        }
    }

    public abstract static class BottomSheetCallback {
        public abstract void onSlide(View bottomSheet, float slideOffset);

        public abstract void onStateChanged(View bottomSheet, int newState);
    }
}
