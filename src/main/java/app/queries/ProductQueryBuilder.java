/*
 * Checks and stores the list that ProductQueryParams copies; productList stays null until
 * setProducts accepts one.
 */
package app.queries;

import com.google.android.gms.internal.play_billing.d0_2;

import app.billing.ProductQuery;

/**
 * Builds the product list of a product details query.
 */
public class ProductQueryBuilder {
    public d0_2 productList;

    public ProductQueryBuilder(androidx.activity.result.i_2 unused) {
    }

    /**
     * Takes a non-empty list of ProductQuery items, all of the same product type.
     */
    public void setProducts(d0_2 products) {
        // Null and empty lists are both rejected with the same message.
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // The first item's productType is the reference that every item must equal. Each item is
        // cast to ProductQuery, so any other type throws ClassCastException.
        String type = ((ProductQuery) products.get(0)).productType;
        for (Object product : products) {
            if (!type.equals(((ProductQuery) product).productType)) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
        }
        // Stored only after every check passes, so a rejected list leaves the previous one in
        // place.
        productList = products;
    }
}
