package unnamed;

/** How a Places request is made: the token that cancels it. */
public final class RequestOptions {
    public final com.google.android.gms.tasks.CancellationToken cancellationToken;

    public RequestOptions(com.google.android.gms.tasks.CancellationToken cancellationToken) {
        this.cancellationToken = cancellationToken;
    }
}
