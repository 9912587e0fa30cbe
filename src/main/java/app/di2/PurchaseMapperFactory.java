/*
 * Chains two steps: get() asks its provider for a PurchaseTypeMapper, then passes it to
 * DomainModule.providePurchaseMapper. The Provider is typed, so get() is declared as returning
 * PurchaseMapper. Nothing is held between calls, so each get() yields a new PurchaseMapper.
 */
package app.di2;

import app.mapper.PurchaseMapper;
import app.mapper.PurchaseTypeMapper;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies the PurchaseMapper from the module over the PurchaseTypeMapper its provider gives.
 */
public final class PurchaseMapperFactory implements Provider<PurchaseMapper> {
  private final DomainModule module;

  private final Provider<PurchaseTypeMapper> purchaseTypeMapperProvider;

  public PurchaseMapperFactory(DomainModule module, Provider<PurchaseTypeMapper> purchaseTypeMapperProvider) {
    this.module = module;
    this.purchaseTypeMapperProvider = purchaseTypeMapperProvider;
  }

  public static PurchaseMapperFactory create(DomainModule module,
      Provider<PurchaseTypeMapper> purchaseTypeMapperProvider) {
    return new PurchaseMapperFactory(module, purchaseTypeMapperProvider);
  }

  /**
   * DomainModule null-checks purchaseTypeMapper first and the result is checked again here, so a
   * null at either step throws.
   */
  public static PurchaseMapper providePurchaseMapper(DomainModule instance,
      PurchaseTypeMapper purchaseTypeMapper) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseMapper(purchaseTypeMapper));
  }

  @Override
  public PurchaseMapper get() {
    return providePurchaseMapper(module, purchaseTypeMapperProvider.get());
  }
}
