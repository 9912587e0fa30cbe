/*
 * Binds the segmentation scheduler to a JobScheduler-backed implementation, taking the system
 * JobScheduler from the same injected Context that the scheduler receives.
 */
package app.di2

import android.app.job.JobScheduler
import android.content.Context
import app.segmentation.SegmentationJobScheduler
import app.segmentation.SegmentationScheduler
import dagger.Module
import dagger.Provides

@Module
class SchedulerModule {

    @Provides
    fun provideJobRunner(appContext: Context, jobScheduler: JobScheduler): SegmentationScheduler = SegmentationJobScheduler(appContext, jobScheduler)

    /**
     * The cast throws if the service lookup returns null.
     */
    @Provides
    fun provideJobScheduler(appContext: Context): JobScheduler = appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

}
