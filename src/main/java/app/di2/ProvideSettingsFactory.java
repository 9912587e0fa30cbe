/*
 * Supplies an OnboardingState from UseCaseModule.provideClock, which takes no inputs. Each get()
 * forwards to provideSettings and returns the module's value.
 */
package app.di2;

import app.onboarding.OnboardingState;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideSettingsFactory implements Provider {
  private final UseCaseModule module;

  public ProvideSettingsFactory(UseCaseModule module) {
    this.module = module;
  }

  public static ProvideSettingsFactory create(UseCaseModule module) {
    return new ProvideSettingsFactory(module);
  }

  public static OnboardingState provideSettings(UseCaseModule instance) {
    // Raises NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideClock());
  }

  @Override
  public OnboardingState get() {
    return provideSettings(module);
  }
}
