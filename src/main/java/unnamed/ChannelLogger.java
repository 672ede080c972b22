package unnamed;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A channel's log (grpc's ChannelLogger): level 1 debug, 2 info, 3 warning, 4 error. A message
 * with arguments is formatted with MessageFormat ({0}, {1}, ...). Messages go to
 * java.util.logging under the channel's id.
 */
public class ChannelLogger {
    private static final Logger LOGGER = Logger.getLogger(ChannelLogger.class.getName());

    public final String logId;

    public ChannelLogger(String logId) {
        this.logId = logId;
    }

    public static Level toLevel(int level) {
        switch (level) {
            case 4:
                return Level.SEVERE;
            case 3:
                return Level.WARNING;
            case 2:
                return Level.INFO;
            default:
                return Level.FINE;
        }
    }

    public void log(int level, String message) {
        Level julLevel = toLevel(level);
        if (LOGGER.isLoggable(julLevel)) {
            LOGGER.log(julLevel, "[" + logId + "] " + message);
        }
    }

    public void log(int level, String template, Object... args) {
        Level julLevel = toLevel(level);
        if (LOGGER.isLoggable(julLevel)) {
            log(level, MessageFormat.format(template, args));
        }
    }
}
