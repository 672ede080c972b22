/*
 * Holds the request fields of a usage event as a protobuf-lite message. Setters write the private
 * fields, and dispatchMethod answers the runtime's numbered requests for the field layout, a new
 * instance, a builder, the default instance and a parser. The static block registers the shared
 * default instance, and newBuilder starts from it.
 */
package unnamed;

/** The request part of a Places usage event: type, language, fields or list details, a protobuf-lite message. */
public final class CommonParams extends GeneratedMessage {
    private static final CommonParams DEFAULT_INSTANCE = new CommonParams();
    private static volatile MessageParser PARSER;
    private int requestType_ = 0;
    private String language_ = "";
    private String defaultLanguage_ = "";
    private FieldsInfo fieldsInfo_ = null;
    private ListInfo listInfo_ = null;
    private ListInfo directListInfo_ = null;

    static {
        GeneratedMessage.registerDefaultInstance(CommonParams.class, DEFAULT_INSTANCE);
    }

    public static CommonParamsBuilder newBuilder() {
        return (CommonParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setRequestType(int requestType) {
        this.requestType_ = requestType;
    }

    public final void setLanguage(String language) {
        this.language_ = language;
    }

    public final void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage_ = defaultLanguage;
    }

    public final void setFieldsInfo(FieldsInfo fieldsInfo) {
        this.fieldsInfo_ = fieldsInfo;
    }

    public final void setListInfo(ListInfo listInfo) {
        this.listInfo_ = listInfo;
    }

    public final void setDirectListInfo(ListInfo listInfo) {
        this.directListInfo_ = listInfo;
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessage messageInfo) {
        // Requests are numbered from 1, so method 1 lands on case 0 and method 7 on case 6; method
        // 2 and any number outside 1 to 7 reach the default branch.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The field names are passed in the same order as the fields are declared above.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"requestType_", "language_", "defaultLanguage_", "fieldsInfo_", "listInfo_", "directListInfo_"});
            case 3:
                return new CommonParams();
            case 4:
                return new CommonParamsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read once outside the lock and
                // again inside it, so concurrent first calls build a single parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (CommonParams.class) {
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
