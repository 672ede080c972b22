/*
 * A coroutine body that collects an owner's viewState LiveData as a flow and hands each value to a
 * ViewStateCollector. The variant is passed to that collector and is the only difference between
 * the two branches. invoke builds a fresh copy through create and starts it with the unit value.
 * invokeSuspend acts as a two-state machine driven by label.
 */
package unnamed;

import androidx.lifecycle.FlowLiveDataConversions;

public final class ObserveLiveDataContinuation extends SuspendBlock implements BinaryFunction {
    public int label;
    public final int variant;
    public final ViewStateOwner owner;

    public ObserveLiveDataContinuation(ViewStateOwner owner, JobContext context, int i) {
        super(2, context);
        this.variant = i;
        this.owner = owner;
    }

    /**
     * The obj argument is ignored; the copy keeps owner and variant and takes the new context.
     */
    public final JobContext create(Object obj, JobContext context) {
        switch (this.variant) {
            case 0:
                return new ObserveLiveDataContinuation(this.owner, context, 0);
            default:
                return new ObserveLiveDataContinuation(this.owner, context, 1);
        }
    }

    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.INSTANCE;
        TaskScope scope = (TaskScope) obj;
        JobContext jobContext = (JobContext) obj2;
        switch (this.variant) {
            case 0:
                return ((ObserveLiveDataContinuation) create(scope, jobContext)).invokeSuspend(unitValue);
            default:
                return ((ObserveLiveDataContinuation) create(scope, jobContext)).invokeSuspend(unitValue);
        }
    }

    public final Object invokeSuspend(Object obj) {
        Object obj2 = UnitValue.INSTANCE;
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        int i = this.variant;
        ViewStateOwner viewStateOwner = this.owner;
        switch (i) {
            case 0:
                int i2 = this.label;
                // The resumption value is checked by JsonInternal.throwIfFailed before label
                // decides what to do.
                JsonInternal.throwIfFailed(obj);
                if (i2 == 0) {
                    DataFlow collectViewState = FlowLiveDataConversions.asFlow(viewStateOwner.viewState);
                    ViewStateCollector onViewState = new ViewStateCollector(viewStateOwner, 0);
                    // label is set to 1 before collecting, so if collect suspends, the later
                    // resumption skips straight to returning the unit value instead of collecting
                    // again.
                    this.label = 1;
                    if (collectViewState.collect(onViewState, this) == suspended) {
                        return suspended;
                    }
                }
                return obj2;
            default:
                int i3 = this.label;
                JsonInternal.throwIfFailed(obj);
                if (i3 == 0) {
                    DataFlow collectViewState2 = FlowLiveDataConversions.asFlow(viewStateOwner.viewState);
                    ViewStateCollector onViewState2 = new ViewStateCollector(viewStateOwner, 1);
                    this.label = 1;
                    if (collectViewState2.collect(onViewState2, this) == suspended) {
                        return suspended;
                    }
                }
                return obj2;
        }
    }
}
