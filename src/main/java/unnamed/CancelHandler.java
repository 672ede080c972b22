package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A cancellation handler chosen by kind. Kind 1: when the waiting coroutine is cancelled, the
 * task's cancellation token is cancelled too.
 */
public final class CancelHandler implements Function1<Throwable, Unit> {
    public final int kind;
    public final Object target;

    public CancelHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Throwable cause) {
        switch (this.kind) {
            case 1:
                ((CancellationTokenSource) this.target).cancel();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
