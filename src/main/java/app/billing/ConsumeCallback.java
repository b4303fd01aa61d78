/*
 * Callback interface for consume requests; MultiHandler mode 13 implements it.
 */
package app.billing;

/**
 * Receives the result of consuming a purchase, with its token.
 */
public interface ConsumeCallback {
    void onConsumed(BillingResponse result, String purchaseToken);
}
