/*
 * On finalization, calls BasePendingResult.zal with the held result's f field before the normal
 * Object finalization runs.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultReleaser {
    public final BasePendingResult result;

    public PendingResultReleaser(BasePendingResult result) {
        this.result = result;
    }

    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.zal(this.result.f);
        super.finalize();
    }
}
