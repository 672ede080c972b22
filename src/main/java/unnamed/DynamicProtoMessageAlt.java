/*
 * Message class with fifteen stored fields. Its dispatchMethod answers numbered requests with one
 * of the following: field layout info, a new instance, a builder, the shared default instance or a
 * lazily created parser. The static block registers the default instance once, and the other
 * answers are built around it.
 */
package unnamed;

public final class DynamicProtoMessageAlt extends GeneratedMessage
{
    private int zzb;
    private int zze;
    private int zzf;
    private long zzg;
    private long zzh;
    private int zzi;
    private int zzj;
    private int zzk;
    private int zzl;
    private int zzm;
    private ImmutableBytes zzn;
    private ImmutableBytes zzo;
    private float zzp;
    private int zzq;
    private int zzr;
    private static volatile MessageParser PARSER;
    private static final DynamicProtoMessageAlt DEFAULT_INSTANCE;

    /**
     * Both byte fields start as the same ImmutableBytes.EMPTY instance, so neither is null until
     * it is set.
     */
    public DynamicProtoMessageAlt() {
        this.zzn = ImmutableBytes.EMPTY;
        this.zzo = this.zzn;
    }
    
    @Override
    public final Object dispatchMethod(final int n, final GeneratedMessage generatedMessage) {
        switch (n - 1) {
            default:
                throw null;
            // Request 1 (case 0 after the subtraction) always answers 1; this class keeps no
            // cached initialization state.
            case 0: {
                return (byte)1;
            }
            case 2: {
                final Object[] array = {"", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new DynamicProtoMessageAlt();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            // The volatile PARSER is checked, then checked again under the class lock, so it is
            // created at most once and shared by all callers.
            case 6: {
                MessageParser parser = DynamicProtoMessageAlt.PARSER;
                if (parser == null) {
                    synchronized (DynamicProtoMessageAlt.class) {
                        parser = DynamicProtoMessageAlt.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            DynamicProtoMessageAlt.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }
    
    static {
        registerDefaultInstance(DynamicProtoMessageAlt.class, DEFAULT_INSTANCE = new DynamicProtoMessageAlt());
    }
}
