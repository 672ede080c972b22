package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.locationtech.jts.io.InputStreamInStream;

/**
 * A file opened as the byte source of a WKB reader; closing it closes the file.
 */
public final class FileSource extends InputStreamInStream implements Closeable {
    public final FileInputStream stream;

    public FileSource(File file) throws IOException {
        this(new FileInputStream(file));
    }

    private FileSource(FileInputStream stream) {
        super(stream);
        this.stream = stream;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
