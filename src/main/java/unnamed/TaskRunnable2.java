package unnamed;

import com.google.android.gms.common.zzy;

import java.util.concurrent.Callable;

/** Runs a {@link Callable} as a {@link zzy}, reporting any exception it throws. */
public final class TaskRunnable2 extends zzy {

  public final Callable callable;

  public TaskRunnable2(Callable c) {
    super(false, 1, null, null);
    callable = c;
  }

  @Override
  public final void a() {
    try {
      callable.call();
    } catch (Exception e) {
      ErrorReporter.report(e);
    }
  }
}
