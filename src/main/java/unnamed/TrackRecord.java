/*
 * Defines a message type with two string fields, both starting empty, and one default instance
 * registered with GeneratedMessage at class load. Builders come from that instance, and
 * dispatchMethod answers numbered requests with a byte, message info, a new instance, a builder,
 * the default instance or a lazily built parser.
 */
package unnamed;

import java.util.Objects;

public final class TrackRecord extends GeneratedMessage {
    public TrackRecord() {
        this.name = "";
        this.value = "";
    }
    
    public static MessageBuilder newBuilder() {
        return (MessageBuilder) TrackRecord.defaultInstance.createBuilder();
    }
    
    public static TrackRecord getDefaultInstance() {
        return TrackRecord.defaultInstance;
    }
    
    static {
        // Both newBuilder and getDefaultInstance read this field, so it has to be set before
        // registration and before either method is called.
        defaultInstance = new TrackRecord();
        GeneratedMessage.registerDefaultInstance(TrackRecord.class, TrackRecord.defaultInstance);
    }
    
    @Override
    public final Object dispatchMethod(final int i, final GeneratedMessage in) {
        // The request number is shifted down by one; for example, i = 7 selects case 6, the
        // parser. i = 2 has no case and falls to default.
        switch (i - 1) {
            case 0: {
                return (byte)1;
            }
            default: {
                throw null;
            }
            case 2: {
                final Object[] verifyInfo = { "", "" };
                return new RawMessageInfo(TrackRecord.defaultInstance, "", verifyInfo);
            }
            case 3: {
                return new TrackRecord();
            }
            case 4: {
                return new MessageBuilder(TrackRecord.defaultInstance);
            }
            case 5: {
                return TrackRecord.defaultInstance;
            }
            case 6: {
                MessageParser singleton = TrackRecord.parser;
                if (singleton == null) {
                    // The volatile field is read again under the class lock, so threads racing
                    // here create only one parser.
                    synchronized (TrackRecord.class) {
                        singleton = TrackRecord.parser;
                        if (singleton == null) {
                            singleton = new DefaultInstanceParser(TrackRecord.defaultInstance);
                            TrackRecord.parser = singleton;
                        }
                    }
                }
                return singleton;
            }
        }
    }
    
    public final void setValue(final String str) {
        // A null argument throws NullPointerException, so value is never set to null.
        Objects.requireNonNull(str);
        this.value = str;
    }
    
    private String name;
    private String value;
    private static final TrackRecord defaultInstance;
    private static volatile MessageParser parser;
}
