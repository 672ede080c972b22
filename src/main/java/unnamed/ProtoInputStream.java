package unnamed;

import java.io.InputStream;

/** A message written to a stream, as the stream of its serialized bytes. */
public abstract class ProtoInputStream extends InputStream {
}
