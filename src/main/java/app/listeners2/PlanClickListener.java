/*
 * Only carries the SubscriptionCallback that a plan tap goes through; it has no behaviour of its
 * own.
 */
package app.listeners2;

/**
 * What a plan row tap reaches: the subscription screen, through its billing callback.
 */
public final class PlanClickListener {
    public final SubscriptionCallback callback;

    public PlanClickListener(SubscriptionCallback callback) {
        this.callback = callback;
    }
}
