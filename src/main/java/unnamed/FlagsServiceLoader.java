/*
 * Resolves at most one zzrl implementation through ServiceLoader when the class loads, and falls
 * back to a new zzrh when none is registered. The result is exposed as flagsService.
 */
package unnamed;

import android.os.StrictMode;

import com.google.android.gms.internal.measurement.zzrh;
import com.google.android.gms.internal.measurement.zzrl;

import java.util.Iterator;
import java.util.ServiceLoader;

public abstract class FlagsServiceLoader
{
    public static final zzrl flagsService;
    
    static {
        // ServiceLoader reads provider files from disk, so StrictMode disk reads are allowed on
        // this thread only for the lookup. The previous policy is restored in finally, even if
        // loading throws.
        final StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        zzrl loaded;
        try {
            final Iterator iterator = ServiceLoader.load(zzrl.class, zzrl.class.getClassLoader()).iterator();
            if (iterator.hasNext()) {
                loaded = (zzrl)iterator.next();
                // Only the first provider is used; the presence of a second is passed to
                // Checks.checkState as a failed condition.
                Checks.checkState("Expected at most one FlagsService", !iterator.hasNext());
            }
            else {
                loaded = null;
            }
        }
        finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
        if (loaded == null) {
            loaded = new zzrh();
        }
        flagsService = loaded;
    }
}
