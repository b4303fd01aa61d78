/*
 * Callback for product queries; its raw list holds ProductDetailsInfo entries.
 */
package app.billing;

import java.util.List;

/**
 * Receives the ProductDetailsInfo list of a product query.
 */
public interface ProductDetailsCallback {
    void onProductDetails(List list);
}
