/*
 * Holds the text search options of one Places call as a generated message. Its setters write
 * fields directly, and newBuilder gives a MessageBuilder over the shared default instance.
 * dispatchMethod serves the base class's numbered requests with the field layout, a fresh
 * instance, a builder, the default instance or a lazily made parser. Price levels accumulate in a
 * list rather than being replaced.
 */
package unnamed;

/** The text search part of a Places API call record, a protobuf-lite message. */
public final class TextSearchInfo extends GeneratedMessage {
    private static final TextSearchInfo DEFAULT_INSTANCE = new TextSearchInfo();
    private static volatile MessageParser PARSER;
    private boolean hasIncludedType_;
    private FieldMaskInfo fieldMask_;
    private int rankPreference_;
    private boolean hasLocationBias_;
    private boolean hasLocationRestriction_;
    private double minRating_;
    private boolean openNow_;
    /**
     * Starting as an empty list means addAllPriceLevels can append without a null check.
     */
    private java.util.ArrayList priceLevels_ = new java.util.ArrayList();

    static {
        GeneratedMessage.registerDefaultInstance(TextSearchInfo.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setHasIncludedType(boolean value) {
        this.hasIncludedType_ = value;
    }

    public final void setFieldMask(FieldMaskInfo value) {
        this.fieldMask_ = value;
    }

    public final void setRankPreference(int value) {
        this.rankPreference_ = value;
    }

    public final void setHasLocationBias(boolean value) {
        this.hasLocationBias_ = value;
    }

    public final void setHasLocationRestriction(boolean value) {
        this.hasLocationRestriction_ = value;
    }

    /**
     * Resets the rating to 0, the field's starting value; this class has no setter for any other
     * rating.
     */
    public final void clearMinRating() {
        this.minRating_ = 0;
    }

    public final void setOpenNow(boolean value) {
        this.openNow_ = value;
    }

    /**
     * Appends rather than replaces, so two calls with [1, 2] leave [1, 2, 1, 2]; a null list
     * throws NullPointerException from ArrayList.addAll.
     */
    public final void addAllPriceLevels(java.util.List values) {
        this.priceLevels_.addAll(values);
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage argument) {
        // Request n is case n - 1; a request with no case here, such as 2, throws
        // UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"hasIncludedType_", "fieldMask_", "rankPreference_", "hasLocationBias_", "hasLocationRestriction_", "minRating_", "openNow_", "priceLevels_"});
            case 3:
                return new TextSearchInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Uses the same double-checked creation of a single parser as TaskEvent, guarded
                // by this class's lock.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TextSearchInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
