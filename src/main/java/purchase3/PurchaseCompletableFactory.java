/*
 * Provider that builds a new ConsumeProductsUseCase on every get call, taking the
 * BillingRepository from its own provider each time. The static create and
 * createPurchaseCompletable methods offer the same construction without an instance.
 */
package purchase3;

import app.billing.repository.BillingRepository;

import javax.inject.Provider;

public final class PurchaseCompletableFactory implements Provider {
    private final Provider<BillingRepository> provider;

    public PurchaseCompletableFactory(Provider<BillingRepository> purchasesRepository) {
        this.provider = purchasesRepository;
    }

    @Override
    public ConsumeProductsUseCase get() {
        return createPurchaseCompletable(provider.get());
    }

    public static PurchaseCompletableFactory create(Provider<BillingRepository> purchasesRepository) {
        return new PurchaseCompletableFactory(purchasesRepository);
    }

    public static ConsumeProductsUseCase createPurchaseCompletable(BillingRepository purchasesRepository) {
        return new ConsumeProductsUseCase(purchasesRepository);
    }
}
