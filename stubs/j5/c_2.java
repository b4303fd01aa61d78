// Stand-in for Material's CornerTreatment (obfuscated j5.c_2): the plain (square) corner.
package j5;

public class c_2 {
}
