// Stand-in for com.bumptech.glide.RequestBuilder: decodes a drawable resource into an ImageView (and starts a GIF).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.IOException;

public class RequestBuilder {
    private final Context context;
    private final boolean gif;
    private Integer resourceId;

    RequestBuilder(Context context, boolean gif) {
        this.context = context;
        this.gif = gif;
    }

    public RequestBuilder load(Integer resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    /** Decodes the resource at once, shows it in the view and, for a GIF, starts playing it. */
    public void into(ImageView view) {
        if (resourceId == null) {
            view.setImageDrawable(null);
            return;
        }
        Drawable drawable;
        try {
            drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(context.getResources(), resourceId));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot decode resource " + resourceId, e);
        }
        view.setImageDrawable(drawable);
        if (gif && drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
