package unnamed;

import java.util.Map;

/** Told that an upload or call failed: a message, a code, the cause, the body and the headers. */
public interface Interruptible {
    void reportFailure(String message, int code, Throwable cause, byte[] body, Map headers);
}
