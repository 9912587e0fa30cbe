/*
 * Supplies StartupData from UseCaseModule.provideStartupData, which takes no inputs. Each get()
 * forwards to provideNetworkService and returns whatever the module builds.
 */
package app.di2;

import app.profile.StartupData;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideNetworkServiceFactory implements Provider {
  private final UseCaseModule module;

  public ProvideNetworkServiceFactory(UseCaseModule module) {
    this.module = module;
  }

  public static ProvideNetworkServiceFactory create(UseCaseModule module) {
    return new ProvideNetworkServiceFactory(module);
  }

  public static StartupData provideNetworkService(UseCaseModule instance) {
    // Raises NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStartupData());
  }

  @Override
  public StartupData get() {
    return provideNetworkService(module);
  }
}
