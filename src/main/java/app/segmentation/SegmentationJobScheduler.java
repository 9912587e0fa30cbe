/*
 * Schedules the segmentation job with the Android JobScheduler when the SegmentationScheduler
 * interface asks for it.
 */
package app.segmentation;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.jalvivo.bettermen.presentation.core.jobs.SegmentationJob;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentationJobScheduler implements SegmentationScheduler {

    private final Context appContext;
    private final JobScheduler jobScheduler;

    public SegmentationJobScheduler(Context appContext, JobScheduler jobScheduler) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(jobScheduler, "jobScheduler");
        this.appContext = appContext;
        this.jobScheduler = jobScheduler;
    }

    @Override
    public void schedule() {
        // The ComponentName ties the job to the SegmentationJob class in this app's package, and
        // the system uses it to start that class.
        ComponentName name = new ComponentName(appContext, SegmentationJob.class);
        // Building the job and handing it to the scheduler is left to the job's companion.
        SegmentationJob.Companion.scheduleSegmentationJob(name, jobScheduler, false);
    }
}
