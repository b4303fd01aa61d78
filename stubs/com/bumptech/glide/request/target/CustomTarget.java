// Stand-in for com.bumptech.glide.request.target.CustomTarget: receives the loaded resource.
package com.bumptech.glide.request.target;

public abstract class CustomTarget<Z> {
    /**
     * There is no Transition argument and no onLoadCleared or onLoadFailed, unlike Glide's
     * CustomTarget.
     */
    public abstract void onResourceReady(Z resource);
}
