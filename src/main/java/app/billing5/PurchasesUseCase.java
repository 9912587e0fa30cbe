/*
 * Loads subscription SKU details from the billing repository on the IO scheduler and maps them to
 * SkuEntry objects through EntryMapper. The three public getters are aliases that all return
 * prepareCompletable.
 */
package app.billing5;

import app.billing.repository.BillingRepository;
import app.billing3.SkuEntry;
import app.common.RxSchedulers;
import app.rx.observer.BaseSingleUseCase;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasesUseCase extends BaseSingleUseCase<List<SkuEntry>> {
    private final BillingRepository purchasesRepository;

    public PurchasesUseCase(BillingRepository billingRepository) {
        Intrinsics.checkNotNullParameter(billingRepository, "purchasesRepository");
        this.purchasesRepository = billingRepository;
    }

    /**
     * Invokes the mapper and casts its untyped result back to List.
     */
    private static final List applyEntryMapper(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (List) function1.invoke(obj);
    }

    // The names the paywalls use for prepareCompletable.
    public final Single<List<SkuEntry>> getAllSkuDetails() {
        return prepareCompletable();
    }

    public final Single<List<SkuEntry>> getSkuDetails() {
        return prepareCompletable();
    }

    public final Single<List<SkuEntry>> build() {
        return prepareCompletable();
    }

    @Override
    protected Single<List<SkuEntry>> buildUseCaseCompletable() {
        // subscribeOn places the repository load on the IO scheduler; the map step then runs on
        // whichever thread delivers the details.
        Single<List<SkuEntry>> entries = this.purchasesRepository.loadSubscriptions().subscribeOn(RxSchedulers.instance.ioScheduler()).map(obj -> applyEntryMapper(EntryMapper.INSTANCE, obj));
        Intrinsics.checkNotNullExpressionValue(entries, "purchasesRepository\n    \u2026Mapper.mapToEntries(it) }");
        return entries;
    }
}
