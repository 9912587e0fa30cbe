package scheduling.usecase;

import app.push2.PushRepository;

/**
 * Factory for ScheduleDailyPushUseCase. Every get() returns a new use case, so a request set on
 * one instance is never seen by another.
 */
public final class ScheduleDailyPushUseCaseFactory implements km.a_2<ScheduleDailyPushUseCase> {

    private final km.a_2<PushRepository> provider;

    public ScheduleDailyPushUseCaseFactory(final km.a_2<PushRepository> provider) {
        this.provider = provider;
    }

    public static ScheduleDailyPushUseCaseFactory create(final km.a_2<PushRepository> provider) {
        return new ScheduleDailyPushUseCaseFactory(provider);
    }

    public static ScheduleDailyPushUseCase newInstance(final PushRepository schedulingRepository) {
        return new ScheduleDailyPushUseCase(schedulingRepository);
    }

    @Override
    public ScheduleDailyPushUseCase get() {
        return newInstance(provider.get());
    }
}
