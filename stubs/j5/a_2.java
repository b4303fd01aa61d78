// Stand-in for Material's AbsoluteCornerSize (obfuscated j5.a_2): a corner size in pixels.
package j5;

public final class a_2 {
    public a_2(float size) {
    }
}
