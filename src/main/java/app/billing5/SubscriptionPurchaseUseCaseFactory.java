/*
 * Dagger-style provider for SubscriptionPurchaseUseCase. Each get call pulls a BillingRepository
 * and an UnauthorizedRetryHandler from their providers and builds a new use case from them. The
 * static create and createSubscriptionPurchaseUseCase helpers let generated code build the factory
 * or the use case directly.
 */
package app.billing5;

import app.billing.repository.BillingRepository;
import app.retry.UnauthorizedRetryHandler;
import javax.inject.Provider;

public final class SubscriptionPurchaseUseCaseFactory implements Provider<SubscriptionPurchaseUseCase> {
    private final Provider<UnauthorizedRetryHandler> errorHandlerProvider;
    private final Provider<BillingRepository> purchasesProvider;

    public SubscriptionPurchaseUseCaseFactory(Provider<BillingRepository> provider, Provider<UnauthorizedRetryHandler> provider2) {
        this.purchasesProvider = provider;
        this.errorHandlerProvider = provider2;
    }

    public static SubscriptionPurchaseUseCaseFactory create(Provider<BillingRepository> provider, Provider<UnauthorizedRetryHandler> provider2) {
        return new SubscriptionPurchaseUseCaseFactory(provider, provider2);
    }

    public static SubscriptionPurchaseUseCase createSubscriptionPurchaseUseCase(BillingRepository billingRepository, UnauthorizedRetryHandler unauthorizedRetryHandler) {
        return new SubscriptionPurchaseUseCase(billingRepository, unauthorizedRetryHandler);
    }

    @Override
    public SubscriptionPurchaseUseCase get() {
        return SubscriptionPurchaseUseCaseFactory.createSubscriptionPurchaseUseCase(this.purchasesProvider.get(), this.errorHandlerProvider.get());
    }
}
