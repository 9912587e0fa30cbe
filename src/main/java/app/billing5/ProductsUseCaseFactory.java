/*
 * Dagger-style provider for ProductsUseCase. Each get call builds a new use case around a
 * ConfigRepository fetched from the injected provider at that moment.
 */
package app.billing5;

import app.config.ConfigRepository;
import javax.inject.Provider;

public final class ProductsUseCaseFactory implements Provider<ProductsUseCase> {
    private final Provider<ConfigRepository> provider;

    public ProductsUseCaseFactory(Provider<ConfigRepository> provider2) {
        this.provider = provider2;
    }

    public static ProductsUseCaseFactory create(Provider<ConfigRepository> provider2) {
        return new ProductsUseCaseFactory(provider2);
    }

    public static ProductsUseCase createProductsUseCase(ConfigRepository configRepository) {
        return new ProductsUseCase(configRepository);
    }

    @Override
    public ProductsUseCase get() {
        return ProductsUseCaseFactory.createProductsUseCase(this.provider.get());
    }
}
