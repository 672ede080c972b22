// Stand-in for a Play Services measurement internal (zznp): the job service; zzb finishes a job.
package com.google.android.gms.measurement.internal;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class zznp {
    public final JobService service;

    public zznp(JobService service) {
        this.service = service;
    }

    public void zzb(JobParameters parameters, boolean needsReschedule) {
        service.jobFinished(parameters, needsReschedule);
    }
}
