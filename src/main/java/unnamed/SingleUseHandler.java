/*
 * Tracks one claim in an AtomicReference. a returns false while a claim is held and otherwise
 * claims by storing q40.b; b releases the claim and returns ng.b.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleUseHandler extends j0 {
    public final AtomicReference<Object> token;

    public SingleUseHandler() {
        this.token = new AtomicReference<>(null);
    }

    @Override
    public final boolean a(i0 data) {
        if (token.get() != null) {
            return false;
        }
        token.set(q40.b);
        return true;
    }

    @Override
    public final ki[] b(i0 data) {
        token.set(null);
        return ng.b;
    }
}
