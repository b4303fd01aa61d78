// Stand-in for com.bumptech.glide.Glide: get(Context) gives the one instance, getRetriever(Context) its request manager retriever.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {
    private static Glide glide;

    private final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever(this);

    private Glide() {
    }

    /**
     * The context is ignored, and the instance is built bare, with no modules or caches.
     */
    public static synchronized Glide get(Context context) {
        if (glide == null) {
            glide = new Glide();
        }
        return glide;
    }

    public static RequestManagerRetriever getRetriever(Context context) {
        return get(context).requestManagerRetriever;
    }

    public static RequestManager with(Activity activity) {
        return getRetriever(activity).get(activity);
    }
}
