/*
 * Forwards each emitted value to a callback. It passes the callback's suspension marker through
 * unchanged and otherwise returns the unit value, so the caller can tell whether the callback
 * suspended.
 */
package unnamed;

public final class SuspendEmitter implements ValueCollector {
    public final SuspendCallback callback;

    public SuspendEmitter(CollectCallback collectCallback) {
        this.callback = collectCallback;
    }

    @Override
    public final Object emit(Object obj, JobContext jobContext) {
        Object resume = this.callback.resume(jobContext, obj);
        return resume == CoroutineState.COROUTINE_SUSPENDED ? resume : UnitValue.INSTANCE;
    }
}
