package unnamed;

/** Subscription update parameters of a purchase flow (the replacement mode). */
public final class UpdateParams {
    public final int replacementMode;

    public UpdateParams(int replacementMode) {
        this.replacementMode = replacementMode;
    }
}
