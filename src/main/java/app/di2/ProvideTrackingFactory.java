/*
 * Supplies an EnvironmentProvider from AppModule.provideTimerCallback, which takes no inputs. Each
 * get() goes through provideTracking and asks the module again.
 */
package app.di2;

import timing.EnvironmentProvider;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideTrackingFactory implements Provider {
  private final AppModule module;

  public ProvideTrackingFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideTrackingFactory create(AppModule module) {
    return new ProvideTrackingFactory(module);
  }

  public static EnvironmentProvider provideTracking(AppModule instance) {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTimerCallback());
  }

  @Override
  public EnvironmentProvider get() {
    return provideTracking(module);
  }
}
