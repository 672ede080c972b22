/*
 * Defines a message type on GeneratedMessage with an int, a long and two more int fields, and
 * registers its default instance in the static block. dispatchMethod answers runtime requests by
 * selector: a RawMessageInfo layout, new instances, builders, the default instance and a shared
 * parser that is created lazily with double-checked locking.
 */
package unnamed;

public final class LongEnumMessage extends GeneratedMessage {
    private static final LongEnumMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    static {
        LongEnumMessage defaultInstance = new LongEnumMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(LongEnumMessage.class, defaultInstance);
    }
    // Field names are resolved reflectively by the message runtime
    private int zzb;
    private int zze;
    private long zzf;
    private int zzg;
    @Override
    public final Object dispatchMethod(int i, GeneratedMessage message) {
        MessageParser parser;
        // Selector 1 (case 0) returns the byte 1; selectors 3 to 7 map to the layout, a new
        // instance, a new MessageBuilder, the default instance and the parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // EnumVerifiers.longEnumField is the layout's only non-string entry and is used to
                // check one of the enum-valued fields.
                Object[] objects = {"", "", EnumVerifiers.longEnumField, "", ""};
                LongEnumMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new LongEnumMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unlocked read of the volatile field avoids the lock after the first call,
                // and the locked re-read stops a second parser from being created.
                MessageParser existing = PARSER;
                if (existing != null) {
                    return existing;
                }
                synchronized (LongEnumMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                // Selector 2 and unknown selectors throw a NullPointerException through throw
                // null.
                throw null;
        }
    }
}
