/*
 * Fields are filled in by the caller, then build copies places, token, mapper, attributions and
 * metadata into an immutable SearchResponse. The mode and origin fields do not go into the
 * response, and build does not check for nulls.
 */
package unnamed;

import java.util.List;

/** Builds the answer of a Places text search for the caller. */
public final class SearchResponseBuilder {
    public List places;
    public int mode;
    public int origin;
    public PageTokenMapper tokenMapper;
    public String nextPageToken;
    public List attributions;
    public Object metadata;

    public SearchResponse build() {
        return new SearchResponse(places, nextPageToken, tokenMapper, attributions, metadata);
    }

    /** The answer of a Places text search. */
    public static final class SearchResponse {
        public final List places;
        public final String nextPageToken;
        public final PageTokenMapper tokenMapper;
        public final List attributions;
        public final Object metadata;

        /**
         * Package-private, so SearchResponseBuilder.build is the way callers in other packages get
         * one.
         */
        SearchResponse(List places, String nextPageToken, PageTokenMapper tokenMapper, List attributions, Object metadata) {
            this.places = places;
            this.nextPageToken = nextPageToken;
            this.tokenMapper = tokenMapper;
            this.attributions = attributions;
            this.metadata = metadata;
        }
    }
}
