package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Stream helpers of the call machinery. */
public final class StreamUtil {
    public static final Logger LOGGER = Logger.getLogger(StreamUtil.class.getName());

    private StreamUtil() {
    }

    /** Closes the stream; a failure is only logged. */
    public static void closeQuietly(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "exception caught in closeQuietly", e);
        }
    }
}
