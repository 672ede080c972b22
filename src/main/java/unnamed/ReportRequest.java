package unnamed;

import java.util.List;

/** A Places request to report: the place fields it asked for and its failure, if any. */
public final class ReportRequest {
    public final List placeNames;
    public final ErrorDetail errorDetail;

    public ReportRequest(List placeNames, ErrorDetail errorDetail) {
        this.placeNames = placeNames;
        this.errorDetail = errorDetail;
    }
}
