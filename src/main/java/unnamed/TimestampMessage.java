package unnamed;

/** The timestamp message of a TimingRecord. */
public abstract class TimestampMessage extends GeneratedMessage {
}
