package unnamed;

import java.util.List;

/** What a Places text search answered: the places, the next page token and their attributions. */
public final class SearchByTextResult {
    public final List places;
    public final String nextPageToken;
    public final int resultCount;
    public final List attributions;
    public final Object metadata;

    public SearchByTextResult(List places, String nextPageToken, int resultCount, List attributions, Object metadata) {
        this.places = places;
        this.nextPageToken = nextPageToken;
        this.resultCount = resultCount;
        this.attributions = attributions;
        this.metadata = metadata;
    }
}
