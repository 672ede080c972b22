package unnamed;

public final class OptionsProto extends ProtoMessage {
    private int bitField;
    private int count;
    private OptionValues options;

    private static final OptionsProto defaultInstance;
    private static volatile MessageParser parser;

    static {
        OptionsProto protoModel = new OptionsProto();
        defaultInstance = protoModel;
        ProtoMessage.registerDefaultInstance(OptionsProto.class, protoModel);
    }

    @Override
    public final Object dispatch(int i, ProtoMessage message) {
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
                return new NewMessageBuilder(OptionsProto.defaultInstance);
            } else {
                return new OptionsProto();
            }
        }
        return (byte) 1;
    }
}
