// Stand-in for QueryProductDetailsParams.Product.Builder (merged class; mode 11 is the product builder).
package androidx.appcompat.widget;

import app.billing.ProductQuery;

public class z_2 {
    /** Product id. */
    public String j;
    /** Product type ("subs" or "inapp"). */
    public String k;

    public z_2(int mode, Object arg) {
        if (mode != 11) {
            throw new IllegalArgumentException("z_2 mode " + mode + " is not the product builder");
        }
    }

    /** build(). */
    public ProductQuery r() {
        if (j == null) {
            throw new IllegalArgumentException("No product id set");
        }
        if (k == null) {
            throw new IllegalArgumentException("No product type set");
        }
        return new ProductQuery(j, k);
    }
}
