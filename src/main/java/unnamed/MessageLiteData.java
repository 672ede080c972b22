/*
 * Protocol-buffer-lite style message class. Its c method dispatches on methodToInvoke minus one to
 * return an initialization flag, a pz1 built from the default instance and a fixed object table, a
 * new instance, a builder, the shared default instance, or a lazily created parser. The static
 * block creates DEFAULT_INSTANCE and passes it to py1.h before any of these calls can run.
 */
package unnamed;

public final class MessageLiteData extends py1 {
    private static volatile MessageParser PARSER;
    private static final MessageLiteData DEFAULT_INSTANCE;
    private int zzb;
    private ak2 zze;
    private int zzf;
    private long zzg;
    private int zzh;
    private int zzi;
    private long zzj;
    private long zzk;
    private long zzl;
    private float zzm;
    private long zzn;
    private int zzo;
    private boolean zzp;
    private int zzq;
    private int zzt;
    private int zzu;
    private int zzv;
    private long zzw;
    private xy1 zzr = oz1.e;
    /**
     * Field initializers run in declaration order, so zzs starts as the same object as zzr.
     */
    private xy1 zzs = this.zzr;

    static {
        MessageLiteData messageLiteData = new MessageLiteData();
        DEFAULT_INSTANCE = messageLiteData;
        py1.h(MessageLiteData.class, messageLiteData);
    }

    @Override
    public final Object c(int methodToInvoke, py1 message) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new pz1(DEFAULT_INSTANCE, "", new Object[]{"", "", "", bb1.b, "", "", on1.B, "", mv1.x, "", "", "", "",
                        "", "", "", "", bb1.j, "", bo1.class, "", bo1.class, "", "", "", ""});
            case 3:
                return new MessageLiteData();
            case 4:
                return new NewMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: the volatile field is read again under the class
                    // lock, so concurrent callers create at most one parser.
                    synchronized (MessageLiteData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Values with no case here, such as methodToInvoke 2, throw a NullPointerException.
            default:
                throw null;
        }
    }
}
