package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public interface StreamProvider {
    InputStream openInputStream(StreamSource source) ;
    OutputStream openOutputStream(StreamTarget target);
    String describe();
}
