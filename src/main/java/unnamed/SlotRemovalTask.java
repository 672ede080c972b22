/*
 * A handle to one queued entry in a RingBuffer. Disposing it clears the entry's slot under the
 * buffer's lock, and only if the entry is still there, then lets the buffer tidy its tail.
 */
package unnamed;

public final class SlotRemovalTask implements JobSubscription {
    public final ContinuationHolder callback;
    /**
     * Absolute position, not an array offset; it is masked into the slot array when used.
     */
    public final long index;
    public final RingBuffer queue;
    public final Object value;

    public SlotRemovalTask(RingBuffer ringBuffer, long j, Object obj, ContinuationHolder continuationHolder) {
        this.queue = ringBuffer;
        this.index = j;
        this.value = obj;
        this.callback = continuationHolder;
    }

    @Override // unnamed.JobSubscription
    public final void dispose() {
        boolean z;
        RingBuffer ringBuffer = this.queue;
        synchronized (ringBuffer) {
            // Clear this task's slot only if it is still queued at its index
            if (this.index >= ringBuffer.getHeadIndex()) {
                Object[] objArr = ringBuffer.slots;
                objArr.getClass();
                long j = this.index;
                // Masking by length minus one maps the index to a slot, for example index 10 with
                // 8 slots gives slot 2; the identity check skips a slot that has since been
                // reused.
                if (objArr[((int) j) & (objArr.length - 1)] == this) {
                    SlotArrays.setSlot(objArr, j, SlotArrays.EMPTY_SLOT);
                    z = true;
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
            if (z) {
                // Runs only after a slot was actually emptied.
                ringBuffer.cleanupTail();
            }
        }
    }
}
