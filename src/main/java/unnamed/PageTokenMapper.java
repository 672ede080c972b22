package unnamed;

/** Fetches the next page of a Places search from its page token (kind picks the request). */
public final class PageTokenMapper {
    public final int kind;

    public PageTokenMapper(int kind) {
        this.kind = kind;
    }
}
