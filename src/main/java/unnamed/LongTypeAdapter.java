/*
 * Gson adapter that maps JSON numbers to Long and back, passing JSON null through as null.
 */
package unnamed;

import java.io.IOException;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class LongTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // 9 is the null token
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // A number that cannot be read as a long is rethrown as JsonParseException instead of
        // NumberFormatException.
        try {
            return jsonReader.nextLong();
        } catch (NumberFormatException e) {
            throw new JsonParseException(e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            // Any Number is written through longValue, so a Double of 2.9 is emitted as 2.
            jsonWriter.value(number.longValue());
        }
    }
}
