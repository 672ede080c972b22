/*
 * Runnable future that holds one interruptible task wrapping a Callable, runs it at most once, and
 * drops it once done or run.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class CallableFutureTask extends TrustedFluentFuture implements RunnableFuture {
  public volatile InterruptibleRunnable task;

  public CallableFutureTask(Callable callable) {
    this.task = new CallableInterruptibleTask(this, callable);
  }

  /**
   * On interrupting cancellation the live task is interrupted first, then cleared, so any later
   * run() finds null and does nothing.
   */
  @Override public final void afterDone() {
    if (wasInterrupted()) {
      final InterruptibleRunnable localTask = task;
      if (localTask != null) {
        localTask.interruptTask();
      }
    }
    this.task = null;
  }

  /**
   * While the task is still held, it is included in the pending description.
   */
  @Override public final String pendingToString() {
    InterruptibleRunnable localTask = task;
    if (localTask != null) {
      return "task=[" + localTask + "]";
    }
    return super.pendingToString();
  }

  @Override public final void run() {
    InterruptibleRunnable localTask = task;
    if (localTask != null) {
      localTask.run();
    }
    this.task = null;
  }

  public CallableFutureTask() {}
}
