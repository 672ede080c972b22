package unnamed;

/** A key of a call option; keys match by identity, so neither its name nor its default is kept. */
public final class ConfigKey {

    /** kind picks the role of a merged class; keys are made with 0. */
    public ConfigKey(String name, Object defaultValue, int kind) {
    }
}
