package unnamed;

/** Pending purchases support of the billing client (kind 16: one-time products). */
public final class PendingPurchasesConfig {
    public final int kind;

    public PendingPurchasesConfig(int kind) {
        this.kind = kind;
    }
}
