/*
 * Message class built on py1 with one shared default instance, which is registered through py1.h
 * when the class loads. The setters assign the text fields directly, and addItem and addTag grow
 * two string lists. c answers numbered requests from the base class with a byte value, a field
 * table, a new instance, a builder, the default instance or a lazily built parser.
 */
package unnamed;

public final class MessageOptions extends py1 {
    private static volatile lz1 parser;
    private static final MessageOptions DEFAULT_INSTANCE;
    private int zzb;
    private gt1 zzf;
    private ht1 zzg;
    private z02 zzl;
    private int zzm;
    private boolean zzn;
    private boolean zzp;
    private boolean zzq;
    private String zze = "";
    private xy1 zzh = oz1.e;
    private xy1 zzi = oz1.e;
    private String zzj = "";
    private String zzk = "";
    private String zzo = "";

    public static MessageOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setName(String value) {
        value.getClass();
        zze = value;
    }

    /**
     * getClass rejects null before anything changes. When the list's a flag is false, the list
     * returned by zzg(size * 2) replaces zzh before the add; a list of 3 entries asks for zzg(6).
     */
    public final void addItem(String value) {
        value.getClass();
        xy1 list = zzh;
        if (!((tx1) list).a) {
            int newCapacity = list.size() * 2;
            list = list.zzg(newCapacity);
            zzh = list;
        }
        list.add(value);
    }

    /**
     * Same steps as addItem, applied to zzi.
     */
    public final void addTag(String value) {
        value.getClass();
        xy1 list = zzi;
        if (!((tx1) list).a) {
            int newCapacity = list.size() * 2;
            list = list.zzg(newCapacity);
            zzi = list;
        }
        list.add(value);
    }

    public final void setTitle(String value) {
        value.getClass();
        zzj = value;
    }

    public final void setSubtitle(String value) {
        value.getClass();
        zzk = value;
    }

    public final void setFooter(String value) {
        value.getClass();
        zzo = value;
    }

    public static ft1 newBuilder() {
        return (ft1) DEFAULT_INSTANCE.d();
    }

    @Override
    public final Object c(int mode, py1 args) {
        // Requests are numbered from 1. Request 2 and anything outside 1 to 7 reach throw null,
        // which raises NullPointerException.
        switch (mode - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                return new pz1(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new MessageOptions();
            case 4:
                return new ft1(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lz1 p = parser;
                if (p == null) {
                    // Double-checked locking: the volatile read skips the lock once a parser
                    // exists, and the second read inside the lock stops two threads from each
                    // creating one.
                    synchronized (MessageOptions.class) {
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
        MessageOptions instance = new MessageOptions();
        DEFAULT_INSTANCE = instance;
        py1.h(MessageOptions.class, instance);
    }
}
