package unnamed;

/** Why the upload runtime dropped events. */
public enum y90 {
    MAX_RETRIES_REACHED
}
