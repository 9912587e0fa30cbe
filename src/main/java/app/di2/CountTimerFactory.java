package app.di2;

import app.prefs.AppPreferences;
import app.timer.CountTimer;
import app.ui.util.Clock;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Delegates to provideCountTimer, which creates a new CountTimerImpl from preferences and clock.
 */
public final class CountTimerFactory implements Provider<CountTimer> {
    public static CountTimer provideInstance(UseCaseModule module, AppPreferences appPreferences, Clock clock) {
        return Preconditions.checkNotNullFromProvides(module.provideCountTimer(appPreferences, clock));
    }
}
