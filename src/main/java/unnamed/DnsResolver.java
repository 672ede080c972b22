package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

/** Resolves a host name to its addresses (grpc's DNS name resolver). */
public final class DnsResolver {
    public static final Logger logger = Logger.getLogger(DnsResolver.class.getName());

    public final String host;
    public final int port;
    public final SyncContext syncContext;
    public boolean resolving;
    public long lastResolvedNanos;

    public DnsResolver(String host, int port, SyncContext syncContext) {
        this.host = host;
        this.port = port;
        this.syncContext = syncContext;
    }

    /** The proxy to reach the host through; none is configured here. */
    public PageHolder detectProxy() throws IOException {
        return null;
    }

    /** Every address of the host, as one address group each. */
    public ResolutionResult resolveAll() throws IOException {
        InetAddress[] all = InetAddress.getAllByName(host);
        List groups = new ArrayList();
        for (InetAddress address : all) {
            groups.add(new PageHolder(Collections.singletonList((SocketAddress) new InetSocketAddress(address, port))));
        }
        ResultBuilder builder = new ResultBuilder();
        builder.addresses = new AddressesOrError(null, groups);
        return new ResolutionResult(builder.addresses, builder.attributes, builder.config);
    }
}
