// Stand-in for com.bumptech.glide.RequestManager: the context and Glide instance its requests use.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class RequestManager {
    /** The "decode as Bitmap" request options. */
    public static final BitmapFactory.Options DECODE_TYPE_BITMAP = new BitmapFactory.Options();

    static {
        DECODE_TYPE_BITMAP.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }

    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /** A request that plays the image as an animated GIF. */
    public RequestBuilder asGif() {
        // GIFs decode through the platform ImageDecoder rather than Glide's own GIF decoder, so
        // this path needs API 28 or later.
        return new RequestBuilder(context, true);
    }
}
