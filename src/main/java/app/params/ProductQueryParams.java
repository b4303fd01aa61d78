/*
 * Keeps the builder's list reference from build time. A later setProducts call replaces the
 * builder's field, not this one.
 */
package app.params;

import java.util.List;

import app.queries.ProductQueryBuilder;

/**
 * A product details query: the ProductQuery items to look up.
 */
public class ProductQueryParams {
    public final List productList;

    public ProductQueryParams(ProductQueryBuilder builder) {
        this.productList = builder.productList;
    }
}
