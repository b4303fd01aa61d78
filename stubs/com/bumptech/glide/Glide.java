// Stand-in for com.bumptech.glide.Glide (the entry point the splash screen uses).
package com.bumptech.glide;

import android.app.Activity;

public class Glide {

    private Glide() {
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }
}
