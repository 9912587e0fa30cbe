package app.di2;

import app.profile.StartupData;

/**
 * Supplies StartupData from UseCaseModule.provideStartupData; the module is its only dependency.
 */
public final class ProvideNetworkServiceFactory implements km.a_2 {
  private final UseCaseModule module;

  public ProvideNetworkServiceFactory(UseCaseModule module) {
    this.module = module;
  }

  public static ProvideNetworkServiceFactory create(UseCaseModule module) {
    return new ProvideNetworkServiceFactory(module);
  }

  public static StartupData provideNetworkService(UseCaseModule instance) {
    return gl.b_2.c(instance.provideStartupData());
  }

  @Override
  public StartupData get() {
    return provideNetworkService(module);
  }
}
