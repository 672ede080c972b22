package unnamed;

/**
 * The outcome of a billing call (Play Billing's BillingResult): the store's response code (0 OK,
 * 1 user cancelled, 3 billing unavailable, 7 already owned, -1 disconnected, -3 timeout, ...) and
 * a debug message.
 */
public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
