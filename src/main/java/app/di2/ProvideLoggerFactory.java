/*
 * Supplies a TokenTracker from UseCaseModule.provideTimerRepositoryImpl, which takes no inputs.
 * Each get() calls the module again through provideLogger.
 */
package app.di2;

import auth.TokenTracker;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideLoggerFactory implements Provider {
  private final UseCaseModule module;

  public ProvideLoggerFactory(UseCaseModule module) {
    this.module = module;
  }

  public static ProvideLoggerFactory create(UseCaseModule module) {
    return new ProvideLoggerFactory(module);
  }

  public static TokenTracker provideLogger(UseCaseModule instance) {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTimerRepositoryImpl());
  }

  @Override
  public TokenTracker get() {
    return provideLogger(module);
  }
}
