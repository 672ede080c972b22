/*
 * Defines a lite message type whose single field is a ProtoList, starting as the shared empty
 * ArrayProtoList. One default instance is created and registered in the static block. dispatch
 * serves runtime requests by selector: the layout, new instances, builders, the default instance
 * and a lazily created shared parser.
 */
package unnamed;

public final class ItemListMessage extends LiteMessage {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    static {
        ItemListMessage defaultInstance = new ItemListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(ItemListMessage.class, defaultInstance);
    }
    // Field name is resolved reflectively by the message runtime
    private ProtoList zzb = ArrayProtoList.EMPTY;
    @Override
    public final Object dispatch(int i, LiteMessage message) {
        MessageParser parser;
        // Selector 1 (case 0) returns the byte 1; selectors 3 to 7 give the layout, a new
        // instance, a new builder, the default instance and the parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The layout's object array names ItemMessage as the element class of the list
                // field.
                Object[] objects = {"", ItemMessage.class};
                ItemListMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageLayout(defaultInstance, "", objects);
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile check skips the lock on later calls; the re-check under the class
                // lock stops two threads from each installing a parser.
                MessageParser existing = PARSER;
                if (existing != null) {
                    return existing;
                }
                synchronized (ItemListMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                // Selector 2 and unknown selectors end in throw null, which raises a
                // NullPointerException.
                throw null;
        }
    }
}
