// Stand-in for Play services' com.google.android.gms.common.internal.Preconditions: checkNotNull.
package com.google.android.gms.common.internal;

import java.util.Objects;

public final class Preconditions {
    public static <T> T checkNotNull(T arg) {
        return Objects.requireNonNull(arg, "Null argument");
    }
}
