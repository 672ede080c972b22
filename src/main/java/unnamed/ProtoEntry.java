/*
 * Message class on py1 holding a name, a description and an optional hv1 metadata value, with a
 * read accessor for each. c serves the numbered requests, building eu1 builders and a lazily
 * created parser.
 */
package unnamed;

public final class ProtoEntry extends py1 {
    private static volatile lz1 parser;
    private static final ProtoEntry DEFAULT_INSTANCE;
    private int zzb;
    private hv1 zzg;
    /**
     * Both strings start out empty rather than null.
     */
    private String zze = "";
    private String zzf = "";

    public final String getName() {
        return this.zze;
    }

    public final String getDescription() {
        return this.zzf;
    }

    public final hv1 getMetadata() {
        hv1 metadata = this.zzg;
        // Metadata that was never set is null here, so callers get hv1.q() in its place.
        return metadata == null ? hv1.q() : metadata;
    }

    public static ProtoEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object c(int mode, py1 args) {
        // Request 2 and values outside 1 to 7 throw NullPointerException through throw null.
        switch (mode - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", "", ""};
                return new pz1(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new ProtoEntry();
            case 4:
                return new eu1(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lz1 p = parser;
                if (p == null) {
                    synchronized (ProtoEntry.class) {
                        // Checks again under the lock, so only one parser is stored even when
                        // several threads arrive at once.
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
        ProtoEntry instance = new ProtoEntry();
        DEFAULT_INSTANCE = instance;
        py1.h(ProtoEntry.class, instance);
    }
}
