/*
 * Defines a lite message type built on LiteMessage. It creates and registers one default instance
 * in its static block. Its dispatch method answers runtime requests chosen by an integer selector:
 * new instances, builders, the default instance, a field layout and a shared parser.
 */
package unnamed;

public final class ChoiceMessage extends LiteMessage {
    private static final ChoiceMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    static {
        ChoiceMessage defaultInstance = new ChoiceMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(ChoiceMessage.class, defaultInstance);
    }
    // Field names are resolved reflectively by the message runtime
    private Object zze;
    private int zzb = 0;
    @Override
    public final Object dispatch(int i, LiteMessage message) {
        MessageParser parser;
        // Selectors start at 1, so selector 1 is case 0. Selectors 3 to 7 give the layout, a new
        // instance, a new builder, the default instance and the parser. Selector 2 and any unknown
        // value fall to default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", FirstChoice.class, SecondChoice.class, ThirdChoice.class};
                ChoiceMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageLayout(defaultInstance, "", objects);
            case 3:
                return new ChoiceMessage();
            case 4:
                return new ChoiceMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read avoids the lock once a parser exists,
                // and the second read under the class lock makes sure only one parser is created.
                MessageParser existing = PARSER;
                if (existing != null) {
                    return existing;
                }
                synchronized (ChoiceMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                // throw null raises a NullPointerException for any unhandled selector.
                throw null;
        }
    }
}
