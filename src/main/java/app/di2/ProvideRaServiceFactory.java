package app.di2;

import app.main.presenter.MainScreenViewModel;

public final class ProvideRaServiceFactory implements km.a_2 {

  /**
   * Delegates to UseCaseModule.provideRequestWrapper on the instance the caller passes.
   */
  public static MainScreenViewModel provideRaService(UseCaseModule instance) {
    return gl.b_2.c(instance.provideRequestWrapper());
  }

  @Override
  public MainScreenViewModel get() {
    return provideRaService(null);
  }
}
