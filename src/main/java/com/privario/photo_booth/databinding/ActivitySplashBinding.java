/*
 * Inflates activity_splash and keeps its root and banner; the private constructor leaves inflate
 * as the only way to build one.
 */
package com.privario.photo_booth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.privario.photo_booth.R;

/**
 * View binding of activity_splash.
 */
public final class ActivitySplashBinding {
    private final View root;
    public final ImageView banner;

    private ActivitySplashBinding(View root) {
        this.root = root;
        // banner is null if the layout has no view with this id.
        this.banner = root.findViewById(R.id.banner);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent or attachment, so the caller must still show getRoot, for
        // example through setContentView.
        return new ActivitySplashBinding(inflater.inflate(R.layout.activity_splash, null, false));
    }

    public View getRoot() {
        return root;
    }
}
