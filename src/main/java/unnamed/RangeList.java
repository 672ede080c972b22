package unnamed;

import java.util.regex.MatchResult;

/** The matches of a pattern in a text, in order. */
public interface RangeList extends Iterable<MatchResult> {
}
