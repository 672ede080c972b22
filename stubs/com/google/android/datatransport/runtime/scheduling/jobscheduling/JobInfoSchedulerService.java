// Stand-in for Google's datatransport JobInfoSchedulerService (not served by Maven Central): the
// job service the upload scheduler names; this stand-in uploads nothing and ends each job at once.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
