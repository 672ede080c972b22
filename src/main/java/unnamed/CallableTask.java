/*
 * Runs one of several deferred measurement-service jobs as a Callable, picking the job by kind.
 * Kinds 0 and 1 come from the three-argument constructor, kind 2 from the (zzpg, zzr) constructor
 * and kind 3 from the (zzqt, zzqv) constructor. call casts argument and target back to the types
 * each kind expects. Kind 2 returns an id or null depending on storage consent, and kind 3 writes
 * a flag snapshot and returns null.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzlk;
import com.google.android.gms.internal.measurement.zzlz;
import com.google.android.gms.internal.measurement.zzqt;
import com.google.android.gms.internal.measurement.zzqv;
import com.google.android.gms.internal.measurement.zzru;
import com.google.android.gms.internal.measurement.zzse;
import com.google.android.gms.internal.measurement.zzsv;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzr;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.logging.Level;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * The caller passes kind in directly; any value other than 0 to 2 lands in the default branch,
     * which casts argument and target to the kind-3 types.
     */
    public CallableTask(zzjd service, Object obj, int i) {
        this.kind = i;
        this.argument = obj;
        this.target = service;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String str = null;
        switch (this.kind) {
            case 0:
                zzpg service = ((zzjd) this.target).a;
                service.Q();
                return service.zzj().P((String) this.argument);
            case 1:
                zzpg service2 = ((zzjd) this.target).a;
                service2.Q();
                return new zzao(service2.d0(((zzr) this.argument).zza));
            case 2:
                String appId = ((zzr) this.argument).zza;
                Preconditions.checkNotNull(appId);
                zzpg service3 = (zzpg) this.target;
                // Both checks must pass: ANALYTICS_STORAGE consent from service3 for this app id,
                // and from the value zzjl.zzf builds from the request's zzs field. If either
                // fails, str stays null and a message is logged.
                if (service3.a(appId).zzo(zzjk.ANALYTICS_STORAGE) && zzjl.zzf(((zzr) this.argument).zzs, 100).zzo(zzjk.ANALYTICS_STORAGE)) {
                    str = service3.X((zzr) this.argument).o();
                } else {
                    service3.zzaW().zzk().zza("Analytics storage consent denied. Returning null app instance id");
                }
                return str;
            default:
                zzqt snapshot = (zzqt) this.argument;
                zzqv update = (zzqv) this.target;
                zzlk flagSource = snapshot.a;
                zzse result = new zzse();
                try {
                    zzru storage = flagSource.zzi();
                    Uri uri = snapshot.b;
                    zzsv writer = zzsv.zzb(update);
                    writer.zzc(result);
                    Void ignored = (Void) storage.zza(uri, writer);
                } catch (IOException | RuntimeException e) {
                    zzlz.zzb(Level.WARNING, flagSource.zzg(), e, "Failed to update snapshot for %s flags may be stale.",
                            snapshot.c);
                }
                return null;
        }
    }

    public CallableTask(zzqt snapshot, zzqv update) {
        this.kind = 3;
        this.argument = snapshot;
        this.target = update;
    }

    public CallableTask(zzpg service, zzr request) {
        this.kind = 2;
        this.argument = request;
        // Fails with a NullPointerException here, at construction, rather than later on the first
        // call.
        Objects.requireNonNull(service);
        this.target = service;
    }
}
