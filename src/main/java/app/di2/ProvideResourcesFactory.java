package app.di2;

import android.content.Context;
import android.content.res.Resources;

/**
 * Supplies Resources through AppModule.provideResources, using the Context from its provider.
 */
public final class ProvideResourcesFactory implements km.a_2 {
  private final AppModule module;

  private final km.a_2<Context> contextProvider;

  public ProvideResourcesFactory(AppModule module, km.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideResourcesFactory create(AppModule module,
      km.a_2<Context> contextProvider) {
    return new ProvideResourcesFactory(module, contextProvider);
  }

  public static Resources provideResources(AppModule instance, Context context) {
    return gl.b_2.c(instance.provideResources(context));
  }

  /**
   * Each call reads the Context provider again and goes back to the module.
   */
  @Override
  public Resources get() {
    return provideResources(module, contextProvider.get());
  }
}
