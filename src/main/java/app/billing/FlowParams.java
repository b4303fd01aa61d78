/*
 * Immutable input of a purchase flow: a ProductDetailsInfo and an offer token. The token is not
 * checked against that product's offers here.
 */
package app.billing;

/**
 * What a purchase flow buys: the product and the token of the chosen offer.
 */
public class FlowParams {
    public final ProductDetailsInfo productDetails;
    public final String offerToken;

    public FlowParams(ProductDetailsInfo productDetails, String offerToken) {
        this.productDetails = productDetails;
        this.offerToken = offerToken;
    }
}
