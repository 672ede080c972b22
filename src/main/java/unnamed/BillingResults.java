/*
 * Shared BillingResult constants, plus a factory for results that carry the store's own code.
 */
package unnamed;

/** The billing results the billing client hands out (library constants). */
public final class BillingResults {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult USER_CANCELED = new BillingResult(1, "The purchase flow was left.");
    public static final BillingResult ERROR = new BillingResult(6, "An internal error occurred.");
    public static final BillingResult DEVELOPER_ERROR = new BillingResult(5, "Invalid request.");
    /**
     * createTimeoutResult returns this one when the state is 0 or 3, and ERROR otherwise;
     * DISCONNECTED shares its code -1 with a different message.
     */
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult DISCONNECTED = new BillingResult(-1, "Billing service disconnected.");
    public static final BillingResult TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");

    private BillingResults() {
    }

    /** A result with the store's code. */
    public static BillingResult of(int responseCode, String debugMessage) {
        // A new object is built on each call, so the result is never one of the constants above by
        // identity.
        return new BillingResult(responseCode, debugMessage);
    }
}
