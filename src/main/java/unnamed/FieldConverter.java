package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Turns the place fields of a request into the field names a call record lists. */
public final class FieldConverter {
    private FieldConverter() {
    }

    public static ArrayList toFieldNames(List placeFields) {
        ArrayList names = new ArrayList();
        for (Object field : placeFields) {
            names.add(String.valueOf(field));
        }
        return names;
    }
}
