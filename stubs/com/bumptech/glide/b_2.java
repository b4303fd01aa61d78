// Stand-in for Glide's entry object (obfuscated b_2): c(Context) gives the one instance, b(Context) a request manager.
package com.bumptech.glide;

import android.content.Context;

public class b_2 {
    private static b_2 glide;

    /** getRetriever(Context): the instance acts as its own retriever. */
    public static synchronized b_2 c(Context context) {
        if (glide == null) {
            glide = new b_2();
        }
        return glide;
    }

    /** get(Context): a request manager for the context. */
    public r_2 b(Context context) {
        return new r_2(this, context);
    }
}
