/*
 * Wires a CountTimer from AppPreferences and a Clock through UseCaseModule.provideCountTimer,
 * which wraps them in a new CountTimerImpl. Each get() therefore yields a separate timer object,
 * because neither this factory nor the module keeps one between calls.
 */
package app.di2;

import app.prefs.AppPreferences;
import app.timer.CountTimer;
import app.ui.util.Clock;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CountTimerFactory implements Provider<CountTimer> {
    private final UseCaseModule module;

    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<Clock> clockProvider;

    public CountTimerFactory(UseCaseModule module, Provider<AppPreferences> appPreferencesProvider, Provider<Clock> clockProvider) {
        this.module = module;
        this.appPreferencesProvider = appPreferencesProvider;
        this.clockProvider = clockProvider;
    }

    public static CountTimerFactory create(UseCaseModule module, Provider<AppPreferences> appPreferencesProvider, Provider<Clock> clockProvider) {
        return new CountTimerFactory(module, appPreferencesProvider, clockProvider);
    }

    public static CountTimer provideInstance(UseCaseModule module, AppPreferences appPreferences, Clock clock) {
        // The module already rejects null arguments; this check guards the returned timer instead,
        // throwing a NullPointerException if it is null.
        return Preconditions.checkNotNullFromProvides(module.provideCountTimer(appPreferences, clock));
    }

    @Override
    public CountTimer get() {
        return provideInstance(module, appPreferencesProvider.get(), clockProvider.get());
    }
}
