package unnamed;

/** One opening period of a place: when it opens and when it closes (null: open for good). */
public final class Period {
    public final OpeningPoint open;
    public final OpeningPoint close;

    public Period(OpeningPoint open, OpeningPoint close) {
        this.open = open;
        this.close = close;
    }
}
