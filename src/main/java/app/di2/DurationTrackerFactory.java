/*
 * Wraps AppModule.provideDurationTracker as a javax.inject Provider. Both get and the static
 * method call the module afresh each time. Dagger's checkNotNullFromProvides throws a
 * NullPointerException if the module returns null.
 */
package app.di2;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import timing.TimingTracker;

/**
 * Supplies the duration tracker from AppModule.provideDurationTracker.
 */
public final class DurationTrackerFactory implements Provider<TimingTracker> {
  /**
   * Module kept for the factory's whole life; get delegates to it on every call.
   */
  private final AppModule module;

  public DurationTrackerFactory(AppModule module) {
    this.module = module;
  }

  public static DurationTrackerFactory create(AppModule module) {
    return new DurationTrackerFactory(module);
  }

  public static TimingTracker provideDurationTracker(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDurationTracker());
  }

  @Override
  public TimingTracker get() {
    return provideDurationTracker(module);
  }
}
