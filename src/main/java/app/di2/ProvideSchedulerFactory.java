/*
 * Supplies a TimerController by passing a CountTimer into UseCaseModule.provideCountTimerManager.
 * Each get() resolves the CountTimer from dataProvider and calls the module again, keeping no
 * result.
 */
package app.di2;

import app.timer.CountTimer;
import app.timer.TimerController;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideSchedulerFactory implements Provider {
  private final UseCaseModule module;

  private final Provider<CountTimer> dataProvider;

  public ProvideSchedulerFactory(UseCaseModule module, Provider<CountTimer> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static ProvideSchedulerFactory create(UseCaseModule module, Provider<CountTimer> dataProvider) {
    return new ProvideSchedulerFactory(module, dataProvider);
  }

  public static TimerController provideScheduler(UseCaseModule instance,
      CountTimer data) {
    // The timer is forwarded unchanged, and a null controller raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCountTimerManager(data));
  }

  @Override
  public TimerController get() {
    return provideScheduler(module, dataProvider.get());
  }
}
