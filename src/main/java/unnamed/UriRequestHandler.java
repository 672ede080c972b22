package unnamed;

import java.net.URI;

public abstract class UriRequestHandler {
  public abstract AddressResolver createRequest(URI xhrRequestUri, ns0 builder);

  /**
   * The base version always throws NullPointerException, so subclasses that support it must
   * override.
   */
  public AddressResolver createRequestFor(p62 request, ns0 encoding) {
    throw null;
  }
}
