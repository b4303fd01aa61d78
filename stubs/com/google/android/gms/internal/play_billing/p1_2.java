// Stand-in for kotlin.jvm.internal.Intrinsics (and MapsKt.mapCapacity).
package com.google.android.gms.internal.play_billing;

public class p1_2 {

    private p1_2() {
    }

    /** checkNotNullParameter. */
    public static void j(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Non-null parameter " + name + " is null");
        }
    }

    /** checkNotNullExpressionValue. */
    public static void i(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " is null");
        }
    }

    /** checkNotNull. */
    public static void g(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** throwUninitializedPropertyAccessException. */
    public static void x(String name) {
        throw new kotlin.UninitializedPropertyAccessException(name + " is read before it is set");
    }

    /** mapCapacity. */
    public static int n(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
