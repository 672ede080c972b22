/*
 * Runnable that calls a static MaxAdViewImpl method on a stored ad view, picking the method by a
 * kind fixed at construction.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class AdViewTask implements java.lang.Runnable {
    public final MaxAdViewImpl target;
    public final int kind;

    public AdViewTask(MaxAdViewImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 0 selects k; any other value runs o.
        switch (this.kind) {
            case 0: {
                MaxAdViewImpl.k(this.target);
                break;
            }
            default: {
                MaxAdViewImpl.o(this.target);
                break;
            }
        }
    }
}
