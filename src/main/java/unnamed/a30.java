package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Library internal: builders of channel trace text. */
public final class a30 {
    private a30() {
    }

    /** The description of an event about the log id. */
    public static cn0 o(String logId) {
        return new cn0(logId);
    }

    /** The first n arguments as a list. */
    public static List j(int n, Object[] args) {
        return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(args, n)));
    }

    /** Two arguments as a list. */
    public static List p(Object first, Object second) {
        return Collections.unmodifiableList(Arrays.asList(first, second));
    }
}
