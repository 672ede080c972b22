/*
 * Defines a message type holding five int values and a boolean, answered through the same numbered
 * dispatch as the base GeneratedMessage expects. The static block builds and registers
 * DEFAULT_INSTANCE at class load; the builder and parser branches both wrap that shared instance,
 * and the parser is created lazily once per class.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessage {
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private int bitField0;
    private int firstValue;
    private int secondValue;
    private int thirdValue;
    private int fourthValue;
    private boolean enabled;
    private int fifthValue;
    private static volatile MessageParser PARSER;

    @Override
    public final Object dispatchMethod(int methodToInvoke, GeneratedMessage message) {
        // Subtracting one maps request 1 to case 0; requests 2, below 1 or above 7 find no case
        // and throw NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte)1;

            case 2:
                // The schema entries end with the EnumVerifiers.CONFIG_VERIFIER object rather than
                // a string.
                return new RawMessageInfo(
                    DEFAULT_INSTANCE, 
                    "", 
                    new Object[] {"", "", "", "", "", "", "", EnumVerifiers.CONFIG_VERIFIER});

            case 3:
                return new ConfigMessage3();

            case 4:
                // The builder is a MessageBuilder seeded with the default instance.
                return new MessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // Double-checked creation: the lock on the class object is taken only while PARSER
                // is still null.
                MessageParser parser = ConfigMessage3.PARSER;
                if(parser == null) {
                    Class clazz = ConfigMessage3.class;
                    synchronized(clazz) {
                        parser = ConfigMessage3.PARSER;
                        if(parser == null) {
                            parser = new DefaultInstanceParser(ConfigMessage3.DEFAULT_INSTANCE);
                            ConfigMessage3.PARSER = parser;
                        }
                    }
                }
                return parser;

            default:
                throw new NullPointerException();
        }
    }

    static {
        DEFAULT_INSTANCE = new ConfigMessage3();
        GeneratedMessage.registerDefaultInstance(ConfigMessage3.class, ConfigMessage3.DEFAULT_INSTANCE);
    }
}
