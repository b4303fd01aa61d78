// Stand-in for BillingClient.Builder.
package billing;

import android.content.Context;

import app.billing.PurchaseUpdateCallback;

public class ClientBuilder {
    private final Context context;
    /** Receives the results of purchase flows. */
    public PurchaseUpdateCallback listener;
    public ClientConfig config;

    public ClientBuilder(Context context) {
        this.context = context;
    }

    /**
     * The context is not checked for null, unlike Play Billing, which throws.
     */
    public ServiceClient build() {
        if (listener == null) {
            throw new IllegalArgumentException("A purchase listener must be set before build()");
        }
        if (config == null) {
            throw new IllegalArgumentException("Pending purchases must be enabled before build()");
        }
        return new ServiceClient(context, listener);
    }
}
