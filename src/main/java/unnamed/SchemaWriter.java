package unnamed;

import java.io.IOException;

/** Writes a message of one type field by field through a MultiTypeDelegate writer. */
public interface SchemaWriter {
    void writeTo(Object message, MultiTypeDelegate writer) throws IOException;
}
