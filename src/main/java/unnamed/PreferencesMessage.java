/*
 * Message type holding preference settings as int, boolean and nested fields. A single default
 * instance is registered when the class loads. dispatch returns the initialisation byte, schema
 * info, new messages, builders, that default instance or a lazily made parser, chosen by an
 * integer code.
 */
package unnamed;

public final class PreferencesMessage extends ProtoMessage {
    private static final PreferencesMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int adaptiveSymbolPenChangeMenu_;
    private int bitField0_;
    private int dhgEnabled_;
    private boolean extendedColorsEnabled_;
    private int followingMode_;
    private LabelSizeAdjustment labelSizeAdjustment_;
    private int libraryPromoEnabled_;
    private boolean m2gSymbolLabelsEnabled_;
    private boolean metaeditorEnabled_;
    private int metricUnits_;
    private int outOfCoverageWarningEnabled_;
    private int primaryColorIntensity_;
    private int secondaryColorIntensity_;
    private int showJointMarker_;
    private int showWearable_;
    private int snapMarkerDisabled_;
    private boolean snapToRoadsDisabled_;
    private int symbolLabelSizeMultiplier_;
    private int symbolLabelsEnabled_;
    /**
     * Starts at 1, while every other field starts at zero, false or null, so a new message and the
     * default instance both report 1 here.
     */
    private int unitDetailed_ = 1;

    static {
        PreferencesMessage preferencesMessage = new PreferencesMessage();
        registerDefault(PreferencesMessage.class, preferencesMessage);
        DEFAULT_INSTANCE = preferencesMessage;
    }

    @Override
    public final Object dispatch(int i, ProtoMessage message) {
        // The code minus one selects the answer: 1 gives the byte 1, 3 the schema built from
        // fieldInfo, 4 a new message, 5 a PreferencesBuilder, 6 the default instance and 7 the
        // shared parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Entries are positional, and verifier constants sit beside four of them, so
                // inserting or reordering one entry shifts every entry after it.
                Object[] fieldInfo = new Object[]{"", "", PreferenceVerifiers.METRIC_UNITS, "", PreferenceVerifiers.UNIT_DETAILED, "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", PreferenceVerifiers.PRIMARY_COLOR_INTENSITY, "", PreferenceVerifiers.SECONDARY_COLOR_INTENSITY, "", ""};
                return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new PreferencesMessage();
            case 4:
                return new PreferencesBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // The parser is created at most once; the volatile read outside the lock skips
                    // locking once it exists.
                    synchronized (PreferencesMessage.class) {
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
