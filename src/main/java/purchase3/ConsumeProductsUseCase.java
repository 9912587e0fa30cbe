/*
 * Completable use case whose work is the billing repository's connectBilling call. The repository
 * comes in through the constructor and must be non-null.
 */
package purchase3;

import app.billing.repository.BillingRepository;
import app.rx.observer.BaseCompletableUseCase;

import io.reactivex.Completable;

public final class ConsumeProductsUseCase extends BaseCompletableUseCase {
    private final BillingRepository purchasesRepository;

    public ConsumeProductsUseCase(BillingRepository purchasesRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchasesRepository, "purchasesRepository");
        this.purchasesRepository = purchasesRepository;
    }

    @Override
    protected Completable buildUseCaseCompletable() {
        return purchasesRepository.connectBilling();
    }
}
