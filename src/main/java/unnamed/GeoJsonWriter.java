/*
 * Serialisation is recursive: write emits an object by quoting each key and passing each value to
 * writeValue. writeValue dispatches on the value's runtime type, calling back into write for
 * nested maps and into itself for list items. Output goes straight to the Writer with no
 * indentation, and commas go only between items, never after the last one.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Writes the map that GeoJsonOptions.encode builds as JSON text: maps become objects, lists
 * arrays, TextProvider values their ready text, strings quoted, numbers and booleans plain.
 */
public final class GeoJsonWriter {

    private GeoJsonWriter() {
    }

    public static void write(Map map, Writer out) throws IOException {
        out.write('{');
        Iterator<Map.Entry> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            // Keys of any type become strings through String.valueOf, so a null key is written as
            // "null" in quotes.
            writeString(String.valueOf(entry.getKey()), out);
            out.write(':');
            writeValue(entry.getValue(), out);
            if (iterator.hasNext()) {
                out.write(',');
            }
        }
        out.write('}');
    }

    public static void writeValue(Object value, Writer out) throws IOException {
        if (value == null) {
            out.write("null");
        } else if (value instanceof TextProvider) {
            out.write(((TextProvider) value).getText());
        } else if (value instanceof Map) {
            write((Map) value, out);
        } else if (value instanceof List) {
            out.write('[');
            List list = (List) value;
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    out.write(',');
                }
                writeValue(list.get(i), out);
            }
            out.write(']');
        } else if (value instanceof Number || value instanceof Boolean) {
            out.write(String.valueOf(value));
        } else {
            writeString(String.valueOf(value), out);
        }
    }

    public static void writeString(String text, Writer out) throws IOException {
        out.write('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"':
                    out.write("\\\"");
                    break;
                case '\\':
                    out.write("\\\\");
                    break;
                case '\n':
                    out.write("\\n");
                    break;
                case '\r':
                    out.write("\\r");
                    break;
                case '\t':
                    out.write("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        out.write(String.format("\\u%04x", (int) c));
                    } else {
                        out.write(c);
                    }
            }
        }
        out.write('"');
    }
}
