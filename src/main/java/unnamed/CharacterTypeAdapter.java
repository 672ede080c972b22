package unnamed;

import java.io.IOException;

/**
 * Stores a Character as a one-character JSON string and null as JSON null.
 */
public class CharacterTypeAdapter extends TypeAdapter {
    @Override
    public final void write(final JsonWriter jsonWriter, final Object value) throws IOException {
        final Character character = (Character) value;
        String s;
        if (character == null) {
            s = null;
        }
        else {
            s = String.valueOf(character);
        }
        jsonWriter.value(s);
    }

    @Override
    public final Object read(final JsonReader jsonReader) {
        // 9 marks a JSON null token
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        final String value = jsonReader.nextString();
        // Strings of any other length, including empty ones, throw with the reader's path.
        if (value.length() == 1) {
            return value.charAt(0);
        }
        final StringBuilder sb = new StringBuilder("Expecting character, got: ");
        sb.append(value);
        sb.append("; at ");
        sb.append(jsonReader.getPath(true));
        throw new JsonParseException(sb.toString());
    }
}
