package unnamed;

import nz.co.lanmefen.topo.search.SearchActivity_;
import nz.co.lanmefen.topo.track.doc.DocTracksActivity_;

/**
 * A search typed into a screen, run in the background (a newer one cancels it by id): the DOC
 * tracks screen filters its tracks ("filter"); the search screen looks for places ("search").
 */
public final class QueryTask extends BackgroundExecutor.Task {
    public final BaseEdgeToEdgeActivity target;
    public final String query;

    public QueryTask(BaseEdgeToEdgeActivity target, String query) {
        super(target instanceof SearchActivity_ ? "search" : "filter", 0L, "");
        this.target = target;
        this.query = query;
    }

    @Override
    public void execute() {
        if (target instanceof DocTracksActivity_) {
            DocTracksActivity_.filterTracks((DocTracksActivity_) target, query);
        } else if (target instanceof SearchActivity_) {
            ((SearchActivity_) target).search(query);
        }
    }
}
