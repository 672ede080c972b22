package unnamed;

import com.google.android.gms.common.zzy;

/** Runs a {@link TaskCallable} as a {@link zzy}, reporting any exception it throws. */
public final class TaskRunnable2 extends zzy {

  public final TaskCallable callable;

  public TaskRunnable2(TaskCallable c) {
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
