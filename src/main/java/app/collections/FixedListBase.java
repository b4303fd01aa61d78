/*
 * Shared superclass of the fixed lists such as SingleItemList, with one shared empty array.
 */
package app.collections;

import com.google.android.gms.internal.play_billing.d0_2;

/**
 * Base of the fixed (immutable) lists handed to billing queries.
 */
public abstract class FixedListBase extends d0_2 {
    public static final Object[] EMPTY_ARRAY = new Object[0];
}
