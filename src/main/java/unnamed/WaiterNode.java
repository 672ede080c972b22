package unnamed;

import com.google.android.gms.internal.play_billing.zzo;

public final class WaiterNode {
    public static final WaiterNode SENTINEL = new WaiterNode(0);
    public volatile Thread waiterThread;
    public volatile WaiterNode next;

    public WaiterNode() {
        zzo.f.l(this, Thread.currentThread());
    }

    public WaiterNode(int i) {
    }
}
