/*
 * A message type with a timestamp, an integer list, a count, a label, a ratio, two flags and a
 * byte payload, plus a bit field. dynamicMethod maps numbered requests to an initialized flag or
 * to schema info, whose list entries are checked by ITEMS_VERIFIER. It can also return a new
 * instance, an InstanceFactory, the default instance or a lazily built parser.
 */
package unnamed;

public final class ProtoMessageLite extends GeneratedMessage {
    private static volatile MessageParser parser;
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private int bitField0;
    private long timestamp;
    private IntegerList items;
    private int count;
    private String label;
    private float ratio;
    private boolean flagG;
    private boolean flagH;
    private ByteSequence payload;

    /**
     * Reference fields start at shared empty values rather than null. Numeric and boolean fields
     * keep Java's zero and false.
     */
    public ProtoMessageLite() {
        items = IntegerArrayList.EMPTY;
        label = "";
        payload = ByteSequence.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int what, GeneratedMessage arg1) {
        // what is shifted by one, so what=3 reaches case 2. Codes with no case, such as what=2,
        // throw.
        switch (what - 1) {
            case 0:
                return (byte)1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", EnumVerifiers.ITEMS_VERIFIER, "", "", "", "", "", "", ""});
            case 3:
                return new ProtoMessageLite();
            case 4:
                // The factory is given 7 and the default instance.
                return new InstanceFactory(7, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // This uses double-checked locking on the volatile field, so concurrent first
                // callers still share one DefaultInstanceParser.
                MessageParser localParser = parser;
                if (localParser == null) {
                    synchronized (ProtoMessageLite.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            default:
                throw null;
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned in the static block before registration. Requests for
        // schema info, factory, default instance and parser all read it.
        DEFAULT_INSTANCE = new ProtoMessageLite();
        GeneratedMessage.registerDefaultInstance(ProtoMessageLite.class, DEFAULT_INSTANCE);
    }
}
