package unnamed;

/** The subscription state BillingManager keeps and posts on the app's event bus. */
public enum LoadState {
    SUBSCRIBED,
    UNSUBSCRIBED,
    PENDING,
    CANCELLED,
    PURCHASE_FAILED,
    UNSUPPORTED,
    ERROR
}
