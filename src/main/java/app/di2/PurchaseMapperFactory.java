package app.di2;

import app.mapper.PurchaseMapper;
import app.mapper.PurchaseTypeMapper;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Abstract, with only a static method: callers pass the PurchaseTypeMapper themselves.
 */
public abstract class PurchaseMapperFactory implements Provider {
  public static PurchaseMapper providePurchaseMapper(DomainModule instance,
      PurchaseTypeMapper purchaseTypeMapper) {
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseMapper(purchaseTypeMapper));
  }
}
