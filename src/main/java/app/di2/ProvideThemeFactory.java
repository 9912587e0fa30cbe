/*
 * Supplies a CountryProvider by passing Resources into AppModule.provideResourceCache. Each get()
 * resolves Resources from resourcesProvider, which is typically fed by ProvideResourcesFactory's
 * output type, and calls the module again.
 */
package app.di2;

import android.content.res.Resources;
import app.common.CountryProvider;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideThemeFactory implements Provider {
  private final AppModule module;

  private final Provider<Resources> resourcesProvider;

  public ProvideThemeFactory(AppModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  public static ProvideThemeFactory create(AppModule module,
      Provider<Resources> resourcesProvider) {
    return new ProvideThemeFactory(module, resourcesProvider);
  }

  public static CountryProvider provideTheme(AppModule instance,
      Resources resources) {
    // The resources are forwarded unchanged, and a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceCache(resources));
  }

  @Override
  public CountryProvider get() {
    return provideTheme(module, resourcesProvider.get());
  }
}
