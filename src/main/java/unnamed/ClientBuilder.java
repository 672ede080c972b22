package unnamed;

import android.content.Context;

/** Builder of the billing client. */
public final class ClientBuilder {
    public final Context context;
    public PendingPurchasesConfig pendingPurchases;
    public boolean pendingEnabled;
    public BillingManager listener;
    /** Set when a client with the extended features is wanted; nothing sets it. */
    public boolean extended;

    public ClientBuilder(Context context) {
        this.context = context;
    }

    public boolean useExtendedClient() {
        return extended;
    }
}
