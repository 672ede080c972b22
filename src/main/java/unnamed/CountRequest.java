package unnamed;

import java.util.List;

/** A Places list request to report: its entries and its failure, if any. */
public final class CountRequest {
    public final List entries;
    public final ErrorDetail errorDetail;

    public CountRequest(List entries, ErrorDetail errorDetail) {
        this.entries = entries;
        this.errorDetail = errorDetail;
    }
}
