/*
 * Defines a lite message type with two string fields and several int fields, whose presence is
 * tracked as bits in zzb. A static block creates and registers a default instance, newBuilder
 * creates builders from it, and the two setters change fields directly. dispatch answers runtime
 * requests by selector: the layout, with four EnumVerifiers entries for its enum fields, new
 * instances, builders, the default instance and a lazily created parser.
 */
package unnamed;

public final class NamedEnumMessage extends LiteMessage {
    private static final NamedEnumMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    public static NamedEnumMessageBuilder newBuilder() {
        // Goes through the default instance's builder factory, which dispatch serves for selector
        // 5.
        return (NamedEnumMessageBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }
    static {
        NamedEnumMessage defaultInstance = new NamedEnumMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(NamedEnumMessage.class, defaultInstance);
    }
    // Field names are resolved reflectively by the message runtime
    private int zzb;
    private int zzf;
    private int zzg;
    private int zzi;
    private int zzj;
    private int zzk;
    private int zzl;
    private int zzm;
    private String zze = "";
    private String zzh = "";
    public final void setName(String name) {
        // Bit value 1 of zzb marks zze as set; setPages uses bit value 2 for zzf, so after both
        // calls zzb contains 3.
        this.zzb |= 1;
        this.zze = name;
    }
    public final void setPages(int pages) {
        this.zzb |= 2;
        this.zzf = pages;
    }
    @Override
    public final Object dispatch(int i, LiteMessage message) {
        MessageParser parser;
        // Selector 1 (case 0) returns the byte 1; selectors 3 to 7 map to the layout, a new
        // instance, a NamedEnumMessageBuilder, the default instance and the parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", EnumVerifiers.namedFirstField, "", EnumVerifiers.namedSecondField, "", EnumVerifiers.namedThirdField, "", EnumVerifiers.namedFourthField};
                NamedEnumMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageLayout(defaultInstance, "", objects);
            case 3:
                return new NamedEnumMessage();
            case 4:
                return new NamedEnumMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER field gives every caller the same
                // parser, with the lock taken only until it exists.
                MessageParser existing = PARSER;
                if (existing != null) {
                    return existing;
                }
                synchronized (NamedEnumMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                // Selector 2 and unknown selectors throw a NullPointerException through throw
                // null.
                throw null;
        }
    }
}
