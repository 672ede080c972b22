/*
 * Suspend state for EmitCollector.emit: it keeps the saved collector, value, label and last result
 * so that emit can resume where it stopped.
 */
package unnamed;

public final class CollectContinuation extends Continuation2 {

    public EmitCollector savedCollector;

    public Object result;

    public int label;

    public Object savedValue;

    public final EmitCollector owner;

    public CollectContinuation(EmitCollector owner, JobContext jobContext) {
        super(jobContext);
        this.owner = owner;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with itself as the continuation and a null value argument.
        return this.owner.emit(null, this);
    }
}
