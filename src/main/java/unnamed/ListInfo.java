/*
 * A protobuf-lite message with two fields, an int kind and an EntryList, built through a
 * MessageBuilder from the shared default instance. The runtime reaches its schema, new instances,
 * builders and parser through dispatchMethod, keyed by method number.
 */
package unnamed;

/** The list part of a Places usage event (its kind and entries), a protobuf-lite message. */
public final class ListInfo extends GeneratedMessage {
    private static final ListInfo DEFAULT_INSTANCE = new ListInfo();
    private static volatile MessageParser PARSER;
    private int kind_ = 0;
    private EntryList entryList_ = null;

    static {
        GeneratedMessage.registerDefaultInstance(ListInfo.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setKind(int kind) {
        this.kind_ = kind;
    }

    public final void setEntryList(EntryList entryList) {
        this.entryList_ = entryList;
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage messageInfo) {
        // Method numbers are shifted down by one, so number 2 (case 1) goes to default like any
        // unknown number and throws NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The field names kind_ and entryList_ are looked up by name, so renaming either
                // field breaks the schema.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"kind_", "entryList_"});
            case 3:
                return new ListInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile, so the parser built once under the class lock is seen by
                // every thread.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ListInfo.class) {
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
