package unnamed;

/** Gets a status (e.g. a transport's shutdown status). */
public interface StatusListener {
    void onStatus(ChannelContext status);
}
