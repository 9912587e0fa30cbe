package app.di2;

import app.data.mapping.BillingMapper;
import app.billing.repository.BillingRepository;
import billing.BillingApiClient;
import billing.PurchaseLocalSource;
import billing.PurchasesGoogleStore;
import com.jalvivo.bettermen.data.billing.SkuItemsFactory;

/**
 * Supplies BillingRepository by feeding five billing dependencies to
 * DataModule.provideProductStore.
 */
public final class ProvideSkuServiceFactory implements km.a_2 {
  private final DataModule module;

  private final km.a_2<BillingApiClient> billingApiClientProvider;

  private final km.a_2<PurchasesGoogleStore> purchasesGoogleStoreProvider;

  private final km.a_2<PurchaseLocalSource> purchaseLocalSourceProvider;

  private final km.a_2<SkuItemsFactory> skuItemsProvider;

  private final km.a_2<BillingMapper> billingMapperProvider;

  public ProvideSkuServiceFactory(DataModule module, km.a_2<BillingApiClient> billingApiClientProvider,
      km.a_2<PurchasesGoogleStore> purchasesGoogleStoreProvider, km.a_2<PurchaseLocalSource> purchaseLocalSourceProvider,
      km.a_2<SkuItemsFactory> skuItemsProvider, km.a_2<BillingMapper> billingMapperProvider) {
    this.module = module;
    this.billingApiClientProvider = billingApiClientProvider;
    this.purchasesGoogleStoreProvider = purchasesGoogleStoreProvider;
    this.purchaseLocalSourceProvider = purchaseLocalSourceProvider;
    this.skuItemsProvider = skuItemsProvider;
    this.billingMapperProvider = billingMapperProvider;
  }

  /**
   * Static twin of the constructor, with the same parameter order.
   */
  public static ProvideSkuServiceFactory create(DataModule module,
      km.a_2<BillingApiClient> billingApiClientProvider, km.a_2<PurchasesGoogleStore> purchasesGoogleStoreProvider,
      km.a_2<PurchaseLocalSource> purchaseLocalSourceProvider, km.a_2<SkuItemsFactory> skuItemsProvider,
      km.a_2<BillingMapper> billingMapperProvider) {
    return new ProvideSkuServiceFactory(module, billingApiClientProvider, purchasesGoogleStoreProvider, purchaseLocalSourceProvider, skuItemsProvider, billingMapperProvider);
  }

  /**
   * Arguments go straight to provideProductStore in the same order: API client, Google store,
   * local source, sku items, mapper.
   */
  public static BillingRepository provideSkuService(DataModule instance,
      BillingApiClient billingApiClient, PurchasesGoogleStore purchasesGoogleStore, PurchaseLocalSource purchaseLocalSource, SkuItemsFactory skuItems,
      BillingMapper billingMapper) {
    return gl.b_2.c(instance.provideProductStore(billingApiClient, purchasesGoogleStore, purchaseLocalSource, skuItems, billingMapper));
  }

  /**
   * Providers are asked left to right, billing API client first and mapper last; every call goes
   * through the module again.
   */
  @Override
  public BillingRepository get() {
    return provideSkuService(module, billingApiClientProvider.get(), purchasesGoogleStoreProvider.get(), purchaseLocalSourceProvider.get(), skuItemsProvider.get(), billingMapperProvider.get());
  }
}
