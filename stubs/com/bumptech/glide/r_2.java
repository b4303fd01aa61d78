// Stand-in for Glide's RequestManager (obfuscated r_2): the context and Glide instance its requests use.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class r_2 {
    /** The "decode as Bitmap" request options. */
    public static final BitmapFactory.Options s = new BitmapFactory.Options();

    static {
        s.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }

    public final b_2 i;
    public final Context j;

    public r_2(b_2 glide, Context context) {
        this.i = glide;
        this.j = context;
    }
}
