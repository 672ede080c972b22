/*
 * Only forwards the descriptor to the AbstractNodeWrapper constructor.
 */
package unnamed;

public final class ServiceWrapper extends AbstractNodeWrapper {

  public ServiceWrapper(GeneratedMessage descriptor) {
    super(descriptor);
  }

}
