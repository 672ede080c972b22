/*
 * A JSON adapter for StringBuilder. Reading consumes token kind 9 with V and returns null, and
 * otherwise wraps the string from Y in a new StringBuilder. Writing emits the builder's text, or
 * null when it is null.
 */
package unnamed;

import java.io.IOException;

public class StringBuilderAdapter
extends j11 {

    @Override
    public final Object b(t60 jsonReader) {
        if (jsonReader.a0() == 9) {
            jsonReader.V();
            return null;
        }
        return new StringBuilder(jsonReader.Y());
    }

    @Override
    public final void c(w60 jsonWriter, Object object) throws IOException {
        StringBuilder sb = (StringBuilder)object;
        jsonWriter.P(sb == null ? null : sb.toString());
    }
}
