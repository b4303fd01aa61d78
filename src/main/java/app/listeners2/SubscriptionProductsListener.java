/*
 * Turns product details from a billing query into SubscriptionPlan rows appended to the activity's
 * items, one row per offer of every product. For each offer, the first pricing phase gives the
 * headline price and a period suffix, and each later phase adds a line with its own price and
 * suffix. The row holds the offer's position, a plan id and that text. The suffix lives in the
 * activity's pendingPlanId field, which this loop reuses as scratch space.
 */
package app.listeners2;

import com.privario.photo_booth.SubscriptionActivity;

import ads.SubscriptionPlan;
import app.billing.OfferDetails;
import app.billing.PricingPhase;
import app.billing.ProductDetailsCallback;
import app.billing.ProductDetailsInfo;

import java.util.Iterator;
import java.util.List;

public final class SubscriptionProductsListener implements ProductDetailsCallback {
    public final BillingSetupListener owner;

    public SubscriptionProductsListener(BillingSetupListener billingSetupListener) {
        this.owner = billingSetupListener;
    }

    @Override
    public final void onProductDetails(List list) {
        BillingSetupListener billingSetupListener = this.owner;
        billingSetupListener.getClass();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ProductDetailsInfo productDetails = (ProductDetailsInfo) it.next();
            List offers = productDetails.offerDetails;
            for (int offerIndex = 0; offerIndex < offers.size(); offerIndex++) {
                // planId starts as the product name only for offer 0; an offer with more than one
                // phase gets its offerToken instead, and any other single-phase offer keeps null.
                String planId = null;
                if (offerIndex == 0) {
                    planId = productDetails.name;
                }
                String price = ((PricingPhase) ((OfferDetails) offers.get(offerIndex)).pricingPhases.phaseList.get(0)).formattedPrice;
                String billingPeriod = ((PricingPhase) ((OfferDetails) offers.get(offerIndex)).pricingPhases.phaseList.get(0)).billingPeriod;
                int recurrenceMode = ((PricingPhase) ((OfferDetails) offers.get(offerIndex)).pricingPhases.phaseList.get(0)).recurrenceMode;
                // billingPeriod needs at least three characters or substring throws; for "P3M" the
                // count is "3" and the unit "M", giving " For 3 Month" when recurrenceMode is 2.
                String periodCount = billingPeriod.substring(1, 2);
                String periodUnit = billingPeriod.substring(2, 3);
                int phaseCount = ((OfferDetails) offers.get(offerIndex)).pricingPhases.phaseList.size();
                SubscriptionActivity subscriptionActivity = billingSetupListener.activity;
                // If no case matches, pendingPlanId keeps the suffix left by an earlier offer or
                // product.
                if (recurrenceMode == 2) {
                    if (periodUnit.equals("M")) {
                        subscriptionActivity.pendingPlanId = " For " + periodCount + " Month";
                    } else if (periodUnit.equals("Y")) {
                        subscriptionActivity.pendingPlanId = " For " + periodCount + " Year";
                    } else if (periodUnit.equals("W")) {
                        subscriptionActivity.pendingPlanId = " For " + periodCount + " Week";
                    } else if (periodUnit.equals("D")) {
                        subscriptionActivity.pendingPlanId = " For " + periodCount + " Days";
                    }
                } else if (billingPeriod.equals("P1M")) {
                    subscriptionActivity.pendingPlanId = "/Monthly";
                } else if (billingPeriod.equals("P6M")) {
                    subscriptionActivity.pendingPlanId = "/6 Months";
                } else if (billingPeriod.equals("P1Y")) {
                    subscriptionActivity.pendingPlanId = "/Yearly";
                } else if (billingPeriod.equals("P1W")) {
                    subscriptionActivity.pendingPlanId = "/Weekly";
                } else if (billingPeriod.equals("P3W")) {
                    subscriptionActivity.pendingPlanId = "/Every 3 Week";
                }
                // Price and suffix are joined with a space, so P1M at $4.99 gives "$4.99
                // /Monthly", and the recurring form gives a double space, as in "$0.00  For 1
                // Week".
                String description = price + " " + subscriptionActivity.pendingPlanId;
                for (int phaseIndex = 0; phaseIndex <= phaseCount - 1; phaseIndex++) {
                    // Phase 0 is already in the headline, so only phases from 1 on add lines; here
                    // an unlisted period clears the suffix to empty.
                    if (phaseIndex > 0) {
                        String phasePrice = ((PricingPhase) ((OfferDetails) offers.get(offerIndex)).pricingPhases.phaseList.get(phaseIndex)).formattedPrice;
                        String phasePeriod = ((PricingPhase) ((OfferDetails) offers.get(offerIndex)).pricingPhases.phaseList.get(phaseIndex)).billingPeriod;
                        if (phasePeriod.equals("P1M")) {
                            subscriptionActivity.pendingPlanId = "/Monthly";
                        } else if (phasePeriod.equals("P6M")) {
                            subscriptionActivity.pendingPlanId = "/6 Months";
                        } else if (phasePeriod.equals("P1Y")) {
                            subscriptionActivity.pendingPlanId = "/Yearly";
                        } else if (phasePeriod.equals("P1W")) {
                            subscriptionActivity.pendingPlanId = "/Weekly";
                        } else if (phasePeriod.equals("P3W")) {
                            subscriptionActivity.pendingPlanId = "/Every 3 Week";
                        } else {
                            subscriptionActivity.pendingPlanId = "";
                        }
                        // Later lines join price and suffix with no space, adding for example a
                        // new line reading "$9.99/Monthly".
                        description = description + "\n" + phasePrice + subscriptionActivity.pendingPlanId;
                        planId = ((OfferDetails) offers.get(offerIndex)).offerToken;
                    }
                }
                // Rows are appended without clearing items, so a repeated callback adds the same
                // plans again.
                subscriptionActivity.items.add(new SubscriptionPlan(offerIndex, planId, description));
            }
        }
    }
}
