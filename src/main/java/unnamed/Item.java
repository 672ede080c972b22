package unnamed;

/** A product a details query asked for but the store did not return (its id). */
public final class Item {
    public final String id;

    public Item(String id) {
        this.id = id;
    }
}
