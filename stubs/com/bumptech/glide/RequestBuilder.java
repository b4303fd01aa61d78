// Stand-in for com.bumptech.glide.RequestBuilder: decodes a drawable resource into a view or target, as a Bitmap or as a GIF it starts.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;

import java.io.IOException;

public class RequestBuilder {
    private final Context context;
    private final boolean gif;
    private BitmapFactory.Options options;
    private Integer resourceId;

    /** A request that decodes the resource as a Bitmap at once. */
    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> transcodeClass, Context context) {
        // The Glide, RequestManager and transcodeClass arguments are ignored, so even a Drawable
        // request comes back as a Bitmap.
        this(context, false);
    }

    RequestBuilder(Context context, boolean gif) {
        this.context = context;
        this.gif = gif;
    }

    public RequestBuilder apply(BitmapFactory.Options options) {
        this.options = options;
        return this;
    }

    public RequestBuilder load(Integer resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    /**
     * Decodes the resource at once and shows it in the view: as a Bitmap, or for a GIF as a
     * drawable it starts playing.
     */
    public void into(ImageView view) {
        if (!gif) {
            view.setImageBitmap(decode());
            return;
        }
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
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    /** into(target, no listener, options, main-thread executor): the options are a request builder. */
    public void into(CustomTarget<Bitmap> target, RequestBuilder options) {
        // Decoding runs on the calling thread. A failed decode reaches onResourceReady as null,
        // where Glide would call onLoadFailed instead.
        target.onResourceReady(options.decode());
    }

    private Bitmap decode() {
        return BitmapFactory.decodeResource(context.getResources(), resourceId, options);
    }
}
