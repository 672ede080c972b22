/*
 * Encodes a log request by writing its list of log requests under the single field named
 * logRequest.
 */
package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements ObjectEncoder {

    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

    public static final FieldDescriptor LOG_REQUEST_DESCRIPTOR = FieldDescriptor.of("logRequest");

    @Override
    public final void encode(Object _r, Object _w) throws IOException {
        // The request must be both a LogRequest and a LogRequestData, or the casts throw.
        LogRequest encoder = (LogRequest) _r;
        DataEncoder dataEncoder = (DataEncoder) _w;

        dataEncoder.encode(LOG_REQUEST_DESCRIPTOR, ((LogRequestData) encoder).logRequests);
    }
}
