package unnamed;

/** The crash reporting component (a plain stand-in for Crashlytics): it holds its core. */
public final class CrashReporter {
    public final CrashCore core = new CrashCore();
}
