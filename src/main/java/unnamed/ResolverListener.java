package unnamed;

/** Receives what an AddressResolver finds: a result (addresses and attributes) or an error status. */
public interface ResolverListener {
    void onResult(Object result);

    void onError(ChannelContext error);
}
