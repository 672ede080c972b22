/*
 * One object with loosely typed fields that serves two roles. As a builder, build assembles a
 * RegistrationToken and reports missing required fields. As a task queue, drainQueue hands queued
 * tasks to a scheduled executor and scheduleDrain retries five seconds later. The same fields are
 * cast to different types in each role, so using an instance in the other role throws
 * ClassCastException.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingTaskQueue {
   public int registrationStatus;
   public Object executor;
   public Serializable appId;
   public Serializable fcmToken;
   public Serializable pendingQueue;
   public Serializable draining;
   public Object retryListener;

   public RegistrationToken build() {
      // missing collects the names of absent fields. For example, registrationStatus 0 with
      // draining null gives " registrationStatus expiresInSecs"; that text is logged and null is
      // returned.
      String missing = "";
      if (this.registrationStatus == 0) {
         missing = " registrationStatus";
      }

      // In the builder role, draining holds the expiry seconds. A value that is not a Long throws
      // ClassCastException here.
      if ((Long) this.draining == null) {
         missing = missing + " expiresInSecs";
      }

      if ((Long) this.retryListener == null) {
         missing = missing + " tokenCreationEpochInSecs";
      }

      if (!missing.isEmpty()) {
         Diagnostics.log("Missing required properties:" + missing);
         return null;
      } else {
         // The other fields may be null; only the three checked above are required.
         return new RegistrationToken((String) this.executor, this.registrationStatus, (String) this.appId,
          (String) this.fcmToken, (Long) this.draining, (Long) this.retryListener, (String) this.pendingQueue);
      }
   }

   public void drainQueue() {
      ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue)this.pendingQueue;
      this.registrationStatus = 0;

      while(true) {
         QueuedTask runnable = (QueuedTask)queue.poll();
         if (runnable == null) {
            AtomicBoolean flag = (AtomicBoolean)this.draining;
            flag.set(false);
            // A task added by another thread after the last poll but before the flag reset would
            // otherwise sit unscheduled. compareAndSet lets only one thread win and schedule the
            // next drain.
            if (!queue.isEmpty() && flag.compareAndSet(false, true)) {
                 this.scheduleDrain();
            }

            return;
         }

         // attempts counts every hand-off to the executor, including ones the executor rejects.
         ++runnable.attempts;

         try {
            ((ScheduledExecutorService)this.executor).execute(runnable);
         } catch (RejectedExecutionException e) {
            // A rejected task is notified and the loop moves on, so one rejection does not stop
            // the drain.
            runnable.onRejected();
         }
      }
   }

   public void scheduleDrain() {
      // Schedules a ReverseGeocodeTask, built from retryListener as a MapHelper and this queue, to
      // run five seconds later.
      try {
         ((ScheduledExecutorService)this.executor).schedule(
                 new ReverseGeocodeTask(
                          (MapHelper)this.retryListener,
                          this),
                 5L, TimeUnit.SECONDS);
      } catch (RejectedExecutionException e) {
         // If the executor refuses even the delayed drain, every queued task is polled and
         // rejected, so none stays in the queue.
         while(true) {
            QueuedTask runnable = (QueuedTask)((ConcurrentLinkedQueue)this.pendingQueue).poll();
            if (runnable == null) {
               return;
            }

            runnable.onRejected();
         }
      }

   }
}
