package unnamed;

/** JSON input or output that breaks the format; the message says where. */
public class JsonFormatException extends IllegalArgumentException {
    public JsonFormatException(String message) {
        super(message);
    }
}
