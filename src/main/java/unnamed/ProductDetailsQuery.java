package unnamed;

import java.util.List;

/** A product details query: the products (ProductQuery) held by its builder scope (kind 22). */
public final class ProductDetailsQuery {
    public final List products;

    public ProductDetailsQuery(ActivityScope builder) {
        this.products = (List) builder.value;
    }
}
