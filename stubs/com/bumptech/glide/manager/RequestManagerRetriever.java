// Stand-in for com.bumptech.glide.manager.RequestManagerRetriever: a request manager for a context.
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    private final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public RequestManager get(Context context) {
        // This returns a new manager on every call, whereas Glide reuses one per Activity or
        // Fragment.
        return new RequestManager(glide, context);
    }
}
