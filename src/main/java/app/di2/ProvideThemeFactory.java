package app.di2;

import android.content.res.Resources;
import app.common.CountryProvider;

/**
 * Supplies CountryProvider through AppModule.provideResourceCache, built from the Resources
 * provider.
 */
public final class ProvideThemeFactory implements km.a_2 {
  private final AppModule module;

  private final km.a_2<Resources> resourcesProvider;

  public ProvideThemeFactory(AppModule module, km.a_2<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  public static ProvideThemeFactory create(AppModule module,
      km.a_2<Resources> resourcesProvider) {
    return new ProvideThemeFactory(module, resourcesProvider);
  }

  public static CountryProvider provideTheme(AppModule instance,
      Resources resources) {
    return gl.b_2.c(instance.provideResourceCache(resources));
  }

  /**
   * Resources are fetched on each call; the factory keeps nothing between calls.
   */
  @Override
  public CountryProvider get() {
    return provideTheme(module, resourcesProvider.get());
  }
}
