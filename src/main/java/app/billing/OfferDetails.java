/*
 * Immutable entry of ProductDetailsInfo.offerDetails. Its token is what FlowParams carries to
 * start a purchase of this offer.
 */
package app.billing;

/**
 * One subscription offer: its token and its pricing phases.
 */
public class OfferDetails {
    public final String offerToken;
    public final PricingPhases pricingPhases;

    public OfferDetails(String offerToken, PricingPhases pricingPhases) {
        this.offerToken = offerToken;
        this.pricingPhases = pricingPhases;
    }
}
