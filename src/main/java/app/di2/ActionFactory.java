/*
 * Builds a PurchasesGoogleStore by asking DataModule.provideBillingStore to combine a
 * BillingRepository and a BillingMapper. The BillingMapper is of the type SessionFactory produces.
 * Each get() pulls fresh values from both providers and passes them through the static
 * provideInstance, and nothing is cached in this class.
 */
package app.di2;

import app.data.mapping.BillingMapper;

import billing.PurchasesGoogleStore;

import app.billing4.BillingRepository;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ActionFactory implements Provider<PurchasesGoogleStore> {
    private final DataModule module;
    private final Provider<BillingRepository> deviceProvider;
    private final Provider<BillingMapper> sessionProvider;

    public ActionFactory(DataModule module, Provider<BillingRepository> deviceProvider, Provider<BillingMapper> sessionProvider) {
        this.module = module;
        this.deviceProvider = deviceProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ActionFactory create(DataModule module, Provider<BillingRepository> deviceProvider, Provider<BillingMapper> sessionProvider) {
        return new ActionFactory(module, deviceProvider, sessionProvider);
    }

    public static PurchasesGoogleStore provideInstance(DataModule module, BillingRepository billingRepository, BillingMapper billingMapper) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers of get() never receive a null store.
        return Preconditions.checkNotNullFromProvides(module.provideBillingStore(billingRepository, billingMapper));
    }

    @Override
    public PurchasesGoogleStore get() {
        return provideInstance(this.module, this.deviceProvider.get(), this.sessionProvider.get());
    }
}
