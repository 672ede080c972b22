/*
 * Protocol-buffer style message whose generated reflection hooks all go through dispatchMethod.
 * Each setter stores a value and sets one presence bit in zzb. A shared default instance is
 * registered statically and backs builders and the lazily created parser.
 */
package unnamed;

public final class SettingsMessage2 extends ProtoMessage {
    private static volatile MessageParser PARSER;
    /**
     * Declared before the static block, so it already exists when the block registers it.
     */
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    private ContentProto zzA;
    private ExtensionProto zzB;
    private int zzb;
    private int zze;
    private HeaderProto zzh;
    private DetailsProto zzi;
    private OriginProto zzj;
    private EntryProto zzk;
    private ServiceConfig2 zzl;
    private ConfigProto2 zzm;
    private TargetProto zzn;
    private FilterProto zzo;
    private FilterProto zzp;
    private ExtraProto zzq;
    private LayoutProto zzr;
    private TimingProto zzs;
    private UsageProto zzt;
    private LimitsProto zzu;
    private AccessProto zzv;
    private VersionProto zzw;
    private SettingsProto zzx;
    private ContextProto zzy;
    private ServiceConfig2 zzz;
    private byte memoizedIsInitialized;
    private String zzf;
    private String zzg;

    static {
        ProtoMessage.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    public SettingsMessage2() {
        memoizedIsInitialized = 2;
        zzf = "";
        zzg = "";
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dispatchMethod(int method, ProtoMessage arg) {
        // The switch is keyed on method - 1, so method 7 reaches case 6 and returns the parser,
        // while method 2, values above 7 and values below 1 fall past the switch.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;

            case 2: {
                Object[] o = {"", "", ProtoFieldNames.verifier, "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "", ""};
                ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance,
                        "",
                        o);
            }

            case 3:
                return new SettingsMessage2();

            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6: {
                // Double-checked locking on the volatile PARSER builds one DefaultInstanceParser
                // even when threads race.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage2.class) {

                        parser = PARSER;

                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }

                    }

                }
                return parser;

            }
        }
        // Reached for any unhandled method code: stores 1 when arg is non-null and 0 when it is
        // null, then returns null.
        memoizedIsInitialized = (arg == null ? (byte) 0 : (byte) 1);
        return null;
    }

    public void setTitle(String string) {
        // getClass() throws NullPointerException on null before the field or presence bit changes.
        string.getClass();
        zzb |= 0x2;
        this.zzf = string;
    }

    public void setSubtitle(String string) {
        string.getClass();
        zzb |= 0x4;
        this.zzg = string;
    }

    public void setAddress(ServiceConfig2 address) {
        // Object fields are stored as given, with no null check.
        this.zzl = address;
        zzb |= 0x80;
    }

    public void setRoute(ConfigProto2 route) {
        this.zzm = route;
        zzb |= 0x100;
    }

    public void setTransport(SettingsProto transport) {
        this.zzx = transport;
        zzb |= 0x80000;
    }

    public void setFallbackAddress(ServiceConfig2 fallbackAddress) {
        this.zzz = fallbackAddress;
        zzb |= 0x200000;
    }

    public void setMode(int mode) {
        // Stored shifted down by one, so setMode(3) keeps 2 in zze.
        zze = mode - 1;
        zzb |= 0x1;
    }

}
