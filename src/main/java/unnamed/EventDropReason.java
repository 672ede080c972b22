package unnamed;

/**
 * Why events were dropped (ScheduledTask counts those dropped at MAX_RETRIES_REACHED); a
 * TimestampedValue holds one.
 */
public enum EventDropReason {
}
