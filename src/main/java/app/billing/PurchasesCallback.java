/*
 * Callback for a query of the owned purchases of one product type.
 */
package app.billing;

import java.util.List;

/**
 * Receives the owned purchases of one product type.
 */
public interface PurchasesCallback {
    void onPurchases(BillingResponse result, List list);
}
