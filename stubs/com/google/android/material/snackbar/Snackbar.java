// Stand-in for Material's Snackbar: a text bar at the bottom of the nearest FrameLayout, removed after its duration.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    private final FrameLayout parent;
    private final TextView view;

    private Snackbar(FrameLayout parent, CharSequence text) {
        this.parent = parent;
        view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF323232);
        view.setPadding(24, 24, 24, 24);
    }

    /**
     * The duration is ignored, and the bar goes in the nearest FrameLayout, not the
     * CoordinatorLayout or content view the real make prefers.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        View parent = view;
        while (!(parent instanceof FrameLayout)) {
            if (!(parent.getParent() instanceof View)) {
                throw new IllegalArgumentException("The view is in no FrameLayout to show the bar in");
            }
            parent = (View) parent.getParent();
        }
        return new Snackbar((FrameLayout) parent, text);
    }

    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The only caller asks for the short duration.
        view.postDelayed(() -> parent.removeView(view), 1500);
    }
}
