package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A decoded FIT data message: its global message number and its fields by field number.
 */
public class RecordBase {
    public final int globalNumber;
    public final Map<Integer, ExtensionSet> fields = new HashMap<>();

    public RecordBase(int globalNumber) {
        this.globalNumber = globalNumber;
    }

    public final ExtensionSet getExtension(int number) {
        return fields.get(number);
    }

    /** The field's value as an Integer, or null when it is missing, invalid or not a number. */
    public final Integer getInt(int number) {
        ExtensionSet field = fields.get(number);
        if (field == null || !(field.value instanceof Long)) {
            return null;
        }
        return (int) (long) (Long) field.value;
    }
}
