package unnamed;

/** Makes the Places client's usage events. */
public final class EventFactory {
    private EventFactory() {
    }

    /** A usage event builder for the client, with its request code, origin and reporting part set. */
    public static EventBuilder createEvent(ClientProfile clientProfile, int crCode, EventOrigin origin, EventSource source) {
        EventBuilder builder = EventMessage.newBuilder();
        builder.copyOnWrite();
        ((EventMessage) builder.instance).setClient(clientProfile, crCode, origin, source);
        return builder;
    }
}
