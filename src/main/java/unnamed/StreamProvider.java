/*
 * Contract for opening input and output streams over channels and describing the provider.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public interface StreamProvider {
    InputStream openInputStream(InputChannel source) ;
    OutputStream openOutputStream(OutputChannel target);
    String describe();
}
