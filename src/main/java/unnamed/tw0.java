package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Library internal: what si2 results are handed to. */
public class tw0 {
    public final List results = new ArrayList();
}
