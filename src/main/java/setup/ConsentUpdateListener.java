/*
 * Billing callbacks for SplashActivity. A successful set-up leads to a query for "subs" purchases
 * with this same object as the callback, so onPurchases follows onSetupFinished. A failed set-up
 * or a lost connection skips the query and goes straight to proceed.
 */
package setup;

import com.android.billingclient.api.Purchase;
import com.privario.photo_booth.SplashActivity;

import java.util.List;

import app.billing.BillingResponse;
import app.billing.BillingSetupCallback;
import app.billing.PurchasesCallback;

/**
 * Splash billing check: once billing is set up, asks for the owned subscriptions, records whether
 * one is paid (premiumStatus) and moves on to the subscription screen. Whatever the outcome
 * (failed set-up, lost connection, query answered), the splash screen moves on exactly once.
 */
public final class ConsentUpdateListener implements BillingSetupCallback, PurchasesCallback {
    public final SplashActivity activity;

    public ConsentUpdateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResponse response) {
        // 0 is the billing library's OK response code. Any other code means no query is made, and
        // premiumStatus keeps whatever value it already had.
        if (response.responseCode == 0) {
            activity.consentInformation.queryPurchases("subs", this);
        } else {
            proceed();
        }
    }

    @Override
    public void onDisconnected() {
        proceed();
    }

    @Override
    public void onPurchases(BillingResponse result, List list) {
        boolean paid = false;
        // A failed query or a null list leaves paid false. One purchase that is not pending is
        // enough to make it true: one pending and one paid purchase give true.
        if (result.responseCode == 0 && list != null) {
            for (Object item : list) {
                // purchaseState 4 is a pending purchase, not yet paid.
                paid |= ((Purchase) item).c.optInt("purchaseState", 1) != 4;
            }
        }
        activity.premiumStatus = paid;
        proceed();
    }

    /**
     * Runs goToSubscription on the main thread; it finishes the splash screen, so a later call
     * (or one after the user left) does nothing.
     */
    private void proceed() {
        // runOnUiThread runs the block at once when called on the main thread and posts it
        // otherwise, so every path reaches goToSubscription on the main thread.
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing()) {
                SplashActivity.goToSubscription(activity);
            }
        });
    }
}
