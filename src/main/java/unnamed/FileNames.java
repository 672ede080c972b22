package unnamed;

/**
 * Names of the crash report event files: "event" and a 10-digit counter, so sorting by this
 * prefix sorts the events by counter.
 */
public final class FileNames {
    public static final int PREFIX_LENGTH = 15;

    private FileNames() {
    }
}
