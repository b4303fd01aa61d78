// Stand-in for kotlin.jvm.internal.Intrinsics (and MapsKt.mapCapacity): hands on to Kotlin's own.
package com.google.android.gms.internal.play_billing;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public class p1_2 {

    private p1_2() {
    }

    /** checkNotNullParameter. */
    public static void j(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue. */
    public static void i(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull. */
    public static void g(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void x(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** mapCapacity. */
    public static int n(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
