/*
 * Forwards each of the three zzaat calls to whatever instance the AtomicReference holds at call
 * time, so setting a new value in the reference changes every later call without rebuilding the
 * wrapper.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaat;
import com.google.android.gms.internal.measurement.zzabe;
import com.google.android.gms.internal.measurement.zzzj;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

/**
 * A logger implementation which delegates to another logger held in an atomic reference.
 */
public final class DelegatingLogger extends zzaat {

    /**
     * Shared instance that starts out wrapping zzaat.zze().
     */
    public static final DelegatingLogger DEFAULT = new DelegatingLogger(zzaat.zze());

    public final AtomicReference delegate;

    public DelegatingLogger(zzaat delegate) {
        this.delegate = new AtomicReference(delegate);
    }

    @Override
    public final boolean zzb(String loggerName, Level level, boolean isLoggable) {
        // The delegate is read again on every call rather than cached, and the cast assumes only
        // zzaat instances are ever stored in the raw reference.
        return ((zzaat)delegate.get()).zzb(loggerName, level, isLoggable);
    }

    @Override
    public final zzabe zzc() {
        return ((zzaat) delegate.get()).zzc();
    }

    @Override
    public final  zzzj zzd() {
        return ((zzaat) delegate.get()).zzd();
    }
}
