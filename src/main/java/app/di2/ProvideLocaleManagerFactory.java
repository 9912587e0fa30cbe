package app.di2;

import locale.LocaleProvider;

/**
 * Supplies LocaleProvider from AppModule.provideNotificationHelper; it depends on nothing but the
 * module.
 */
public final class ProvideLocaleManagerFactory implements km.a_2 {
  private final AppModule module;

  public ProvideLocaleManagerFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideLocaleManagerFactory create(AppModule module) {
    return new ProvideLocaleManagerFactory(module);
  }

  public static LocaleProvider provideLocaleManager(AppModule instance) {
    return gl.b_2.c(instance.provideNotificationHelper());
  }

  @Override
  public LocaleProvider get() {
    return provideLocaleManager(module);
  }
}
