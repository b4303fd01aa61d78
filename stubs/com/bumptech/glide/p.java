// Stand-in for Glide's RequestBuilder (obfuscated p): decodes a drawable as a Bitmap at once into a view or target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;

public class p {
    private final Context context;
    private BitmapFactory.Options options;
    private Integer resourceId;

    public p(b_2 glide, r_2 requestManager, Class<?> transcodeClass, Context context) {
        this.context = context;
    }

    /** apply(options). */
    public p r(BitmapFactory.Options options) {
        this.options = options;
        return this;
    }

    /** load(Integer resourceId). */
    public p w(Integer resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    /** into(ImageView). */
    public void u(ImageView view) {
        view.setImageBitmap(decode());
    }

    /** into(target, listener-less builder). */
    public void v(CustomTarget<Bitmap> target, p builder) {
        target.onResourceReady(builder.decode());
    }

    private Bitmap decode() {
        return BitmapFactory.decodeResource(context.getResources(), resourceId, options);
    }
}
