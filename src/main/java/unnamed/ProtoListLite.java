/*
 * A message type holding a list of ListEntryMessage entries. dynamicMethod answers numbered
 * requests with an initialized flag, schema info, a new instance, a builder, the shared default
 * instance or a lazily created parser. The static block registers the default instance with
 * GeneratedMessage.
 */
package unnamed;

public final class ProtoListLite extends GeneratedMessage {
    private static volatile MessageParser parser;
    private static final ProtoListLite DEFAULT_INSTANCE = new ProtoListLite();
    private MessageList entries;

     {
        // Each instance, including the default one, starts with the shared empty list instead of
        // null.
        entries = MessageArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int what, GeneratedMessage arg1) {
        // Request codes are shifted down by one, so what=1 reaches case 0. what=2 or any unlisted
        // code falls to default.
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", ListEntryMessage.class});
            case 3:
                return new ProtoListLite();
            case 4:
                return new ListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field lets this unlocked read see a fully built parser. The recheck
                // under the class lock means only one parser is ever stored.
                MessageParser localParser = parser;
                if (localParser == null) {
                    synchronized (ProtoListLite.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            default:
                // throw null raises a NullPointerException for unsupported request codes.
                throw null;
        }
    }

    static {
        GeneratedMessage.registerDefaultInstance(ProtoListLite.class, DEFAULT_INSTANCE);
    }
}
