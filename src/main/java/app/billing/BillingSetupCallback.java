/*
 * Connection listener: setup reports its result, and loss of the connection comes with no
 * arguments.
 */
package app.billing;

/**
 * Told when the billing connection is set up or lost.
 */
public interface BillingSetupCallback {
    void onSetupFinished(BillingResponse response);

    void onDisconnected();
}
