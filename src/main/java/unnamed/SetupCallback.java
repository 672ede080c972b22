package unnamed;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * BillingManager's answer to one of its two purchases queries (kind 0 subscriptions, 1 in-app):
 * hands it to BillingManager.onPurchasesQueried with the shared latch and flags.
 */
public final class SetupCallback implements PurchaseListCallback {
    public final BillingManager manager;
    public final CountDownLatch latch;
    public final AtomicBoolean subscribed;
    public final AtomicBoolean failed;
    public final int kind;

    public SetupCallback(BillingManager manager, CountDownLatch latch, AtomicBoolean subscribed, AtomicBoolean failed, int kind) {
        this.manager = manager;
        this.latch = latch;
        this.subscribed = subscribed;
        this.failed = failed;
        this.kind = kind;
    }

    @Override
    public void onResult(BillingResult result, List purchases) {
        BillingManager.onPurchasesQueried(manager, latch, result, purchases, subscribed, failed);
    }
}
