/*
 * Gson adapter that turns a Locale into its underscore-joined string and back, keeping JSON null
 * as null in both directions.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class LocaleTypeAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String s = reader.nextString();
        String country = null;
        String variant = null;
        // Splitting on underscores uses at most three parts. "en_NZ" gives language en and country
        // NZ, "en" gives a language-only Locale, and an empty string gives language "". Repeated
        // underscores count as one separator, so "de__POSIX" yields country POSIX, and tokens
        // after the third are ignored.
        StringTokenizer tokenizer = new StringTokenizer(s, "_");
        String language = tokenizer.hasMoreElements() ? tokenizer.nextToken() : "";
        country = tokenizer.hasMoreElements() ? tokenizer.nextToken() : null;
        variant = tokenizer.hasMoreElements() ? tokenizer.nextToken() : null;
        if (country == null && variant == null) {
            return new Locale(language);
        } else if (variant == null) {
            return new Locale(language, country);
        } else {
            return new Locale(language, country, variant);
        }
    }

    @Override
    public final void write(JsonWriter writer, Object object) throws IOException {
        Locale value = (Locale) object;
        // Locale.toString joins the parts with underscores, e.g. "en_NZ", which read parses back.
        String string = value == null ? null : value.toString();
        writer.value(string);
    }
}
