// Stand-in for Material's BottomSheetDialog: the content sits in a bottom sheet inside a CoordinatorLayout.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetDialog extends Dialog {
    private final BottomSheetBehavior<FrameLayout> behavior = new BottomSheetBehavior<>();
    private FrameLayout sheet;
    /** cancelable, canceledOnTouchOutside and whether the latter has been read from the theme. */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;

    public BottomSheetDialog(Context context) {
        super(context);
    }

    @Override
    public void setContentView(View view) {
        CoordinatorLayout root = new CoordinatorLayout(getContext());
        sheet = new FrameLayout(getContext());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.setBehavior(behavior);
        root.addView(sheet, params);
        sheet.addView(view);
        super.setContentView(root);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The stub always opens the sheet expanded, whereas the real dialog starts collapsed at
        // its peek height by default.
        behavior.setState(sheet, BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    protected void onStop() {
        behavior.setState(sheet, BottomSheetBehavior.STATE_HIDDEN);
        super.onStop();
    }
}
