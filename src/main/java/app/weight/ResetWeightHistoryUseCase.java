/*
 * Use case that clears the stored weight history, then syncs it again and emits the synced list.
 */
package app.weight;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.weight2.WeightHistoryEntity;

import app.rx.observer.BaseSingleUseCase;

import app.weighthistory.WeightHistoryRepository;

public final class ResetWeightHistoryUseCase extends BaseSingleUseCase<List<WeightHistoryEntity>> {
    private final WeightHistoryRepository repository;

    public ResetWeightHistoryUseCase(WeightHistoryRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
    }

    @Override
    protected Single<List<WeightHistoryEntity>> buildUseCaseCompletable() {
        // andThen subscribes to the sync Single only after the clear completes; if the clear
        // fails, the chain ends with that error and the sync never runs.
        Single<List<WeightHistoryEntity>> andThen = this.repository.clearWeightHistory().andThen(this.repository.syncWeightHistory());
        Intrinsics.checkNotNullExpressionValue(andThen, "repo.clearWeightHistory(…repo.syncWeightHistory())");
        return andThen;
    }
}
