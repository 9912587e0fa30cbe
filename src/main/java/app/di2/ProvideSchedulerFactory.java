package app.di2;

import app.timer.CountTimer;
import app.timer.TimerController;

public final class ProvideSchedulerFactory implements km.a_2 {

  /**
   * Passes the given CountTimer to UseCaseModule.provideCountTimerManager on the caller's module.
   */
  public static TimerController provideScheduler(UseCaseModule instance,
      CountTimer data) {
    return gl.b_2.c(instance.provideCountTimerManager(data));
  }

  @Override
  public TimerController get() {
    return provideScheduler(null, null);
  }
}
