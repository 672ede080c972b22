package unnamed;

/** Library internal: a call listener that passes its close on to another (a). */
public abstract class ds1 {
    public ds1 a;

    public abstract void c(ChannelContext status, a52 trailers);
}
