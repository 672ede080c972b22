/*
 * Task run against a SharedSink that moves bytes from its shared buffer into the underlying sink.
 * Mode 0 emits only complete segments and releases the pending byte count it read; any other mode
 * writes the whole buffer and flushes. Both copy under the sink's lock, clear their scheduled flag
 * there, then write outside the lock.
 */
package unnamed;

import okio.Buffer;

public final class SinkFlushTask extends BaseTask {
    /**
     * 0 selects the emit path; every other value selects the flush path.
     */
    public final int mode;
    public final SharedSink asyncSink;

    public SinkFlushTask(SharedSink sharedSink, int i) {
        super(2, sharedSink);
        this.mode = i;
        switch (i) {
            case 1:
                this.asyncSink = sharedSink;
                int i2 = Buffers.SIZE;
                break;
            default:
                this.asyncSink = sharedSink;
                int i3 = Buffers.SIZE;
                break;
        }
    }

    @Override // unnamed.BaseTask
    public final void runTask() {
        try {
            switch (this.mode) {
                case 0: {
                    // Moves only complete segments out of the shared buffer, then writes them outside the lock
                    Buffer buffer = new Buffer();
                    int i = Buffers.SIZE;
                    SharedSink sharedSink = this.asyncSink;
                    int pending;
                    synchronized (sharedSink.lock) {
                        Buffer source = sharedSink.buffer;
                        buffer.write(source, source.completeSegmentByteCount());
                        // Cleared in the same locked step as the copy, so the flag and the buffer
                        // contents change together for any thread holding the lock.
                        sharedSink.emitScheduled = false;
                        // Snapshot taken with the copy; bytes counted after this point stay
                        // pending after the subtraction below.
                        pending = sharedSink.pendingByteCount;
                    }
                    SharedSink target = this.asyncSink;
                    // Written outside the lock, so other threads can use the shared buffer during
                    // sink I/O.
                    target.sink.write(buffer, buffer.size());
                    synchronized (target.lock) {
                        target.pendingByteCount -= pending;
                        return;
                    }
                }
                default: {
                    Buffer buffer = new Buffer();
                    int i = Buffers.SIZE;
                    SharedSink sharedSink = this.asyncSink;
                    synchronized (sharedSink.lock) {
                        Buffer source = sharedSink.buffer;
                        buffer.write(source, source.size());
                        sharedSink.flushScheduled = false;
                    }
                    SharedSink target = this.asyncSink;
                    target.sink.write(buffer, buffer.size());
                    // Unlike the emit path, this path flushes the sink and leaves pendingByteCount
                    // unchanged.
                    target.sink.flush();
                    return;
                }
            }
        } catch (Throwable th) {
            // Any failure, including a checked IOException from the sink, is rethrown unchanged.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
