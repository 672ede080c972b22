package unnamed;

import java.io.FilterOutputStream;
import java.io.OutputStream;

/** The stream a message is written to; a StreamProvider may wrap it (for example to compress). */
public class OutputChannel extends FilterOutputStream {
    public OutputChannel(OutputStream out) {
        super(out);
    }
}
