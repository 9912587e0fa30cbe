package app.di2;

import auth.TokenTracker;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideLoggerFactory implements Provider {

  /**
   * Delegates to UseCaseModule.provideTimerRepositoryImpl on the module instance passed in.
   */
  public static TokenTracker provideLogger(UseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimerRepositoryImpl());
  }

  @Override
  public TokenTracker get() {
    return provideLogger(null);
  }
}
