// Stand-in for PendingPurchasesParams (BillingClient.Builder.enablePendingPurchases).
package billing;

public class ClientConfig {
    /** Pending purchases are always enabled here; prepaid plans play no part. */
    public ClientConfig(boolean prepaidPlans) {
    }
}
