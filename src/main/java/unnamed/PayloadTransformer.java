package unnamed;

/** Turns an event's payload into the bytes a transport uploads (kind 27: a billing log record). */
public final class PayloadTransformer {
    public final int kind;

    public PayloadTransformer(int kind) {
        this.kind = kind;
    }
}
