package unnamed;

/** Library internal: the severities the subchannel's trace events use. */
public final class ge2 {
    public static final r42 b = r42.CT_INFO;
    public static final r42 d = r42.CT_INFO;
    public static final r42 e = r42.CT_WARNING;

    private ge2() {
    }
}
