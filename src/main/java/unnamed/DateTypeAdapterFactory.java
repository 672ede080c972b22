/*
 * Supplies a DateTypeAdapter using AppProperties.defaultStdDateFormat when the requested raw type
 * is exactly java.util.Date, and null for every other type.
 */
package unnamed;

import java.util.Date;

public class DateTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(JsonCodec codec, TypeToken typeToken) {
        TypeAdapter adapter;
        // Identity comparison, so subclasses of Date also get null.
        if(typeToken.rawType == Date.class) {
            adapter = new DateTypeAdapter(AppProperties.defaultStdDateFormat, 0);
        }
        else {
            adapter = null;
        }

        return adapter;
    }

    @Override
    public final String toString() {
        return "";
    }
}
