// Stand-in for BillingClient with no Play Store: unpaid, no products until a test adds them, purchases only as a test scripts them.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import androidx.emoji2.text.s_2;
import app.billing.AcknowledgeCallback;
import app.billing.BillingResponse;
import app.billing.BillingSetupCallback;
import app.billing.ConsumeCallback;
import app.billing.FlowParams;
import app.billing.ProductDetailsCallback;
import app.billing.ProductDetailsInfo;
import app.billing.ProductQuery;
import app.billing.PurchaseUpdateCallback;
import app.billing.PurchasesCallback;
import app.params.ProductQueryParams;

/**
 * Products, owned purchases and scripted results are static, so every client shares them and they
 * last until reset runs. BillingClient gets all of these from the Play Store instead.
 */
public class ServiceClient {
    private static final List<ProductDetailsInfo> products = new ArrayList<>();
    /** Owned purchases, each with its product type. */
    private static final List<Object[]> owned = new ArrayList<>();
    private static int setupCode = 0;
    private static BillingResponse scriptedResult;
    private static List<Purchase> scriptedPurchases;

    private final PurchaseUpdateCallback listener;

    ServiceClient(Context context, PurchaseUpdateCallback listener) {
        this.listener = listener;
    }

    // ---- test-only calls ----

    /** Test only: the store offers this product from now on. */
    public static void addProduct(ProductDetailsInfo product) {
        products.add(product);
    }

    /** Test only: the next purchase flow ends with this result; with code 0 its purchases become owned. */
    public static void scriptPurchaseResult(int responseCode, List<Purchase> purchases) {
        scriptedResult = new BillingResponse(responseCode, "");
        scriptedPurchases = purchases;
    }

    /** Test only: the response code of the next connection set-ups (0 by default). */
    public static void setSetupCode(int responseCode) {
        setupCode = responseCode;
    }

    /** Test only: back to no products, no purchases, set-up OK. */
    public static void reset() {
        products.clear();
        owned.clear();
        setupCode = 0;
        scriptedResult = null;
        scriptedPurchases = null;
    }

    // ---- BillingClient ----

    /** The set-up result arrives through the main looper. */
    public void startConnection(BillingSetupCallback callback) {
        BillingResponse result = new BillingResponse(setupCode, setupCode == 0 ? "" : "Billing service unavailable on device.");
        new Handler(Looper.getMainLooper()).post(() -> callback.onSetupFinished(result));
    }

    /** Same as startConnection. */
    public void g(BillingSetupCallback callback) {
        startConnection(callback);
    }

    /** Answers at once, on the calling thread, with the offered products the query names. */
    public void queryProductDetails(ProductQueryParams params, ProductDetailsCallback callback) {
        List<ProductDetailsInfo> found = new ArrayList<>();
        for (Object item : params.productList) {
            ProductQuery query = (ProductQuery) item;
            for (ProductDetailsInfo product : products) {
                if (product.productId.equals(query.productId) && product.productType.equals(query.productType)) {
                    found.add(product);
                }
            }
        }
        callback.onProductDetails(found);
    }

    /** Answers at once with the owned purchases of the product type. */
    public void queryPurchases(String productType, PurchasesCallback callback) {
        List<Purchase> found = new ArrayList<>();
        for (Object[] entry : owned) {
            if (entry[1].equals(productType)) {
                found.add((Purchase) entry[0]);
            }
        }
        callback.onPurchases(new BillingResponse(0, ""), found);
    }

    /**
     * Opens the purchase flow; its result (the scripted one, else USER_CANCELED) reaches the
     * builder's listener through the main looper.
     */
    public BillingResponse launchBillingFlow(Activity activity, FlowParams params) {
        // A scripted result is used for one flow only. Later flows end as canceled until a test
        // scripts another result.
        BillingResponse result = scriptedResult != null ? scriptedResult : new BillingResponse(1, "User canceled.");
        List<Purchase> purchases = scriptedResult != null ? scriptedPurchases : null;
        scriptedResult = null;
        scriptedPurchases = null;
        if (result.responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // Purchases count as owned as soon as the flow runs, before the listener hears of
                // them. They are stored with the product type of the flow's product details, which
                // is what queryPurchases filters on.
                owned.add(new Object[] {purchase, params.productDetails.productType});
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseResult(result, purchases));
        // The launch is always reported as OK, whatever the flow's outcome. BillingClient returns
        // an error result when the flow cannot start.
        return new BillingResponse(0, "");
    }

    /** Consumes an owned one-time purchase; subscriptions cannot be consumed. */
    public void consume(ConsumeCallback callback, s_2 params) {
        Object[] entry = find(params.b);
        int code = entry == null ? 8 : "inapp".equals(entry[1]) ? 0 : 5;
        if (code == 0) {
            owned.remove(entry);
        }
        callback.onConsumed(new BillingResponse(code, ""), params.b);
    }

    public void acknowledge(s_2 params, AcknowledgeCallback callback) {
        // This only checks that the token is owned. Nothing is marked as acknowledged, so later
        // queries return the purchase as it was.
        callback.checkResult(new BillingResponse(find(params.b) == null ? 8 : 0, ""));
    }

    private static Object[] find(String token) {
        for (Object[] entry : owned) {
            Purchase purchase = (Purchase) entry[0];
            if (token.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                return entry;
            }
        }
        return null;
    }
}
