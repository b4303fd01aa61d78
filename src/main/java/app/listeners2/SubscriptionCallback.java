/*
 * Forwards each billing set-up event to a new BillingSetupListener built from the same activity
 * and mode. No state is kept between calls.
 */
package app.listeners2;

import com.privario.photo_booth.SubscriptionActivity;

import app.billing.BillingResponse;
import app.billing.BillingSetupCallback;

/**
 * Billing set-up callback of the subscription screen; it acts as BillingSetupListener of the same
 * mode (0 loads the plans, 1 starts the purchase of the tapped plan).
 */
public final class SubscriptionCallback implements BillingSetupCallback {
    public final SubscriptionActivity owner;
    public final int mode;

    public SubscriptionCallback(SubscriptionActivity owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onSetupFinished(BillingResponse response) {
        // The mode is passed through unchanged; each call gets a new listener.
        new BillingSetupListener(owner, mode).onSetupFinished(response);
    }

    @Override
    public void onDisconnected() {
        new BillingSetupListener(owner, mode).onDisconnected();
    }
}
