/*
 * Runs one of three actions on a measurement service object, chosen by taskKind, after being
 * posted through DelayedPoster. Kinds 0 and 1 each call a single method on a zzlj. Any other value
 * sends a trigger notification for one queued package on a zzpg.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzpg;

public final class ServiceTask extends DelayedPoster {
    public final ServiceRef service;
    public final int taskKind;

    public ServiceTask(ServiceRef service, ServiceRef host, int taskKind) {
        super(host);
        this.taskKind = taskKind;
        this.service = service;
    }

    @Override
    public final void run() {
        int currentTaskKind = this.taskKind;
        ServiceRef serviceRef = this.service;
        switch (currentTaskKind) {
            case 0:
                ((zzlj) serviceRef).zzy();
                return;
            case 1:
                ((zzlj) serviceRef).zzC();
                return;
            default:
                zzpg measurementService = (zzpg) serviceRef;
                measurementService.zzaX().zzg();
                // Takes at most one package name per run. The broadcast goes only to that package,
                // and the send time is recorded in I.
                String str = (String) measurementService.q.pollFirst();
                if (str != null) {
                    measurementService.I = measurementService.zzba().elapsedRealtime();
                    measurementService.zzaW().zzk().zzb("Sending trigger URI notification to app", str);
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    intent.setPackage(str);
                    zzpg.M(measurementService.zzaZ(), intent);
                }
                // B() runs whether or not a package was waiting.
                measurementService.B();
                return;
        }
    }
}
