/*
 * Subclasses implement createRequest; createRequestFor throws NullPointerException unless
 * overridden.
 */
package unnamed;

import java.net.URI;

public abstract class UriRequestHandler {
  public abstract AddressResolver createRequest(URI xhrRequestUri, NameResolverArgs builder);

  public AddressResolver createRequestFor(TargetUri request, NameResolverArgs encoding) {
    throw null;
  }
}
