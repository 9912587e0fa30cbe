package app.billing5;

import app.config.ConfigRepository;
import app.config.M9VariantConfig;
import app.rx.observer.BaseSingleUseCase;

import io.reactivex.x_2;

public final class ProductsUseCase extends BaseSingleUseCase<M9VariantConfig> {
    private final ConfigRepository repository;

    public ProductsUseCase(ConfigRepository configRepository) {
        wm.Intrinsics.checkNotNullParameter(configRepository, "repository");
        super();
        this.repository = configRepository;
    }

    @Override
    public x_2<M9VariantConfig> buildUseCaseCompletable() {
        return this.repository.observeLifetimeVariant();
    }
}
