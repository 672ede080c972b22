/*
 * Message class on py1 with four a12 fields. c answers each numbered request with a flag byte, a
 * field table, a new instance, a vv1 builder, the default instance or a parser made once.
 */
package unnamed;

public final class ProtoRoutes extends py1 {
    private static volatile lz1 parser;
    private static final ProtoRoutes DEFAULT_INSTANCE;
    private int zzb;
    private a12 zze;
    private a12 zzf;
    private a12 zzg;
    private a12 zzh;

    @Override
    public final Object c(int mode, py1 args) {
        // Subtracting 1 maps requests 1 to 7 onto cases 0 to 6. Request 2 and anything else throw
        // NullPointerException.
        switch (mode - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", "", "", ""};
                return new pz1(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new ProtoRoutes();
            case 4:
                return new vv1(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lz1 p = parser;
                if (p == null) {
                    synchronized (ProtoRoutes.class) {
                        p = parser;
                        if (p == null) {
                            p = new ly1(DEFAULT_INSTANCE);
                            parser = p;
                        }
                    }
                }

                return p;
        }
    }

    static {
        // Built and registered before any request can ask for DEFAULT_INSTANCE.
        ProtoRoutes instance = new ProtoRoutes();
        DEFAULT_INSTANCE = instance;
        py1.h(ProtoRoutes.class, instance);
    }
}
