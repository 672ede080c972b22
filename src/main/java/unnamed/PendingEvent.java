package unnamed;

/** An event waiting in a StreamObserverBase's queue. */
public final class PendingEvent {
    public final StreamObserverBase owner;
    public final Object event;

    public PendingEvent(StreamObserverBase owner, Object event) {
        this.owner = owner;
        this.event = event;
    }
}
