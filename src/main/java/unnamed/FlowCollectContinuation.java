/*
 * Resumption object for fx.collect. invokeSuspend saves the result, sets label's sign bit and
 * calls collect again on the stored flow with itself, so collect continues from the state held in
 * this object's fields.
 */
package unnamed;

public final class FlowCollectContinuation extends li {
    public Object result;
    public int label;
    public fx currentFlow;
    public vw collector;
    public Throwable exception;
    public long startTime;
    public final fx flow;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect((vw)null, this);
    }

    public FlowCollectContinuation(fx flow, ki completion) {
        super(completion);
        this.flow = flow;
    }
}
