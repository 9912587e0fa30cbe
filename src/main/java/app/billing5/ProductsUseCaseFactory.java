package app.billing5;

import app.config.ConfigRepository;

public final class ProductsUseCaseFactory implements km.Provider<ProductsUseCase> {
    private final km.Provider<ConfigRepository> provider;

    public ProductsUseCaseFactory(km.Provider<ConfigRepository> provider2) {
        this.provider = provider2;
    }

    public static ProductsUseCaseFactory create(km.Provider<ConfigRepository> provider2) {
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
