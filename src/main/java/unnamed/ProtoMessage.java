/*
 * A message type whose dispatchMethod answers requests by numeric code. It registers a single
 * default instance at class load and hands out a parser that is created lazily.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessage {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private boolean enabled;
    private int bitField;
    private FieldSet details;
    private int mode;

    static {
        DEFAULT_INSTANCE = new ProtoMessage();
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, ProtoMessage.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(final int method, final GeneratedMessage argument) {
        // Codes are shifted down by one: 1 returns the byte 1, 3 returns message info over the
        // default instance, 4 a new instance, 5 an instance factory, 6 the default instance and 7
        // the parser. Any other code throws a NullPointerException.
        switch (method - 1) {
            case 3: {
                return new ProtoMessage();
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] fields = {"", "", "", ""};
                return new RawMessageInfo(ProtoMessage.DEFAULT_INSTANCE, "", fields);
            }
            case 4: {
                return new InstanceFactory(1, ProtoMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                break;
            }
            default: {
                throw null;
            }
        }
        // Double-checked locking on the volatile field means the parser is created at most once
        // across threads.
        if (ProtoMessage.parser == null) {
            synchronized (ProtoMessage.class) {
                if (ProtoMessage.parser == null) {
                    ProtoMessage.parser = new DefaultInstanceParser(ProtoMessage.DEFAULT_INSTANCE);
                }
            }
        }
        return ProtoMessage.parser;
    }
}
