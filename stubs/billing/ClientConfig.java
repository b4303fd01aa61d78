// Stand-in for PendingPurchasesParams (BillingClient.Builder.enablePendingPurchases).
package billing;

public class ClientConfig {
    public final boolean prepaidPlans;

    public ClientConfig(boolean prepaidPlans) {
        this.prepaidPlans = prepaidPlans;
    }
}
