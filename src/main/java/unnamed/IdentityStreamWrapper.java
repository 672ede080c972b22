/*
 * A StreamProvider that adds no layer. Both open methods return the channel they are given, and
 * describe reports "identity". The private constructor leaves INSTANCE as the one shared object.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public final class IdentityStreamWrapper implements StreamProvider {
    public static final IdentityStreamWrapper INSTANCE = new IdentityStreamWrapper();

    private IdentityStreamWrapper() {}

    @Override // unnamed.StreamProvider
    public final InputStream openInputStream(InputChannel inputChannel) {
        // Returns the same object, so closing the stream closes the channel.
        return inputChannel;
    }

    @Override // unnamed.StreamProvider
    public final OutputStream openOutputStream(OutputChannel outputChannel) {
        return outputChannel;
    }

    @Override // unnamed.StreamProvider
    public final String describe() {
        return "identity";
    }
}
