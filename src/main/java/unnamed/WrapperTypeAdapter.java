/*
 * Reads and writes JsonWrapper values: b calls V() and returns null when a0() reports 9, otherwise
 * wraps Y(); c passes the wrapper to N.
 */
package unnamed;

import java.io.IOException;

public class WrapperTypeAdapter extends j11 {

    @Override
    public final Object b(t60 jsonReader) {
        if (jsonReader.a0() == 9) {
            jsonReader.V();
            return null;
        } else {
            return new JsonWrapper(jsonReader.Y());
        }
    }

    @Override
    public final void c(w60 jsonWriter, Object obj) throws IOException {
        jsonWriter.N((JsonWrapper) obj);
    }
}
