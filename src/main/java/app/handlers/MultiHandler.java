/*
 * Consume callback tagged with a mode; mode 13 accepts the result and does nothing with it.
 */
package app.handlers;

import app.billing.BillingResponse;
import app.billing.ConsumeCallback;

/**
 * Merged callback; mode 13 receives the result of consuming a purchase.
 */
public class MultiHandler implements ConsumeCallback {
    public final int mode;

    public MultiHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public void onConsumed(BillingResponse result, String purchaseToken) {
        // Any other mode throws when the first result arrives, not when the handler is built.
        if (mode != 13) {
            throw new IllegalStateException("MultiHandler mode " + mode + " does not take consume results");
        }
        // Mode 13: the consume result needs no action; the purchase is checked by its caller.
    }
}
