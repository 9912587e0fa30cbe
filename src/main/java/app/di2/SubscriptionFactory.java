package app.di2;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import timing.EnvironmentProvider;

/**
 * Supplies the EnvironmentProvider from AppModule.provideTimerCallback. Nothing is stored, so every
 * get() goes back to the module.
 */
public final class SubscriptionFactory implements Provider<EnvironmentProvider> {
  private final AppModule module;

  public SubscriptionFactory(AppModule module) {
    this.module = module;
  }

  public static SubscriptionFactory create(AppModule module) {
    return new SubscriptionFactory(module);
  }

  public static EnvironmentProvider provideSubscription(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimerCallback());
  }

  @Override
  public EnvironmentProvider get() {
    return provideSubscription(module);
  }
}
