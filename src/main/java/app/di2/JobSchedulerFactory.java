/*
 * Provider for an android JobScheduler, obtained from SchedulerModule.provideJobScheduler with a
 * Context taken from contextProvider. Each get() repeats both steps, since nothing is stored.
 */
package app.di2;

import android.app.job.JobScheduler;
import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class JobSchedulerFactory implements Provider {
  private final SchedulerModule module;

  private final Provider<Context> contextProvider;

  public JobSchedulerFactory(SchedulerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static JobSchedulerFactory create(SchedulerModule module, Provider<Context> contextProvider) {
    return new JobSchedulerFactory(module, contextProvider);
  }

  /**
   * A null from the module raises an exception here, so get() never returns null.
   */
  public static JobScheduler provideJobScheduler(SchedulerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideJobScheduler(context));
  }

  @Override
  public JobScheduler get() {
    return provideJobScheduler(module, contextProvider.get());
  }
}
