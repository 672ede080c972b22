/*
 * Wraps channels in gzip streams, inflating what is read and deflating what is written; describe
 * gives the name "gzip".
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** The "gzip" stream provider: reads and writes gzip-compressed streams. */
public final class FieldNameFormat implements StreamProvider {
    @Override
    public InputStream openInputStream(InputChannel source) {
        try {
            // The gzip stream reads the header at once, so a source that fails or is not gzip
            // fails here, rethrown unchecked.
            return new GZIPInputStream(source);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public OutputStream openOutputStream(OutputChannel target) {
        try {
            // The header is written at once; an I/O failure is rethrown as UncheckedIOException
            // because this method declares no checked exception.
            return new GZIPOutputStream(target);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String describe() {
        return "gzip";
    }
}
