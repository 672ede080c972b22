package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Library internal: a call with its pending futures (e) and its failure listener (t). */
public class CallWithFutures {
    public final Set e = new LinkedHashSet();
    public CallFailureListener t;
}
