/*
 * Supplies a MainScreenViewModel from UseCaseModule.provideRequestWrapper, which takes no inputs.
 * Each get() calls the module through provideRaService and keeps no result.
 */
package app.di2;

import app.main.presenter.MainScreenViewModel;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideRaServiceFactory implements Provider {
  private final UseCaseModule module;

  public ProvideRaServiceFactory(UseCaseModule module) {
    this.module = module;
  }

  public static ProvideRaServiceFactory create(UseCaseModule module) {
    return new ProvideRaServiceFactory(module);
  }

  public static MainScreenViewModel provideRaService(UseCaseModule instance) {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestWrapper());
  }

  @Override
  public MainScreenViewModel get() {
    return provideRaService(module);
  }
}
