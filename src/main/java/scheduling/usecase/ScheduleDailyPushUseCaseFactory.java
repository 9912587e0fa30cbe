/*
 * Provider that builds a ScheduleDailyPushUseCase on each get from the PushRepository its provider
 * supplies; create and newInstance are static entry points for wiring.
 */
package scheduling.usecase;

import app.push2.PushRepository;

import javax.inject.Provider;

public final class ScheduleDailyPushUseCaseFactory implements Provider<ScheduleDailyPushUseCase> {

    private final Provider<PushRepository> provider;

    public ScheduleDailyPushUseCaseFactory(final Provider<PushRepository> provider) {
        this.provider = provider;
    }

    public static ScheduleDailyPushUseCaseFactory create(final Provider<PushRepository> provider) {
        return new ScheduleDailyPushUseCaseFactory(provider);
    }

    public static ScheduleDailyPushUseCase newInstance(final PushRepository schedulingRepository) {
        return new ScheduleDailyPushUseCase(schedulingRepository);
    }

    @Override
    public ScheduleDailyPushUseCase get() {
        // Each call returns a new use case, so a request must be set on the same instance that is
        // later run.
        return newInstance(provider.get());
    }
}
