package unnamed;

public final class EventMessage extends ProtoMessage {
    private static final EventMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private int count_;
    private boolean enabled_;
    private int flags_;
    private int id_;
    private String name_ = "";
    private long timestamp_;
    private ProtoList values_ = ProtoArrayList.EMPTY;

    static {
        EventMessage eventMessage = new EventMessage();
        registerDefault(EventMessage.class, eventMessage);
        DEFAULT_INSTANCE = eventMessage;
    }

    @Override
    public final Object dispatch(int i, ProtoMessage message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", IdVerifiers.EVENT_ID, "", "", "", MessageVerifiers.EVENT_FLAGS, "", "", ""};
                return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new EventMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (EventMessage.class) {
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
