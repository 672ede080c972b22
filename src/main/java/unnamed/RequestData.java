package unnamed;

/** The body of an upload request: its bytes and content type. */
public final class RequestData {
    public final byte[] bytes;
    public final String contentType;

    public RequestData(byte[] bytes, String contentType) {
        this.bytes = bytes;
        this.contentType = contentType;
    }
}
