package unnamed;

import java.net.URI;

public abstract class UriRequestHandler {
  public abstract p52 createRequest(URI xhrRequestUri, ns0 builder);

  /**
   * The base version always throws NullPointerException, so subclasses that support it must
   * override.
   */
  public p52 createRequestFor(p62 request, ns0 encoding) {
    throw null;
  }
}
