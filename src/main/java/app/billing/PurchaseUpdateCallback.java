/*
 * Callback for the outcome of a purchase flow; its list may be null.
 */
package app.billing;

import java.util.List;

/**
 * Receives the result of a purchase flow with its Purchase list (null when there is none).
 */
public interface PurchaseUpdateCallback {
    void onPurchaseResult(BillingResponse result, List list);
}
