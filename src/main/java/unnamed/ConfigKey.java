package unnamed;

/** A key of a call option: its name and the value it has when none is set; keys match by identity. */
public final class ConfigKey {
    public final String name;
    public final Object defaultValue;

    /** kind picks the role of a merged class; keys are made with 0. */
    public ConfigKey(String name, Object defaultValue, int kind) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        return name;
    }
}
