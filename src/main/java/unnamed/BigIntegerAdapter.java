/*
 * Gson adapter converting JSON values to and from BigInteger, with a JSON null read as a Java
 * null.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // Reads the token as a string, so quoted and bare numbers both arrive here; a format
        // failure from NumberValidator or the BigInteger constructor becomes a JsonSyntaxException
        // naming the path.
        String value = reader.nextString();
        try {
            NumberValidator.validate(value);
            return new BigInteger(value);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException("Failed parsing '" + value + "' as BigInteger; at path " + reader.getPreviousPath(), e);
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        BigInteger bigInteger = (BigInteger) value;
        out.value(bigInteger);
    }
}
