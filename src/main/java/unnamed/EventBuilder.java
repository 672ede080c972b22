/*
 * Sets the event type, common params and API key on the wrapped EventMessage; each setter calls
 * copyOnWrite before it casts instance and writes to it.
 */
package unnamed;

/** Builder of an EventMessage. */
public final class EventBuilder extends AbstractNodeWrapper {
    public EventBuilder(GeneratedMessage message) {
        super(message);
    }

    public final void setEventType(int value) {
        copyOnWrite();
        ((EventMessage) instance).setEventType(value);
    }

    public final void setCommonParams(CommonParams value) {
        copyOnWrite();
        ((EventMessage) instance).setCommonParams(value);
    }

    public final void setApiKey(String value) {
        copyOnWrite();
        ((EventMessage) instance).setApiKey(value);
    }
}
