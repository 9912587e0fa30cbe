package app.di2;

import timing.EnvironmentProvider;

/**
 * Supplies EnvironmentProvider from AppModule.provideTimerCallback; it needs no other dependency.
 */
public final class ProvideTrackingFactory implements km.a_2 {
  private final AppModule module;

  public ProvideTrackingFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideTrackingFactory create(AppModule module) {
    return new ProvideTrackingFactory(module);
  }

  public static EnvironmentProvider provideTracking(AppModule instance) {
    return gl.b_2.c(instance.provideTimerCallback());
  }

  @Override
  public EnvironmentProvider get() {
    return provideTracking(module);
  }
}
