/*
 * Provider for a SegmentationScheduler, built by SchedulerModule.provideJobRunner from a Context
 * and a JobScheduler, each supplied by its own Provider. get() pulls both and calls the module
 * anew every time, caching nothing.
 */
package app.di2;

import android.app.job.JobScheduler;
import android.content.Context;
import app.segmentation.SegmentationScheduler;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class JobRunnerFactory implements Provider {
  private final SchedulerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<JobScheduler> schedulerProvider;

  public JobRunnerFactory(SchedulerModule module, Provider<Context> contextProvider,
      Provider<JobScheduler> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static JobRunnerFactory create(SchedulerModule module, Provider<Context> contextProvider,
      Provider<JobScheduler> schedulerProvider) {
    return new JobRunnerFactory(module, contextProvider, schedulerProvider);
  }

  /**
   * Fails with an exception if the module returns null instead of a scheduler.
   */
  public static SegmentationScheduler provideJobRunner(SchedulerModule instance, Context context,
      JobScheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideJobRunner(context, scheduler));
  }

  @Override
  public SegmentationScheduler get() {
    // Java evaluates arguments left to right, so the context is fetched before the JobScheduler.
    return provideJobRunner(module, contextProvider.get(), schedulerProvider.get());
  }
}
