/*
 * Wraps a TaskEvent and sets its scalar fields; each setter calls copyOnWrite first and only then
 * writes through instance, so the write lands on whatever instance that call leaves.
 */
package unnamed;

/** Builder of a TaskEvent. */
public final class TaskEventBuilder extends AbstractNodeWrapper {
    public TaskEventBuilder(GeneratedMessage message) {
        super(message);
    }

    public final void setEventKind(int value) {
        copyOnWrite();
        ((TaskEvent) instance).setEventKind(value);
    }

    public final void setStatus(int value) {
        copyOnWrite();
        ((TaskEvent) instance).setStatus(value);
    }

    public final void setLatency(int value) {
        copyOnWrite();
        ((TaskEvent) instance).setLatency(value);
    }
}
