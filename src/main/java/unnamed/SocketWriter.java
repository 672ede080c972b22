package unnamed;

import java.net.Socket;

import okio.Buffer;
import okio.Sink;

/** A transport's socket, its sink and the bytes still buffered for it (DispatchTask kind 28 flushes and closes them). */
public final class SocketWriter {
    public final Buffer buffer = new Buffer();
    public final TransportErrorHandler errorHandler;
    public Sink sink;
    public Socket socket;

    public SocketWriter(TransportErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }
}
