package app.di2;

import android.content.Context;

/**
 * Supplies the Context that AppModule.provideContext returns; it takes no other dependency.
 */
public final class ProvideContextFactory implements km.a_2 {
  private final AppModule module;

  public ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideContextFactory create(AppModule module) {
    return new ProvideContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    return gl.b_2.c(instance.provideContext());
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
