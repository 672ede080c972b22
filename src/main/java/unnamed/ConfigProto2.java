/*
 * Generated protobuf message with a ratio, four nested config messages, an extra settings message
 * and four strings, where bitField tracks presence. Getters hand out the nested type's default
 * instance when a field is unset. dispatch answers the runtime's numbered requests for message
 * info, new instances, builders, the default instance and the parser. One default instance is made
 * and registered at class load, and the parser is made lazily.
 */
package unnamed;

public final class ConfigProto2 extends ProtoMessage {
    /**
     * Presence bits are 1 for primary, 2 for secondary, 4 for third, 8 for fourth and 16 for
     * extra.
     */
    private int bitField;
    private double ratio;
    private VersionedText primaryConfig;
    private VersionedText secondaryConfig;
    private ThirdConfigProto thirdConfig;
    private FourthConfigProto fourthConfig;
    private ProtoSettings2 extra;
    /**
     * String fields start as empty, non-null strings.
     */
    private String name = "";
    private String label = "";
    private String summary = "";
    private String description = "";

    private static final ConfigProto2 defaultInstance;
    private static volatile MessageParser parser;

    static {
        // Created once at class load and registered, so the runtime can look up the default by
        // class.
        ConfigProto2 protoModel = new ConfigProto2();
        defaultInstance = protoModel;
        ProtoMessage.registerDefaultInstance(ConfigProto2.class, protoModel);
    }

    public final boolean hasExtra() {
        return (this.bitField & 16) != 0;
    }

    public final ProtoSettings2 getExtra() {
        ProtoSettings2 protoSetting = this.extra;
        // A null extra maps to the shared default, so this getter never returns null.
        return protoSetting == null ? ProtoSettings2.getDefaultInstance() : protoSetting;
    }

    @Override
    public final Object dispatch(int i, ProtoMessage message) {
        // Request codes are shifted down by one. i=1 returns byte 1, i=3 message info, i=4 a new
        // instance, i=5 a builder over the default, i=6 the default instance and i=7 the parser.
        int op = i - 1;
        if (op != 0) {
            if (op == 2) {
                Object[] os = {"", "", "", "", "", "", "", "", "", "", ""};
                ConfigProto2 defaultInstance = ConfigProto2.defaultInstance;
                return new RawMessageInfo(defaultInstance,
                        "",
                        os);
            } else if (op != 3) {
                if (op != 4) {
                    if (op == 5) {
                        return ConfigProto2.defaultInstance;
                    }
                    if (op != 6) {
                        throw null;
                    }
                    // Double-checked locking: the volatile field is read first, then read again
                    // under the class lock, so only one parser is made.
                    MessageParser parser2 = ConfigProto2.parser;
                    if (parser2 == null) {
                        synchronized (ConfigProto2.class) {
                            parser2 = ConfigProto2.parser;
                            if (parser2 == null) {
                                parser2 = new DefaultInstanceParser(ConfigProto2.defaultInstance);
                                ConfigProto2.parser = parser2;
                            }
                        }
                        return parser2;
                    }
                    return parser2;
                }
                return new ConfigProto2Builder(ConfigProto2.defaultInstance);
            } else {
                return new ConfigProto2();
            }
        }
        return (byte) 1;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean hasPrimaryConfig() {
        return (this.bitField & 1) != 0;
    }

    public final VersionedText getPrimaryConfig() {
        VersionedText config = this.primaryConfig;
        // Unset nested configs return VersionedText's default instance instead of null.
        return config == null ? VersionedText.getDefaultInstance() : config;
    }

    public final boolean hasSecondaryConfig() {
        return (this.bitField & 2) != 0;
    }

    public final VersionedText getSecondaryConfig() {
        VersionedText config = this.secondaryConfig;
        return config == null ? VersionedText.getDefaultInstance() : config;
    }

    public final double getRatio() {
        return this.ratio;
    }

    public final boolean hasThirdConfig() {
        return (this.bitField & 4) != 0;
    }

    public final ThirdConfigProto getThirdConfig() {
        ThirdConfigProto config = this.thirdConfig;
        return config == null ? ThirdConfigProto.getDefaultInstance() : config;
    }

    public final boolean hasFourthConfig() {
        return (this.bitField & 8) != 0;
    }

    public final FourthConfigProto getFourthConfig() {
        FourthConfigProto config = this.fourthConfig;
        return config == null ? FourthConfigProto.getDefaultInstance() : config;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getDescription() {
        return this.description;
    }
}
