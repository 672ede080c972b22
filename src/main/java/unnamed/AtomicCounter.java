/*
 * Counts events with an AtomicLong, so several threads can increment it without a lock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicCounter implements EventCounter {
   public final AtomicLong count = new AtomicLong();

   @Override
   public final void increment() {
      this.count.getAndAdd(1L);
   }
}
