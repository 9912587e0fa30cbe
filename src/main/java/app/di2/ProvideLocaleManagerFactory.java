/*
 * Supplies the LocaleProvider returned by AppModule.provideNotificationHelper().
 * ProvideRepositoryFactory takes a Provider of this type when it builds the HTTP client.
 */
package app.di2;

import locale.LocaleProvider;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideLocaleManagerFactory implements Provider {
  private final AppModule module;

  public ProvideLocaleManagerFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideLocaleManagerFactory create(AppModule module) {
    return new ProvideLocaleManagerFactory(module);
  }

  public static LocaleProvider provideLocaleManager(AppModule instance) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationHelper());
  }

  @Override
  public LocaleProvider get() {
    return provideLocaleManager(module);
  }
}
