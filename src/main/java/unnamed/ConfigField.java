package unnamed;

/** A message ConfigMessage2 holds in its config fields. */
public abstract class ConfigField extends GeneratedMessage {
}
