// Stand-in for the merged Preconditions helper (obfuscated com.bumptech.glide.e_2).
package com.bumptech.glide;

import java.util.Objects;

public final class e_2 {
    /** checkNotNull. */
    public static <T> T f(T arg) {
        return Objects.requireNonNull(arg, "Null argument");
    }
}
