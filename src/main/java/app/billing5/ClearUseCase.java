/*
 * Builds a Completable that simply returns the billing repository's restorePurchases call, with no
 * scheduler or error handling added here.
 */
package app.billing5;

import app.billing.repository.BillingRepository;
import app.rx.observer.BaseCompletableUseCase;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

public final class ClearUseCase extends BaseCompletableUseCase {
    private final BillingRepository repository;

    public ClearUseCase(BillingRepository billingRepository) {
        Intrinsics.checkNotNullParameter(billingRepository, "repository");
        this.repository = billingRepository;
    }

    @Override
    protected Completable buildUseCaseCompletable() {
        return this.repository.restorePurchases();
    }
}
