/*
 * A linked node for a waiting thread. It records the thread that creates it, except the SENTINEL
 * node.
 */
package unnamed;

public final class WaiterNode {
    public static final WaiterNode SENTINEL = new WaiterNode(0);
    public volatile Thread waiterThread;
    public volatile WaiterNode next;

    public WaiterNode() {
        // Records the creating thread.
        waiterThread = Thread.currentThread();
    }

    /**
     * The int is ignored; it creates a node with no thread, as SENTINEL uses.
     */
    public WaiterNode(int i) {
    }
}
