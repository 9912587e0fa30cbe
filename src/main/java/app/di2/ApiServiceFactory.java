package app.di2;

import app.mapper.PurchaseTypeMapper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Its static create returns the mapper itself; an instance made on the module supplies it through get().
 */
public final class ApiServiceFactory implements Provider<PurchaseTypeMapper> {
    private final DomainModule module;

    public ApiServiceFactory(DomainModule module) {
        this.module = module;
    }

    public static PurchaseTypeMapper create(DomainModule module) {
        return Preconditions.checkNotNullFromProvides(module.providePurchaseTypeMapper());
    }

    @Override
    public PurchaseTypeMapper get() {
        return create(module);
    }
}
