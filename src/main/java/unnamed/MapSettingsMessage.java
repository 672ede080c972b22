/*
 * Message type holding a list field and a bit field. Its generic operations are chosen by numeric
 * code in dynamicMethod, and several of them rely on the default instance that the static block
 * creates and registers.
 */
package unnamed;

public final class MapSettingsMessage extends GeneratedMessage {
    private static final MapSettingsMessage DEFAULT_INSTANCE;
    private ProtoList entries = ProtoArrayList.EMPTY_LIST;
    private int bitField;
    private static volatile MessageParser PARSER;

    static {
        Class cls = MapSettingsMessage.class;
        MapSettingsMessage defaultInstance = new MapSettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(cls, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg1) {
        // Codes are shifted down by one. Code 1 returns the byte 1, codes 3 to 7 reach cases 2 to
        // 6, and code 2 or any unlisted code falls to default.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", SyncRequestMessage.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MapSettingsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field builds the parser once, even when
                // several threads make their first call at the same time.
                if (MapSettingsMessage.PARSER == null) {
                    synchronized (MapSettingsMessage.class) {
                        if (MapSettingsMessage.PARSER == null) {
                            MapSettingsMessage.PARSER = new DefaultInstanceParser(MapSettingsMessage.DEFAULT_INSTANCE);
                        }
                    }
                }
                return MapSettingsMessage.PARSER;
            default:
                throw null;
        }
    }
}
