package unnamed;

/** The options message of an OptionsProto. */
public abstract class OptionValues extends GeneratedMessage {
}
