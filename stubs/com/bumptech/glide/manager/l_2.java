// Stand-in for a merged lambda; mode 10 is the splash screen's purchase listener.
package com.bumptech.glide.manager;

import java.util.List;

import app.billing.BillingResponse;
import app.billing.PurchaseUpdateCallback;

public class l_2 implements PurchaseUpdateCallback {
    private final Object owner;
    private final int mode;

    public l_2(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onPurchaseResult(BillingResponse result, List list) {
        if (mode != 10) {
            throw new IllegalStateException("l_2 mode " + mode + " of " + owner + " is not a purchase listener");
        }
        // Mode 10: the splash screen launches no purchase flow, so there is nothing to handle.
    }
}
