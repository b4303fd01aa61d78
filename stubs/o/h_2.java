// Stand-in for an R8 enum helper (obfuscated o.h_2): the ordinal of an enum stored as ordinal + 1.
package o;

/**
 * Ordinal of an unboxed enum stored as ordinal + 1 (0 means null).
 */
public final class h_2 {
    public static int c(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
