/*
 * Gson adapter that reads JSON booleans, booleans written as strings, and nulls into Boolean
 * objects, and writes Boolean values back as JSON literals or null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter {
  @Override
  public final Object read(JsonReader reader) throws IOException {
    JsonToken token = reader.peek();
    if (token == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    // Boolean.parseBoolean gives true only for "true" in any letter case, so strings such as
    // "yes", "1" or "" become false.
    if (token == JsonToken.STRING) {
      return Boolean.parseBoolean(reader.nextString());
    }
    return Boolean.valueOf(reader.nextBoolean());
  }

  @Override
  public final void write(JsonWriter writer, Object value) throws IOException {
    Boolean boolObj = (Boolean) value;
    if (boolObj == null) {
      writer.nullValue();
    } else {
      // JsonWriter.value writes any pending name and separator, then the literal.
      writer.value(boolObj.booleanValue());
    }
  }
}
