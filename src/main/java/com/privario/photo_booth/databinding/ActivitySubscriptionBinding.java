/*
 * Inflates activity_subscription and keeps only its root; inflate is the only way to build one.
 */
package com.privario.photo_booth.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.privario.photo_booth.R;

/**
 * View binding of activity_subscription (the screen looks its views up itself).
 */
public final class ActivitySubscriptionBinding {
    private final View root;

    private ActivitySubscriptionBinding(View root) {
        this.root = root;
    }

    public static ActivitySubscriptionBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so getRoot must still be set as the content view.
        return new ActivitySubscriptionBinding(inflater.inflate(R.layout.activity_subscription, null, false));
    }

    public View getRoot() {
        return root;
    }
}
