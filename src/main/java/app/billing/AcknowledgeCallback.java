/*
 * Callback interface that takes the BillingResponse of an acknowledge request.
 */
package app.billing;

/**
 * Receives the result of acknowledging a purchase.
 */
public interface AcknowledgeCallback {
    void checkResult(BillingResponse result);
}
