/*
 * Holds a list of entries as a protobuf-lite message: a shared default instance is registered when
 * the class loads, builders start from it, and dispatchMethod answers the runtime's requests by
 * number.
 */
package unnamed;

/** The entries of a Places list request, a protobuf-lite message. */
public final class EntryList extends GeneratedMessage {
    private static final EntryList DEFAULT_INSTANCE = new EntryList();
    private static volatile MessageParser PARSER;
    private java.util.ArrayList entries_ = new java.util.ArrayList();

    static {
        GeneratedMessage.registerDefaultInstance(EntryList.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void addAllEntries(java.util.List entries) {
        this.entries_.addAll(entries);
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage messageInfo) {
        // The method number is shifted down by one, so method 1 gives case 0; a number with no
        // case falls to the default and throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"entries_"});
            case 3:
                return new EntryList();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is made lazily with double-checked locking: the volatile field is
                // read once, then re-read under the class lock so only one parser is stored.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (EntryList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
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
