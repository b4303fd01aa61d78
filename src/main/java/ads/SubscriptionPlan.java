/*
 * Immutable plan entry: a title and price string shown in a row, and a plan id stored when the row
 * is tapped.
 */
package ads;

public class SubscriptionPlan {
    public final String title;
    public final String price;
    public final int planId;

    public SubscriptionPlan(int id, String title, String price) {
        this.title = title;
        this.price = price;
        this.planId = id;
    }
}
