/*
 * Exposes DefaultLogger.INSTANCE as LOGGER after passing it to GeoJsonParser.register with 3.
 */
package unnamed;

public abstract class LoggerHolder {
    public static final Logger LOGGER;

    static {
        DefaultLogger defaultLogger = DefaultLogger.INSTANCE;
        GeoJsonParser.register(3, defaultLogger);
        LOGGER = defaultLogger;
    }
}
