/*
 * Value object pairing a CountDownLatch with an optional subscriber, with equality, hashing and
 * string form computed from both fields.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class Dependency
{
    public final CountDownLatch latch;
    /**
     * Starts null and can be changed later. Because it takes part in equals and hashCode, changing
     * it after the object is placed in a hash-based collection makes the object unfindable there.
     */
    public DependencySubscriber subscriber;

    public Dependency(final CountDownLatch latch) {
        this.latch = latch;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof Dependency) {
            final Dependency dependency = (Dependency)o;
            if (this.latch.equals(dependency.latch) && java.util.Objects.equals(this.subscriber, dependency.subscriber)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.latch.hashCode();
        final DependencySubscriber subscriber = this.subscriber;
        // A null subscriber adds 0, so the result is then just the latch hash times 31.
        return hashCode * 31 + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Dependency(latch=");
        sb.append(this.latch);
        sb.append(", subscriber=");
        sb.append(this.subscriber);
        sb.append(")");
        return sb.toString();
    }
}
