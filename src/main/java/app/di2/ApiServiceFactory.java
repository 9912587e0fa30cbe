package app.di2;

import app.mapper.PurchaseTypeMapper;
import dagger.internal.Preconditions;

/**
 * Has only a static create and no get(), unlike the other factories here.
 */
public final class ApiServiceFactory {
    public static PurchaseTypeMapper create(DomainModule module) {
        return Preconditions.checkNotNullFromProvides(module.providePurchaseTypeMapper());
    }
}
