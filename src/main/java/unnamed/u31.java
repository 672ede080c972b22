package unnamed;

/** The uploader's parts a finished upload needs: its event database (c) and clock (g). */
public final class u31 {
    public final jo0 c;
    public final Clock g;

    public u31(jo0 c, Clock g) {
        this.c = c;
        this.g = g;
    }
}
