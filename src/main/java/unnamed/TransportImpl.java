/*
 * Builds upload transports for one backend context, refusing any encoding it was not given. Each
 * getTransport call returns a new UploadTransport that shares this factory's context and runtime,
 * so all transports from one factory queue their events on the same event store.
 */
package unnamed;

import java.util.Set;

/** Makes the named transports of one backend context, for the encodings that backend takes. */
public final class TransportImpl {
    public final Set<CharsetName> supportedEncodings;
    public final EventCallback context;
    public final TransportRuntime runtime;

    public TransportImpl(Set<CharsetName> supportedEncodings, EventCallback context, TransportRuntime runtime) {
        this.supportedEncodings = supportedEncodings;
        this.context = context;
        this.runtime = runtime;
    }

    /**
     * The encoding check uses the set's own contains, so any encoding outside supportedEncodings
     * throws IllegalArgumentException before a transport is built, and the message lists the whole
     * supported set.
     */
    public UploadTransport getTransport(String name, CharsetName encoding, PayloadTransformer transformer) {
        if (!supportedEncodings.contains(encoding)) {
            throw new IllegalArgumentException(encoding + " is not supported by this factory. Supported encodings are: " + supportedEncodings + ".");
        }
        return new UploadTransport(name, encoding, transformer, context, runtime);
    }
}
