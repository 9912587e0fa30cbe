/*
 * Assembles the BillingRepository through DataModule.provideProductStore from five inputs. They
 * are the billing API client, the Google purchases store, the local purchase source, the SKU items
 * factory and the billing mapper. The constructor and create only store the providers. get()
 * resolves them in that order and passes them by position, so every call builds a new repository.
 */
package app.di2;

import app.data.mapping.BillingMapper;
import app.billing.repository.BillingRepository;
import billing.BillingApiClient;
import billing.PurchaseLocalSource;
import billing.PurchasesGoogleStore;
import com.jalvivo.bettermen.data.billing.SkuItemsFactory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideSkuServiceFactory implements Provider {
  private final DataModule module;

  private final Provider<BillingApiClient> billingApiClientProvider;

  private final Provider<PurchasesGoogleStore> purchasesGoogleStoreProvider;

  private final Provider<PurchaseLocalSource> purchaseLocalSourceProvider;

  private final Provider<SkuItemsFactory> skuItemsProvider;

  private final Provider<BillingMapper> billingMapperProvider;

  /**
   * The provider fields mirror the module's parameters one for one; changing one list without the
   * other misaligns the arguments.
   */
  public ProvideSkuServiceFactory(DataModule module, Provider<BillingApiClient> billingApiClientProvider,
      Provider<PurchasesGoogleStore> purchasesGoogleStoreProvider, Provider<PurchaseLocalSource> purchaseLocalSourceProvider,
      Provider<SkuItemsFactory> skuItemsProvider, Provider<BillingMapper> billingMapperProvider) {
    this.module = module;
    this.billingApiClientProvider = billingApiClientProvider;
    this.purchasesGoogleStoreProvider = purchasesGoogleStoreProvider;
    this.purchaseLocalSourceProvider = purchaseLocalSourceProvider;
    this.skuItemsProvider = skuItemsProvider;
    this.billingMapperProvider = billingMapperProvider;
  }

  /**
   * Only forwards to the constructor with the same argument order.
   */
  public static ProvideSkuServiceFactory create(DataModule module,
      Provider<BillingApiClient> billingApiClientProvider, Provider<PurchasesGoogleStore> purchasesGoogleStoreProvider,
      Provider<PurchaseLocalSource> purchaseLocalSourceProvider, Provider<SkuItemsFactory> skuItemsProvider,
      Provider<BillingMapper> billingMapperProvider) {
    return new ProvideSkuServiceFactory(module, billingApiClientProvider, purchasesGoogleStoreProvider, purchaseLocalSourceProvider, skuItemsProvider, billingMapperProvider);
  }

  public static BillingRepository provideSkuService(DataModule instance,
      BillingApiClient billingApiClient, PurchasesGoogleStore purchasesGoogleStore, PurchaseLocalSource purchaseLocalSource, SkuItemsFactory skuItems,
      BillingMapper billingMapper) {
    // All five values reach provideProductStore unchanged; a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProductStore(billingApiClient, purchasesGoogleStore, purchaseLocalSource, skuItems, billingMapper));
  }

  @Override
  public BillingRepository get() {
    // Java evaluates arguments left to right, so the API client is resolved first and the mapper
    // last.
    return provideSkuService(module, billingApiClientProvider.get(), purchasesGoogleStoreProvider.get(), purchaseLocalSourceProvider.get(), skuItemsProvider.get(), billingMapperProvider.get());
  }
}
