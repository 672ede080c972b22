/*
 * Adapts several unrelated operations to one FutureFunction, so each can serve as a step that maps
 * an input to a ListenableFuture. The int kind chosen at construction selects the branch in apply,
 * and source holds the object that branch casts and calls. The input obj is cast to whatever type
 * that branch expects. Any throwable raised inside a branch, checked or not, leaves apply
 * unchanged through rethrow, so callers see the original exception rather than a wrapper.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzafc;
import com.google.android.gms.internal.measurement.zzmk;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.internal.measurement.zzqt;
import com.google.android.gms.internal.measurement.zzqv;
import com.google.android.gms.internal.measurement.zzrf;
import com.google.android.gms.internal.measurement.zzth;
import com.google.android.gms.internal.measurement.zztj;
import com.google.android.gms.internal.measurement.zztp;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class ChainedFunction implements FutureFunction {
    /**
     * Values 0 through 7 have their own cases in apply; any other value falls to the default
     * branch, which treats source as an IOException.
     */
    public final int kind;
    /**
     * Its runtime type must match what the chosen kind casts it to, or apply throws
     * ClassCastException.
     */
    public final Object source;

    public ChainedFunction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        try {
            int kind = this.kind;
            Object source = this.source;
            switch (kind) {
                case 0:
                    // Kinds 0 and 1 run the same code: the value returned by invoke is cast to
                    // ListenableFuture.
                    return (ListenableFuture) ((Invokable) source).invoke(obj);
                case 1:
                    return (ListenableFuture) ((Invokable) source).invoke(obj);
                case 2:
                    zzpg zzpg = (zzpg) source;
                    int zza = ((zzmk) obj).zza();
                    // b runs only when the input's code is one of the listed values and g.b() is
                    // false; either way the branch returns an already completed future.
                    if ((zza == 29501 || zza == 29537 || zza == 29538 || zza == 29539 || zza == 29540 || zza == 29541 || zza == 29542 || zza == 29543 || zza == 29544) && !zzpg.g.b()) {
                        zzpg.b();
                    }
                    return CompletedFutures.DONE;
                case 3:
                    return ((zzqt) source).zzc((zzqv) obj);
                case 4:
                    zzrf zzrf = (zzrf) source;
                    Void voidR = (Void) obj;
                    // The input is cast to Void but not otherwise used; the future from e.get() is
                    // passed through FutureUtil.wrap.
                    return FutureUtil.wrap((ListenableFuture) zzrf.e.get());
                case 5:
                    zzafc zzafc = (zzafc) obj;
                    return ((zztj) source).zzc();
                case 6:
                    // Adapts a synchronous result to a future through FutureUtil.from.
                    return FutureUtil.from(((SyncFunction) source).apply(obj));
                case 7:
                    zztp zztp = (zztp) source;
                    zzth zzth = (zzth) obj;
                    return zztp.e.zza();
                default:
                    // The input IOException is attached as suppressed to the stored one, which is
                    // then thrown, so both reach the caller through the stored exception.
                    IOException iOException = (IOException) source;
                    iOException.addSuppressed((IOException) obj);
                    throw iOException;
            }
        } catch (Throwable th) {
            // rethrow never returns normally; the throw keyword only lets the compiler see that
            // this path ends.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs here and callers
        // infer an unchecked T; the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
