/*
 * Log sink that maps its one-based integer levels onto java.util.logging levels. It passes a
 * message to the host's logger only when the system logger accepts that level. Formatted writes
 * are formatted only if loggable and then go through write.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class LevelMappingLogger extends LogSink {

	public final LogHost host;

	public LevelMappingLogger(LogHost logHost, TimeProvider timeProvider) {
		host = logHost;
		Preconditions2.checkNotNull(timeProvider, "time");
	}

	// Maps the one-based log level to a java.util.logging level.
	public static Level toLevel(int n) {
		// Level 1 gives FINEST, 2 gives FINER, and 3 and 4 give FINE. Zero, negative values and
		// anything above 4 fall to the default, FINEST.
		switch (n - 1) {
		case 0:
		default:
			return Level.FINEST;

		case 1:
			return Level.FINER;

		case 2:
		case 3:
			return Level.FINE;
		}
	}

	@Override
	public final void write(int i, String s) {
		LogHost logHost = host;
		Level level = toLevel(i);
		LogId logId = logHost.logger;
		if (LogHost.systemLogger.isLoggable(level))
			LogHost.logRecord(logId, level, s);
		if (i != 1) {
			synchronized (host.lock) {
			}
		}
	}

	@Override
	public final void writeFormatted(int i, String s, Object args[]) {
		Level level = toLevel(i);
		String s1;
		if (i != 1) {
			synchronized (host.lock) {
			}
		}
		if (LogHost.systemLogger.isLoggable(level))
			s1 = MessageFormat.format(s, args);
		else
			s1 = null;
		write(i, s1);
	}
}
