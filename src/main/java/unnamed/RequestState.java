/*
 * Mutable holder used in two shapes: a request with its attempt number, or an index range with
 * line count, flags and a header array. Fields the chosen constructor leaves out stay 0 or null.
 */
package unnamed;

import okhttp3.Request;

public final class RequestState {
    public int endIndex;
    public Request request;
    public int startIndex;
    public int lineCount;
    public int flags;
    public String[] headers;
    public int attempt;

    public RequestState(Request request, int attempt) {
        this.request = request;
        this.attempt = attempt;
    }

    public RequestState(int startIndex, int endIndex, int lineCount, int flags, String[] headers) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.lineCount = lineCount;
        this.flags = flags;
        this.headers = headers;
    }
}
