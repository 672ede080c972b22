package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What is known about a retried call for its status details: the codes its attempts closed with. */
public final class StreamInsight {
    public final List<String> closedCodes = Collections.synchronizedList(new ArrayList<>());
}
