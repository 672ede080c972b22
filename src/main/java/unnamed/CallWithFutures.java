package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Library internal: a call with its pending futures and its failure listener. */
public class CallWithFutures {
    public final Set pendingFutures = new LinkedHashSet();
    public CallFailureListener failureListener;
}
