package unnamed;

import java.util.List;

/** A Places text search: the place fields wanted and the price levels to keep. */
public final class SearchByTextRequest {
    public final String textQuery;
    public final List placeFields;
    public final List priceLevels;

    public SearchByTextRequest(String textQuery, List placeFields, List priceLevels) {
        this.textQuery = textQuery;
        this.placeFields = placeFields;
        this.priceLevels = priceLevels;
    }
}
