package unnamed;

/** A log-site metadata key: its label, the type of its values and whether it may repeat. */
public class SettingDefinition {
    public final String name;
    public final Class type;
    public final boolean canRepeat;
    public final boolean custom;

    public SettingDefinition(String name, Class type, boolean canRepeat, boolean custom) {
        this.name = name;
        this.type = type;
        this.canRepeat = canRepeat;
        this.custom = custom;
    }
}
