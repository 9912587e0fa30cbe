package scheduling.usecase;

import app.push.PushApi;

/**
 * Factory for PushRequestUseCase. Every get() builds a new use case from the provider's current
 * PushApi, and nothing is cached.
 */
public final class PushRequestUseCaseFactory implements km.a_2<PushRequestUseCase> {

    private final km.a_2<PushApi> provider;

    public PushRequestUseCaseFactory(final km.a_2<PushApi> provider) {
        this.provider = provider;
    }

    public static PushRequestUseCaseFactory create(final km.a_2<PushApi> provider) {
        return new PushRequestUseCaseFactory(provider);
    }

    public static PushRequestUseCase newInstance(final PushApi pushRepository) {
        return new PushRequestUseCase(pushRepository);
    }

    @Override
    public PushRequestUseCase get() {
        return newInstance(provider.get());
    }
}
