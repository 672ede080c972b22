/*
 * Gson adapter that maps a Character to a one-character JSON string and back, using JSON null on
 * both sides for a null value.
 */
package unnamed;

import java.io.IOException;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class CharacterTypeAdapter extends TypeAdapter {
    @Override
    public final void write(final JsonWriter jsonWriter, final Object value) throws IOException {
        final Character character = (Character) value;
        String s;
        // JsonWriter.value with a null String emits the JSON null literal, not an empty string.
        if (character == null) {
            s = null;
        }
        else {
            s = String.valueOf(character);
        }
        jsonWriter.value(s);
    }

    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        // 9 marks a JSON null token
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // nextString also accepts a number token, so a JSON 7 reads as '7'.
        final String value = jsonReader.nextString();
        // Only a string of length exactly one is accepted. "ab" or "" fails with a message such as
        // "Expecting character, got: ab; at $.x", where the path comes from getPreviousPath.
        if (value.length() == 1) {
            return value.charAt(0);
        }
        final StringBuilder sb = new StringBuilder("Expecting character, got: ");
        sb.append(value);
        sb.append("; at ");
        sb.append(jsonReader.getPreviousPath());
        throw new JsonParseException(sb.toString());
    }
}
