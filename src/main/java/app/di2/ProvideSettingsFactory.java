package app.di2;

import app.onboarding.OnboardingState;

/**
 * Supplies OnboardingState from UseCaseModule.provideClock; it depends on nothing but the module.
 */
public final class ProvideSettingsFactory implements km.a_2 {
  private final UseCaseModule module;

  public ProvideSettingsFactory(UseCaseModule module) {
    this.module = module;
  }

  public static ProvideSettingsFactory create(UseCaseModule module) {
    return new ProvideSettingsFactory(module);
  }

  public static OnboardingState provideSettings(UseCaseModule instance) {
    return gl.b_2.c(instance.provideClock());
  }

  @Override
  public OnboardingState get() {
    return provideSettings(module);
  }
}
