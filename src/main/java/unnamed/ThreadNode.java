package unnamed;

/**
 * Linked node for a waiting thread. The no-argument constructor records the caller's thread.
 */
public final class ThreadNode
{
    /**
     * Built with the int constructor, so it holds no thread.
     */
    public static final ThreadNode NONE = new ThreadNode(0);
    public volatile ThreadNode next;
    public volatile Thread thread;

    public ThreadNode()
    {
        thread = Thread.currentThread();
    }

    // Used for the sentinel; does not record the current thread.
    public ThreadNode(int unused)
    {
    }
}
