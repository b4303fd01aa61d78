package com.privario.photo_booth;

import android.graphics.Bitmap;

/**
 * Static hand-over for the older ImageSet screen: startBmp is the photo it shows, endBmp its
 * cropped and scaled result, holderWidth/holderHeight the size the result is scaled to, and
 * selectedId is set to 1 when a result is ready.
 */
public final class StcBmp {
    public static Bitmap startBmp;
    public static Bitmap endBmp;
    public static int holderWidth;
    public static int holderHeight;
    public static int selectedId;

    private StcBmp() {
    }
}
