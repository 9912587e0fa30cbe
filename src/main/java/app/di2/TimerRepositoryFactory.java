/*
 * Supplies a LoginManager from UseCaseModule.provideTimerRepository, which creates a new
 * FacebookLoginManager on every call, so each get() yields a separate login manager.
 */
package app.di2;

import app.login.LoginManager;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class TimerRepositoryFactory implements Provider<LoginManager> {
    private final UseCaseModule module;

    public TimerRepositoryFactory(UseCaseModule module) {
        this.module = module;
    }

    public static TimerRepositoryFactory create(UseCaseModule module) {
        return new TimerRepositoryFactory(module);
    }

    public static LoginManager provideInstance(UseCaseModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideTimerRepository());
    }

    @Override
    public LoginManager get() {
        return provideInstance(module);
    }
}
