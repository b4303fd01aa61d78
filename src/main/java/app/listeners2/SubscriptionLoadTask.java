/*
 * Two-step loader for the subscription plan list, started by BillingSetupListener mode 0. Mode 0
 * runs on that executor's thread: it asks billingClient for details of the "basic" subscription,
 * with SubscriptionProductsListener as the callback that appends plans to the activity's items,
 * and then posts a mode 1 task to the UI thread. Mode 1 waits one second, then attaches a
 * PlanAdapter built over items to the recycler view and routes plan clicks to SubscriptionCallback
 * mode 0.
 */
package app.listeners2;

import com.privario.photo_booth.SubscriptionActivity;

import ads.PlanAdapter;
import app.billing.ProductQuery;
import app.collections.FixedListBase;
import app.collections.SingleItemList;
import app.params.ProductQueryParams;
import app.queries.ProductQueryBuilder;

public final class SubscriptionLoadTask implements Runnable {
    public final int mode;
    public final BillingSetupListener owner;

    public SubscriptionLoadTask(BillingSetupListener billingSetupListener, int mode) {
        this.mode = mode;
        this.owner = billingSetupListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        BillingSetupListener billingSetupListener = this.owner;
        switch (mode) {
            case 0:
                billingSetupListener.getClass();
                ProductQueryBuilder queryBuilder = new ProductQueryBuilder((androidx.activity.result.i_2) null);
                androidx.appcompat.widget.z_2 productBuilder = new androidx.appcompat.widget.z_2(11, null);
                productBuilder.j = "basic";
                productBuilder.k = "subs";
                ProductQuery product = productBuilder.r();
                Object[] emptyArray = FixedListBase.EMPTY_ARRAY;
                queryBuilder.setProducts(new SingleItemList(product));
                // Throws if setting the single product still leaves the builder's productList
                // null.
                if (((com.google.android.gms.internal.play_billing.d0_2) queryBuilder.productList) == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                ProductQueryParams queryParams = new ProductQueryParams(queryBuilder);
                SubscriptionActivity subscriptionActivity = billingSetupListener.activity;
                subscriptionActivity.billingClient.queryProductDetails(queryParams, new SubscriptionProductsListener(billingSetupListener));
                // The UI step is posted as soon as queryProductDetails returns, not from inside
                // the details callback.
                subscriptionActivity.runOnUiThread(new SubscriptionLoadTask(billingSetupListener, 1));
                return;
            default:
                billingSetupListener.getClass();
                try {
                    // This sleep runs on the UI thread, because the task was posted through
                    // runOnUiThread; an interrupt is only printed, and the step carries on.
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                SubscriptionActivity subscriptionActivity2 = billingSetupListener.activity;
                PlanAdapter planAdapter = new PlanAdapter(subscriptionActivity2.activity, subscriptionActivity2.items);
                subscriptionActivity2.itemsRecyclerView.setAdapter(planAdapter);
                planAdapter.listener = new PlanClickListener(new SubscriptionCallback(subscriptionActivity2, 0));
                return;
        }
    }
}
