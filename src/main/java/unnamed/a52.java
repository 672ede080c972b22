package unnamed;

/** A call's trailing metadata (library internal). */
public final class a52 {
    public a52() {
    }
}
