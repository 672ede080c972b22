/*
 * Holds a record with an accuracy range, a tracking config and a double value, and answers
 * numbered requests in c with its shared default instance, a fresh instance, or a lazily built
 * parser.
 */
package unnamed;

public final class TrackingRecord extends py1 {
    private static final TrackingRecord DEFAULT_INSTANCE;
    private static volatile lz1 PARSER;
    private AccuracyRange accuracyRange_;
    private int bitField0_;
    private TrackingConfig trackingConfig_;
    private double value_;

    static {
        TrackingRecord trackingRecord = new TrackingRecord();
        DEFAULT_INSTANCE = trackingRecord;
        py1.h(TrackingRecord.class, trackingRecord);
    }

    @Override
    public final Object c(int i, py1 obj) {
        // Cases are offset by one: i = 1 returns byte 1, while i = 2, which hits case 1, falls to
        // default and throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", ""};
                TrackingRecord trackingRecord = DEFAULT_INSTANCE;
                return new pz1(trackingRecord, "", objArr);
            case 3:
                return new TrackingRecord();
            case 4:
                return new pq1(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates the parser once across
                // threads.
                lz1 parser = PARSER;
                if (parser == null) {
                    synchronized (TrackingRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ly1(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
