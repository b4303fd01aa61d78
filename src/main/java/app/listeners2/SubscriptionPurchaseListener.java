/*
 * Handles the result of a subscription purchase flow. On success with a purchase list, each
 * purchase is consumed through billingClient. Unless its purchaseState is 4, its original JSON and
 * signature go to a static check, and when that check returns true an unacknowledged purchase is
 * acknowledged with the activity's subscriptionListener. Every other outcome ends in a short
 * toast: pending, already subscribed, invalid purchase, or a message chosen by the response code.
 */
package app.listeners2;

import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.privario.photo_booth.SubscriptionActivity;

import app.billing.BillingResponse;
import app.billing.PurchaseUpdateCallback;
import app.handlers.MultiHandler;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class SubscriptionPurchaseListener implements PurchaseUpdateCallback, app.billing.AcknowledgeCallback {
    public final SubscriptionActivity activity;

    public SubscriptionPurchaseListener(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }

    @Override
    public final void onPurchaseResult(BillingResponse result, List list) {
        int ignored = SubscriptionActivity.DEFAULT_VALUE;
        activity.getClass();
        int responseCode = result.responseCode;
        // Code 0 with a null list falls through to the code mapping below and shows the generic
        // "Error" toast.
        if (responseCode == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // The token comes from the "token" key, falling back to "purchaseToken" in the
                // purchase JSON.
                String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                androidx.emoji2.text.s_2 consumeParams = new androidx.emoji2.text.s_2(2);
                consumeParams.b = purchaseToken;
                // Consumption is requested for each purchase before its state is checked, pending
                // ones included.
                activity.billingClient.consume(new MultiHandler(13), consumeParams);
                // A missing purchaseState counts as 1, which takes this branch.
                if (purchase.c.optInt("purchaseState", 1) != 4) {
                    String originalJson = purchase.a;
                    String signature = purchase.b;
                    boolean verified = false;
                    try {
                        // An IOException from the check leaves the result false, which leads to
                        // the invalid-purchase toast.
                        verified = com.bumptech.glide.f_2.x(originalJson, signature);
                    } catch (IOException unused) {
                    }
                    if (verified) {
                        JSONObject jSONObject = purchase.c;
                        // A missing "acknowledged" key counts as true, which shows "Already
                        // Subscribed" instead of acknowledging.
                        if (!jSONObject.optBoolean("acknowledged", true)) {
                            String acknowledgeToken = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                            if (acknowledgeToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            androidx.emoji2.text.s_2 acknowledgeParams = new androidx.emoji2.text.s_2(1);
                            acknowledgeParams.b = acknowledgeToken;
                            activity.billingClient.acknowledge(acknowledgeParams, activity.subscriptionListener);
                        } else {
                            Toast.makeText(activity.getApplicationContext(), "Already Subscribed", 0).show();
                        }
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "Error : invalid Purchase", 0).show();
                    }
                } else if (purchase.c.optInt("purchaseState", 1) == 4) {
                    Toast.makeText(activity.getApplicationContext(), "Subscription Pending", 0).show();
                } else if (purchase.c.optInt("purchaseState", 1) == 4) {
                    Toast.makeText(activity.getApplicationContext(), "UNSPECIFIED_STATE", 0).show();
                }
            }
            return;
        }
        // Each listed code maps to a fixed toast; for example 7 gives "Already Subscribed", and an
        // unlisted code such as 6 shows "Error" followed directly by the debug message. Every
        // toast here passes 0, the value of Toast.LENGTH_SHORT.
        if (responseCode == 7) {
            Toast.makeText(activity.getApplicationContext(), "Already Subscribed", 0).show();
        } else if (responseCode == -2) {
            Toast.makeText(activity.getApplicationContext(), "FEATURE_NOT_SUPPORTED", 0).show();
        } else if (responseCode == 3) {
            Toast.makeText(activity.getApplicationContext(), "BILLING_UNAVAILABLE", 0).show();
        } else if (responseCode == 1) {
            Toast.makeText(activity.getApplicationContext(), "USER_CANCELED", 0).show();
        } else if (responseCode == 5) {
            Toast.makeText(activity.getApplicationContext(), "DEVELOPER_ERROR", 0).show();
        } else if (responseCode == 4) {
            Toast.makeText(activity.getApplicationContext(), "ITEM_UNAVAILABLE", 0).show();
        } else if (responseCode == -1) {
            Toast.makeText(activity.getApplicationContext(), "SERVICE_DISCONNECTED", 0).show();
        } else {
            Toast.makeText(activity.getApplicationContext(), "Error" + result.debugMessage, 0).show();
        }
    }

    public final void checkResult(BillingResponse result) {
        int ignored = SubscriptionActivity.DEFAULT_VALUE;
        activity.getClass();
        int responseCode = result.responseCode;
    }
}
