// Stand-in for com.bumptech.glide.RequestManager.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** A request that plays the image as an animated GIF. */
    public RequestBuilder asGif() {
        return new RequestBuilder(context, true);
    }
}
