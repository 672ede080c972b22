package unnamed;

/** The Places client's configuration sent with each request: its API key. */
public final class RequestConfig {
    public final String apiKey;

    public RequestConfig(String apiKey) {
        this.apiKey = apiKey;
    }
}
