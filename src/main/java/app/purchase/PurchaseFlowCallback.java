/*
 * Turns a product details result into purchases. For each product it takes the offer at
 * selectedIndex, builds FlowParams from the product and that offer's token, and launches the
 * billing flow on the UI thread.
 */
package app.purchase;

import com.privario.photo_booth.SubscriptionActivity;

import java.util.List;

import app.billing.FlowParams;
import app.billing.OfferDetails;
import app.billing.ProductDetailsCallback;
import app.billing.ProductDetailsInfo;
import app.listeners2.BillingSetupListener;

/**
 * Receives the details of the selected plan's product and launches the purchase flow for the
 * offer the user tapped (activity.selectedIndex).
 */
public final class PurchaseFlowCallback implements ProductDetailsCallback {
    public final BillingSetupListener owner;

    public PurchaseFlowCallback(BillingSetupListener owner) {
        this.owner = owner;
    }

    @Override
    public void onProductDetails(List list) {
        SubscriptionActivity activity = owner.activity;
        // Every product with a matching offer launches its own flow, and an empty list launches
        // none.
        for (Object item : list) {
            ProductDetailsInfo details = (ProductDetailsInfo) item;
            int index = activity.selectedIndex;
            // An index outside this product's offers skips it. For example, selectedIndex 2 with
            // two offers, or -1, launches nothing.
            if (index < 0 || index >= details.offerDetails.size()) {
                continue;
            }
            // Built outside the lambda, so the UI-thread task uses this product's parameters.
            FlowParams params = new FlowParams(details, ((OfferDetails) details.offerDetails.get(index)).offerToken);
            // The flow must be launched from the UI thread.
            activity.runOnUiThread(() -> activity.billingClient.launchBillingFlow(activity, params));
        }
    }
}
