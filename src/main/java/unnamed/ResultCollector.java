package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Library internal: what ResultHandOff results are handed to. */
public class ResultCollector {
    public final List results = new ArrayList();
}
