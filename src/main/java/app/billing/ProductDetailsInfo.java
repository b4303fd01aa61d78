/*
 * Immutable product entry from a details query. offerDetails is a raw List of OfferDetails, and
 * FlowParams picks one of them by its token.
 */
package app.billing;

import java.util.List;

/**
 * A product with its subscription offers (OfferDetails).
 */
public class ProductDetailsInfo {
    public final String productId;
    public final String productType;
    public final String name;
    public final List offerDetails;

    public ProductDetailsInfo(String productId, String productType, String name, List offerDetails) {
        this.productId = productId;
        this.productType = productType;
        this.name = name;
        this.offerDetails = offerDetails;
    }
}
