package unnamed;

/** While idle: the first pick asks the balancer to connect, and every pick waits. */
public final class ConnectionRequestPicker extends Picker {
    public final PickFirstBalancer balancer;
    private final java.util.concurrent.atomic.AtomicBoolean requested = new java.util.concurrent.atomic.AtomicBoolean();

    public ConnectionRequestPicker(PickFirstBalancer balancer) {
        this.balancer = balancer;
    }

    @Override
    public PickResult pickSubchannel(Object args) {
        if (requested.compareAndSet(false, true)) {
            balancer.requestConnection();
        }
        return PickResult.EMPTY;
    }
}
