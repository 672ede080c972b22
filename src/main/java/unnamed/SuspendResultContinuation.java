/*
 * Continuation that keeps slots for a task, input, progress and output alongside its owning
 * SuspendTask. On resume it records the result, sets the top bit of suspendFlags and re-enters
 * SuspendTask.execute for the owner, passing itself.
 */
package unnamed;

    public final class SuspendResultContinuation extends Continuation2 {
        public SuspendTask task;
        public TaskInput input;
        public TaskProgress progress;
        public TaskOutput output;
        public Object result;
        public final SuspendTask owner;
        public int suspendFlags;

        public SuspendResultContinuation(SuspendTask suspendTask, JobContext jobContext) {
            super(jobContext);
            this.owner = suspendTask;
        }

        @Override // unnamed.Continuation2
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.suspendFlags |= Integer.MIN_VALUE;
            return SuspendTask.execute(this.owner, null, this);
        }
    }
