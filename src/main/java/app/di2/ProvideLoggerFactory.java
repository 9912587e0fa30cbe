package app.di2;

import auth.TokenTracker;

public final class ProvideLoggerFactory implements km.a_2 {

  /**
   * Delegates to UseCaseModule.provideTimerRepositoryImpl on the module instance passed in.
   */
  public static TokenTracker provideLogger(UseCaseModule instance) {
    return gl.b_2.c(instance.provideTimerRepositoryImpl());
  }

  @Override
  public TokenTracker get() {
    return provideLogger(null);
  }
}
