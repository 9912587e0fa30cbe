/*
 * Loads the weight history through the sync use case, converts the entities to WeightHistoryEntry
 * with the mapper and passes the list to the attached view. It also forwards a chosen entry's
 * weight and date to the view. The view comes from BasePresenter and is checked for null each
 * time, so a result that arrives while no view is attached is dropped.
 */
package weighthistory;

import app.base.BasePresenter;
import app.log.LogFacade;
import mapper.WeightHistoryMapper;
import app.rx.observer.LoggingSingleObserver;
import app.weight.SyncWeightHistoryUseCase;
import app.weight2.WeightHistoryEntity;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WeightHistoryPresenter extends BasePresenter<WeightHistoryView> {
    private final SyncWeightHistoryUseCase syncUseCase;
    private final WeightHistoryMapper mapper;

    public WeightHistoryPresenter(SyncWeightHistoryUseCase syncWeightHistoryUseCase, WeightHistoryMapper mapper) {
        super();
        Intrinsics.checkNotNullParameter(syncWeightHistoryUseCase, "syncWeightHistoryUseCase");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.syncUseCase = syncWeightHistoryUseCase;
        this.mapper = mapper;
    }

    public final void loadWeightHistory() {
        LogFacade.broadcaster.info("Load weight history called");
        // The sync Single runs once subscribed, and its entity list is mapped to entries before it
        // reaches the observer.
        Single syncResult = syncUseCase.execute();
        Function1<List<WeightHistoryEntity>, List<WeightHistoryEntry>> toEntries = new Function1<List<WeightHistoryEntity>, List<WeightHistoryEntry>>() {
            @Override
            public List<WeightHistoryEntry> invoke(List<WeightHistoryEntity> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return WeightHistoryPresenter.this.mapper.toDomainList(it);
            }
        };
        // mapSyncResult only invokes toEntries, so an exception thrown by the mapper reaches the
        // observer as onError.
        Single mapped = syncResult.map((result) -> (mapSyncResult(toEntries, result)));
        mapped.subscribe(new LoggingSingleObserver<List<WeightHistoryEntry>>() {
            @Override
            public void onSuccess(List<WeightHistoryEntry> weightHistory) {
                Intrinsics.checkNotNullParameter(weightHistory, "weightHistory");
                super.onSuccess(weightHistory);
                LogFacade.broadcaster.info("Sync weight history success: " + weightHistory);
                WeightHistoryView view = WeightHistoryPresenter.this.getView();
                if (view != null) {
                    view.showWeightHistory(weightHistory);
                }

            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                super.onError(e);
                // Failures are only logged; the view is not called, so it keeps whatever it showed
                // before.
                LogFacade.broadcaster.error("Sync weight history failed: " + e.getMessage());
            }
        });
    }

    public final void updateWeightEntry(WeightHistoryEntry weightHistoryEntry) {
        Intrinsics.checkNotNullParameter(weightHistoryEntry, "weightHistoryEntry");
        WeightHistoryView view = this.getView();
        if (view != null) {
            // Only the weight and date reach the view; the display text, unit flag and update time
            // are not passed.
            view.showEntryDetails(weightHistoryEntry.getWeightValue(), weightHistoryEntry.getDate());
        }

    }

    /**
     * Casts the function's result to List without checking the element type.
     */
    private static final List mapSyncResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (List) function.invoke(value);
    }
}
