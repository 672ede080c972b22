package unnamed;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader reader) {
        // token 9 marks a JSON null
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        String value = reader.nextString();
        try {
            // Validation runs before BigInteger parses. Either failure becomes a
            // JsonSyntaxException naming the JSON path.
            NumberValidator.validate(value);
            return new BigInteger(value);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException("Failed parsing '" + value + "' as BigInteger; at path " + reader.getPath(true), e);
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        BigInteger bigInteger = (BigInteger) value;
        // The value is written as a JSON number, not a string.
        out.value(bigInteger);
    }
}
