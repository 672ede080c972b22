package unnamed;

import java.util.regex.Matcher;

/**
 * What the search screen does with a query a pattern matched; true ends the search. Kind 1: the
 * query is a number still being typed, so there is nothing to show yet.
 */
public class MatchAction {
    public final int kind;

    public MatchAction(int kind) {
        this.kind = kind;
    }

    public boolean apply(nz.co.lanmefen.topo.search.SearchActivity_ activity, Matcher matcher) {
        activity.showResults(new java.util.ArrayList<>());
        return true;
    }
}
