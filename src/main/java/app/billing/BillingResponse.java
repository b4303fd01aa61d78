/*
 * Immutable pair of a billing response code and its debug text. The billing callback interfaces
 * receive one, so responseCode is the value to check.
 */
package app.billing;

/**
 * Result of a billing call: a response code (0 OK, 1 USER_CANCELED, 3 BILLING_UNAVAILABLE,
 * 4 ITEM_UNAVAILABLE, 5 DEVELOPER_ERROR, 7 ITEM_ALREADY_OWNED, 8 ITEM_NOT_OWNED,
 * -1 SERVICE_DISCONNECTED, -2 FEATURE_NOT_SUPPORTED) and a debug message.
 */
public class BillingResponse {
    public final int responseCode;
    public final String debugMessage;

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
