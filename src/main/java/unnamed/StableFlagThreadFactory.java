/*
 * Thread factory singleton that reads zzlk.j and then names every thread it creates
 * ProcessStablePhenotypeFlag.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzlk;

import java.util.concurrent.ThreadFactory;

public final class StableFlagThreadFactory implements ThreadFactory {
    public static final StableFlagThreadFactory INSTANCE = new StableFlagThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        Object holder = zzlk.j;
        return new Thread(runnable, "ProcessStablePhenotypeFlag");
    }
}
