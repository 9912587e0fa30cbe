package app.di2;

import config.ConfigWrapper;

public final class ProvideLcServiceFactory implements km.a_2 {

  /**
   * Delegates to UseCaseModule.provideConfigWrapper on the instance the caller passes.
   */
  public static ConfigWrapper provideLcService(UseCaseModule instance) {
    return gl.b_2.c(instance.provideConfigWrapper());
  }

  @Override
  public ConfigWrapper get() {
    return provideLcService(null);
  }
}
