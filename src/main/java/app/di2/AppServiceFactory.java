/*
 * Dagger-style provider that yields a CountryCodeSource by calling AppModule.provideLocalizer with
 * a Context pulled from contextProvider. Nothing is cached, so each get() reads the context
 * provider and calls the module again.
 */
package app.di2;

import android.content.Context;
import app.common.CountryCodeSource;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppServiceFactory implements Provider {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppServiceFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppServiceFactory(module, contextProvider);
  }

  /**
   * Throws if the module returns null, so callers never receive a null CountryCodeSource.
   */
  public static CountryCodeSource provideAppService(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalizer(context));
  }

  @Override
  public CountryCodeSource get() {
    return provideAppService(module, contextProvider.get());
  }
}
