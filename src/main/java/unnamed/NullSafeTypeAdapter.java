/*
 * Adds null handling around another ValueAdapter. A null object is written as a null token, and a
 * null token is read back as null. Every other value goes to the delegate in both directions.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class NullSafeTypeAdapter extends ValueAdapter {
    public final ValueAdapter delegate;

    public NullSafeTypeAdapter(ValueAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void write(TokenWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.writeNull();
        } else {
            this.delegate.write(writer, obj);
        }
    }

    @Override
    public final Object read(TokenReader reader) throws MalformedURLException, UnknownHostException, ParseFailure {
        // token 9 is a null value
        if (reader.peekToken() != 9) {
            return this.delegate.read(reader);
        }
        // Consumes the null token so the reader has moved past it before null is returned.
        reader.consumeNull();
        return null;
    }

    @Override
    public final String toString() {
        return "NullSafeTypeAdapter[" + this.delegate + "]";
    }
}
