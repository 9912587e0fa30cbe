package app.di2;

import app.mapper.PurchaseTypeMapper;

/**
 * Has only a static create and no get(), unlike the other factories here.
 */
public final class ApiServiceFactory {
    public static PurchaseTypeMapper create(DomainModule module) {
        return gl.b_2.c(module.providePurchaseTypeMapper());
    }
}
