/*
 * Immutable id and type pair naming one product to look up in a product details query.
 */
package app.billing;

/**
 * One product of a product details query.
 */
public class ProductQuery {
    public final String productId;
    public final String productType;

    public ProductQuery(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
