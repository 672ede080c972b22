package unnamed;

/** The answer to an HTTPS GET: status code and body text. */
public final class GetResponse {
    public final int code;
    public final Object body;
    public final int kind;

    public GetResponse(int code, Object body, int kind) {
        this.code = code;
        this.body = body;
        this.kind = kind;
    }
}
