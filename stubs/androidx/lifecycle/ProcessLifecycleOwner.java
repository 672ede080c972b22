// Stand-in for androidx.lifecycle:lifecycle-process's ProcessLifecycleOwner, whose counters and
// flags the recovered code reads directly (SwitchedRunnable kind 18, its delayed pause/stop check),
// under these names, which the served library keeps private.
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    /** The one owner of the process. */
    public static final ProcessLifecycleOwner i = new ProcessLifecycleOwner();
    /** Activities started. */
    public int a;
    /** Activities resumed. */
    public int b;
    /** Pause was sent. */
    public boolean c = true;
    /** Stop was sent. */
    public boolean d = true;
    public final LifecycleRegistry f = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}
