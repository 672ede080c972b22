/*
 * Executor whose behaviour depends on kind: kinds 0 and 1 post the task to a Handler, and any
 * other kind wraps it in a RunnableWrapper for another Executor. target must match the kind, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final int kind;
    public final Object target;

    public ExecutorAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                ((Handler) target).post(runnable);
                break;
            case 1:
                ((Handler) target).post(runnable);
                break;
            default:
                ((Executor) target).execute(new RunnableWrapper(runnable, 0));
                break;
        }
    }
}
