/*
 * Provider that builds a PushRequestUseCase on each get from the PushApi its provider supplies;
 * create and newInstance are static entry points for wiring.
 */
package scheduling.usecase;

import app.push.PushApi;

import javax.inject.Provider;

public final class PushRequestUseCaseFactory implements Provider<PushRequestUseCase> {

    private final Provider<PushApi> provider;

    public PushRequestUseCaseFactory(final Provider<PushApi> provider) {
        this.provider = provider;
    }

    public static PushRequestUseCaseFactory create(final Provider<PushApi> provider) {
        return new PushRequestUseCaseFactory(provider);
    }

    public static PushRequestUseCase newInstance(final PushApi pushRepository) {
        return new PushRequestUseCase(pushRepository);
    }

    @Override
    public PushRequestUseCase get() {
        // Each call returns a new use case, so a request set on one instance is not seen by
        // another.
        return newInstance(provider.get());
    }
}
