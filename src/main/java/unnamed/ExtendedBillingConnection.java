/*
 * A billing connection with nothing of its own: both constructors pass their arguments straight to
 * BillingConnection, one with a purchases listener and one without.
 */
package unnamed;

import android.content.Context;

/** The billing client with the extended features (chosen by ClientBuilder.useExtendedClient). */
public final class ExtendedBillingConnection extends BillingConnection {
    public ExtendedBillingConnection(PendingPurchasesConfig pendingPurchases, Context context, BillingManager purchasesListener, ClientBuilder builder) {
        super(pendingPurchases, context, purchasesListener, builder);
    }

    public ExtendedBillingConnection(PendingPurchasesConfig pendingPurchases, Context context, ClientBuilder builder) {
        super(pendingPurchases, context, builder);
    }
}
