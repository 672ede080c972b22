/*
 * A protobuf-style message for a timing record, with a timestamp, start and end times, an enabled
 * flag, a sequence number and a count. The message runtime calls dispatchMethod, which hands out a
 * shared default instance, new instances, builders, schema info and a lazily made parser.
 */
package unnamed;

public final class TimingRecord extends GeneratedMessage {
    private static final TimingRecord DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField0_;
    private TimestampMessage timestamp_;
    private long startTime_;
    private long endTime_;
    private boolean enabled_;
    private int sequence_;
    private int count_;

    static {
        // The default instance is registered by class when the class loads, before any dispatch
        // can return it.
        TimingRecord record = new TimingRecord();
        DEFAULT_INSTANCE = record;
        ProtoMessage.registerDefaultInstance(TimingRecord.class, record);
    }

    // Dispatches on the requested operation: initialization check, schema info, new instance,
    // builder, default instance or parser
    @Override
    public final Object dispatchMethod(int i, GeneratedMessage message) {
        // Operation codes map as follows: 1 is the initialization check and returns 1, 3 is schema
        // info, 4 a new instance, 5 a builder, 6 the default instance and 7 the parser.
        int op = i - 1;
        if (op != 0) {
            if (op != 2) {
                if (op != 3) {
                    if (op != 4) {
                        if (op != 5) {
                            if (op != 6) {
                                throw null;
                            }
                            MessageParser messageParser = parser;
                            // Double-checked locking rereads the volatile field inside the class
                            // lock, so concurrent callers share one parser.
                            if (messageParser == null) {
                                synchronized (TimingRecord.class) {
                                    messageParser = parser;
                                    if (messageParser == null) {
                                        messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                        parser = messageParser;
                                    }
                                }
                            }
                            return messageParser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new TimingRecord();
            }
            Object[] objArr = {"", "", "", "", "", "", ""};
            TimingRecord record = DEFAULT_INSTANCE;
            return new RawMessageInfo(record, "", objArr);
        }
        return (byte) 1;
    }
}
