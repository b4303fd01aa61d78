/*
 * Reacts to billing setup finishing in one of two ways chosen by mode. Mode 0 hands the work to
 * SubscriptionLoadTask on a new single-thread executor. Any other mode builds a one-product query
 * for the activity's selectedPlanId and sends it to the activity's billingClient with a
 * PurchaseFlowCallback. The setup response itself is never inspected, and a disconnect is ignored.
 */
package app.listeners2;

import com.privario.photo_booth.SubscriptionActivity;

import app.billing.BillingResponse;
import app.billing.BillingSetupCallback;
import app.billing.ProductQuery;
import app.collections.FixedListBase;
import app.collections.SingleItemList;
import app.params.ProductQueryParams;
import app.purchase.PurchaseFlowCallback;
import app.queries.ProductQueryBuilder;

import java.util.concurrent.Executors;

public final class BillingSetupListener implements BillingSetupCallback {
    public final int mode;
    public final SubscriptionActivity activity;

    public BillingSetupListener(SubscriptionActivity subscriptionActivity, int mode) {
        this.mode = mode;
        this.activity = subscriptionActivity;
    }

    @Override
    public final void onSetupFinished(BillingResponse response) {
        switch (mode) {
            case 0:
                // Each call creates its own executor, so every setup that finishes starts a
                // separate thread.
                Executors.newSingleThreadExecutor().execute(new SubscriptionLoadTask(this, 0));
                return;
            default:
                ProductQueryBuilder queryBuilder = new ProductQueryBuilder((androidx.activity.result.i_2) null);
                androidx.appcompat.widget.z_2 productBuilder = new androidx.appcompat.widget.z_2(11, null);
                SubscriptionActivity subscriptionActivity = activity;
                // The queried product is the plan id the activity holds at this moment, paired
                // with the string "subs".
                productBuilder.j = subscriptionActivity.selectedPlanId;
                productBuilder.k = "subs";
                ProductQuery product = productBuilder.r();
                Object[] emptyArray = FixedListBase.EMPTY_ARRAY;
                queryBuilder.setProducts(new SingleItemList(product));
                if (((com.google.android.gms.internal.play_billing.d0_2) queryBuilder.productList) == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                ProductQueryParams queryParams = new ProductQueryParams(queryBuilder);
                subscriptionActivity.billingClient.queryProductDetails(queryParams, new PurchaseFlowCallback(this));
                return;
        }
    }

    @Override
    public final void onDisconnected() {
    }

}
