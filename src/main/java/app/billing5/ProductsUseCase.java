/*
 * Exposes the config repository's lifetime-variant stream as a single use case, adding no
 * scheduler or mapping of its own.
 */
package app.billing5;

import app.config.ConfigRepository;
import app.config.M9VariantConfig;
import app.rx.observer.BaseSingleUseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class ProductsUseCase extends BaseSingleUseCase<M9VariantConfig> {
    private final ConfigRepository repository;

    public ProductsUseCase(ConfigRepository configRepository) {
        Intrinsics.checkNotNullParameter(configRepository, "repository");
        this.repository = configRepository;
    }

    @Override
    public Single<M9VariantConfig> buildUseCaseCompletable() {
        return this.repository.observeLifetimeVariant();
    }
}
