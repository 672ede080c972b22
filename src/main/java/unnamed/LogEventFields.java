/*
 * Holds log event field definitions; only CAUSE, typed Throwable, is reachable through a field,
 * while the static block constructs the remaining LogField and SettingKey instances when the class
 * initializes.
 */
package unnamed;

public abstract class LogEventFields {
    public static final LogField CAUSE = new LogField("cause", Throwable.class, false, false);

    static {
        new LogField("ratelimit_count", Integer.class, false, false);
        new LogField("sampling_count", Integer.class, false, false);
        new LogField("ratelimit_period", Preconditions2.class, false, false);
        new LogField("skipped", Integer.class, false, false);
        new SettingKey("group_by", Object.class, true, true);
        new LogField("forced", Boolean.class, false, false);
        new SettingKey("tags", CoroutineUtils.class, false, true);
        new LogField("stack_size", hd1.class, false, false);
    }
}
