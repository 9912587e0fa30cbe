package app.billing5;

import app.billing.repository.BillingRepository;
import app.billing3.SkuEntry;
import app.common.RxSchedulers;
import app.rx.observer.BaseSingleUseCase;

import io.reactivex.x_2;

import java.util.List;

import vm.Function1;

/**
 * Loads subscriptions on the IO scheduler from RxSchedulers and turns each loaded list into SKU
 * entries through EntryMapper.
 */
public final class PurchasesUseCase extends BaseSingleUseCase<List<? extends SkuEntry>> {
    private final BillingRepository purchasesRepository;

    public PurchasesUseCase(BillingRepository billingRepository) {
        wm.Intrinsics.checkNotNullParameter(billingRepository, "purchasesRepository");
        super();
        this.purchasesRepository = billingRepository;
    }

    /**
     * The mapper's result is cast to List, so it must return a list.
     */
    private static final List applyEntryMapper(Function1 function1, Object obj) {
        wm.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (List) function1.invoke(obj);
    }

    @Override
    protected x_2<List<SkuEntry>> buildUseCaseCompletable() {
        x_2<List<SkuEntry>> entries = this.purchasesRepository.loadSubscriptions().D(RxSchedulers.instance.ioScheduler()).t(obj -> applyEntryMapper(EntryMapper.INSTANCE, obj));
        wm.Intrinsics.checkNotNullExpressionValue(entries, "purchasesRepository\n    \u2026Mapper.mapToEntries(it) }");
        return entries;
    }
}
