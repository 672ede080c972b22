package unnamed;

/** Whether a session's data may be collected, as its SessionInfo carries it. */
public final class DataCollectionStatus {
}
