package unnamed;

/** Char buffers kept for reuse by JSON writing, up to about a million chars in all. */
public final class CharArrayPool {
    public static final CharArrayPool INSTANCE = new CharArrayPool();
    public static final int MAX_TOTAL = 1024 * 1024;

    public final ObjectQueue arrays = new ObjectQueue();
    public int totalSize;

    public synchronized void release(char[] array) {
        if (totalSize + array.length < MAX_TOTAL) {
            totalSize += array.length;
            arrays.addLast(array);
        }
    }
}
