package unnamed;

/** Builder of one product of a details query (id and type). */
public final class ProductQueryBuilder {
    public String productId;
    public String productType;
}
