/*
 * A Closeable whose close does nothing, so closing it has no effect.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaaw;

import java.io.Closeable;

public final class NoopCloseable extends zzaaw implements Closeable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }
}
