package app.di2;

import app.timer.CountTimer;
import app.timer.TimerController;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideSchedulerFactory implements Provider {

  /**
   * Passes the given CountTimer to UseCaseModule.provideCountTimerManager on the caller's module.
   */
  public static TimerController provideScheduler(UseCaseModule instance,
      CountTimer data) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountTimerManager(data));
  }

  @Override
  public TimerController get() {
    return provideScheduler(null, null);
  }
}
