package unnamed;

/**
 * Something that writes into the crash reporter's log once it is attached to it.
 */
public interface LogListener {
    void attach(CrashReporter reporter);
}
