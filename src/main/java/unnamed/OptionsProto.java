/*
 * Generated message with a count and an options field tracked by bitField. dispatchMethod serves
 * the runtime's numbered requests for message info, new instances, a builder, the default instance
 * and a lazily made parser.
 */
package unnamed;

public final class OptionsProto extends GeneratedMessage {
    private int bitField;
    private int count;
    private OptionValues options;

    private static final OptionsProto defaultInstance;
    private static volatile MessageParser parser;

    static {
        // Made once at class load and registered so the runtime can find the default by class.
        OptionsProto protoModel = new OptionsProto();
        defaultInstance = protoModel;
        ProtoMessage.registerDefaultInstance(OptionsProto.class, protoModel);
    }

    @Override
    public final Object dispatchMethod(int i, GeneratedMessage message) {
        // Codes are shifted down by one. i=1 gives byte 1, i=3 message info, i=4 a new instance,
        // i=5 a MessageBuilder over the default, i=6 the default and i=7 the parser.
        int op = i - 1;
        if (op != 0) {
            if (op == 2) {
                Object[] os = {"", "", "", FieldNames.verifier};
                OptionsProto defaultInstance = OptionsProto.defaultInstance;
                return new RawMessageInfo(defaultInstance, "", os);
            } else if (op != 3) {
                if (op != 4) {
                    if (op == 5) {
                        return OptionsProto.defaultInstance;
                    }
                    if (op != 6) {
                        throw null;
                    }
                    // Volatile read, then a second read under the class lock, so only one parser
                    // is stored.
                    MessageParser parser2 = OptionsProto.parser;
                    if (parser2 == null) {
                        synchronized (OptionsProto.class) {
                            parser2 = OptionsProto.parser;
                            if (parser2 == null) {
                                parser2 = new DefaultInstanceParser(OptionsProto.defaultInstance);
                                OptionsProto.parser = parser2;
                            }
                        }
                        return parser2;
                    }
                    return parser2;
                }
                return new MessageBuilder(OptionsProto.defaultInstance);
            } else {
                return new OptionsProto();
            }
        }
        return (byte) 1;
    }
}
