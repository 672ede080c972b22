package unnamed;

/** How far a failed call got: processed by the server, refused, dropped, or lost before it was sent. */
public enum RpcProgress {
    PROCESSED,
    REFUSED,
    DROPPED,
    MISCARRIED
}
