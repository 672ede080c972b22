package unnamed;

/** One product of a purchase flow: its details (first) and the offer token (second) of the builder. */
public final class ProductParams {
    public final Record details;
    public final String offerToken;

    public ProductParams(AreaRepository builder) {
        this.details = (Record) builder.first;
        this.offerToken = (String) builder.second;
    }
}
