/*
 * Message class on py1 with a list field zze and an ex1 field. c answers the same numbered
 * requests as the other py1 messages here, building vv1 builders and a parser that is created once
 * under the class lock.
 */
package unnamed;

public final class ProtoBundle extends py1 {
    private static volatile lz1 parser;
    private static final ProtoBundle DEFAULT_INSTANCE;
    private int zzb;
    private ex1 zzf;
    private xy1 zze = oz1.e;

    @Override
    public final Object c(int methodToInvoke, py1 arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The field table passes du1.class along with the other entries.
                Object[] fieldInfo = new Object[]{"", "", du1.class, ""};
                return new pz1(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new ProtoBundle();
            case 4:
                return new vv1(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lz1 p = parser;
                if (p == null) {
                    synchronized (ProtoBundle.class) {
                        p = parser;
                        if (p == null) {
                            p = new ly1(DEFAULT_INSTANCE);
                            parser = p;
                        }
                    }
                }

                return p;
            default:
                throw null;
        }
    }

    static {
        // The default instance is created and registered first, because c returns it directly and
        // also hands it to new builders and the parser.
        ProtoBundle bundle = new ProtoBundle();
        DEFAULT_INSTANCE = bundle;
        py1.h(ProtoBundle.class, bundle);
    }
}
