// Stand-in for Material's CornerTreatment: the plain (square) corner.
package com.google.android.material.shape;

public class CornerTreatment {
}
