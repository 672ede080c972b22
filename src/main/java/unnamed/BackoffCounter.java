package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/**
 * A shared long value (the keepalive time in nanos) that callers may double. Each caller reads a
 * BackoffState first; only a state that still matches the counter may double it (DispatchTask
 * default kind), so two callers reacting to the same event double it once.
 */
public final class BackoffCounter
{
    static final Logger logger = Logger.getLogger(BackoffCounter.class.getName());

    final AtomicLong value;

    public BackoffCounter(long initialValue)
    {
        this.value = new AtomicLong(initialValue);
    }

    public BackoffState getState()
    {
        return new BackoffState(this, value.get());
    }
}
