/*
 * Wraps a ThreadChecker so that invoke runs one of its two checks and returns the boolean boxed as
 * an Object; only receiver and which steer that call, and the other fields are just kept.
 */
package unnamed;

/**
 * A function reference to one of ThreadChecker's checks: which 0 is isBackgroundThread, other
 * values isBlockingThread.
 */
public final class ThreadCheckReference {
    public final int arity;
    public final ThreadChecker receiver;
    public final Class<?> owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int which;

    public ThreadCheckReference(int arity, ThreadChecker receiver, Class<?> owner, String name, String signature, int flags, int which) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.which = which;
    }

    public Object invoke() {
        // Any which other than 0, such as 1 or -1, picks isBlockingThread.
        return which == 0 ? receiver.isBackgroundThread() : receiver.isBlockingThread();
    }
}
