/*
 * Supplies Resources by passing a Context into AppModule.provideResources. Each get() resolves the
 * Context and asks the module again. ProvideThemeFactory and ProvideResourceServiceFactory take
 * Resources as input.
 */
package app.di2;

import android.content.Context;
import android.content.res.Resources;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideResourcesFactory implements Provider {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideResourcesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideResourcesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ProvideResourcesFactory(module, contextProvider);
  }

  public static Resources provideResources(AppModule instance, Context context) {
    // A null Resources from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }

  @Override
  public Resources get() {
    return provideResources(module, contextProvider.get());
  }
}
