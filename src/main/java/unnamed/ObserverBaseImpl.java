/*
 * AbstractNodeWrapper subclass that only hands its upstream source to the superclass.
 */
package unnamed;

public final class ObserverBaseImpl extends AbstractNodeWrapper {
    public ObserverBaseImpl(final ObservableSource upstream) {
        super(upstream);
    }
}
