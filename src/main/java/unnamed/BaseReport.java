package unnamed;

/** A crash report as the crash reporter uploads it (CrashlyticsReport is the one kind). */
public abstract class BaseReport {
}
