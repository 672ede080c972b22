package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The stream a message is read from; a StreamProvider may wrap it (for example to decompress). */
public class InputChannel extends FilterInputStream {
    public InputChannel(InputStream in) {
        super(in);
    }
}
