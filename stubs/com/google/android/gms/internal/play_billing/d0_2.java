// Stand-in for the billing library's shaded ImmutableList.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public abstract class d0_2 extends AbstractList {
}
