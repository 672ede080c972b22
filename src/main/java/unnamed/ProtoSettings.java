/*
 * Message class on py1 with three wz1 fields, an int and a boolean. By request number, c returns a
 * flag byte, a field table, a new instance, an eu1 builder, the default instance or a lazily made
 * parser.
 */
package unnamed;

public final class ProtoSettings extends py1 {
    private static volatile lz1 parser;
    private static final ProtoSettings DEFAULT_INSTANCE;
    private int zzb;
    private wz1 zze;
    private int zzf;
    private wz1 zzg;
    private boolean zzh;
    private wz1 zzi;

    @Override
    public final Object c(int mode, py1 args) {
        switch (mode - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", "", "", "", ""};
                return new pz1(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new ProtoSettings();
            case 4:
                return new eu1(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser field is volatile, so a parser published by one thread is seen fully
                // built by the others. The lock is taken only while the field is still null.
                lz1 p = parser;
                if (p == null) {
                    synchronized (ProtoSettings.class) {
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
        ProtoSettings instance = new ProtoSettings();
        DEFAULT_INSTANCE = instance;
        py1.h(ProtoSettings.class, instance);
    }
}
