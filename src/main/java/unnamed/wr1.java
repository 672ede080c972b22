package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Library internal: a call with its pending futures (e) and its failure listener (t). */
public class wr1 {
    public final Set e = new LinkedHashSet();
    public z12 t;
}
