package app.di2;

import app.login.LoginManager;

import javax.inject.Provider;

/**
 * Delegates to provideTimerRepository, which creates a new FacebookLoginManager each time.
 */
public final class TimerRepositoryFactory implements Provider<LoginManager> {
    public static LoginManager provideInstance(UseCaseModule module) {
        return gl.b_2.c(module.provideTimerRepository());
    }
}
