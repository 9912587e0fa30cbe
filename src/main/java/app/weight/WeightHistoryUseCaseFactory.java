/*
 * javax.inject Provider that builds a new SaveWeightHistoryUseCase on each get call, taking the
 * repository from the wrapped provider at that moment.
 */
package app.weight;

import javax.inject.Provider;

import app.weighthistory.WeightHistoryRepository;

public final class WeightHistoryUseCaseFactory implements Provider {
    /**
     * Queried once per get, so each use case gets whatever repository the provider returns at that
     * time.
     */
    private final Provider<WeightHistoryRepository> provider;

    public WeightHistoryUseCaseFactory(Provider<WeightHistoryRepository> provider) {
        this.provider = provider;
    }

    public static WeightHistoryUseCaseFactory create(Provider<WeightHistoryRepository> provider) {
        return new WeightHistoryUseCaseFactory(provider);
    }

    /**
     * Builds the use case straight from a repository, without going through a provider.
     */
    public static SaveWeightHistoryUseCase newInstance(WeightHistoryRepository weightHistoryRepository) {
        return new SaveWeightHistoryUseCase(weightHistoryRepository);
    }

    @Override
    public SaveWeightHistoryUseCase get() {
        // Each call returns a separate instance, so entries set on one use case do not carry over
        // to the next.
        return newInstance(this.provider.get());
    }
}
