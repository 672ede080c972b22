package unnamed;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter {
  @Override
  public final Object read(JsonReader reader) {
    // token codes: 9 is null, 6 is a string
    int token = reader.peek();
    if (token == 9) {
      reader.nextNull();
      return null;
    }
    // String tokens go through Boolean.parseBoolean, so any string other than "true" (ignoring
    // case) reads as false.
    if (token == 6) {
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
      // The pending name and separator are written before the raw literal.
      writer.writeDeferredName();
      writer.beforeValue();
      writer.out.write(boolObj ? "true" : "false");
    }
  }
}
