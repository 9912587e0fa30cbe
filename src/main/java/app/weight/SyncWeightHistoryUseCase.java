/*
 * Use case with no input of its own that runs the repository's weight-history sync and emits the
 * resulting list.
 */
package app.weight;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.weight2.WeightHistoryEntity;

import app.rx.observer.BaseSingleUseCase;

import app.weighthistory.WeightHistoryRepository;

public final class SyncWeightHistoryUseCase extends BaseSingleUseCase<List<WeightHistoryEntity>> {
    private final WeightHistoryRepository repository;

    public SyncWeightHistoryUseCase(WeightHistoryRepository weightHistoryRepository) {
        Intrinsics.checkNotNullParameter(weightHistoryRepository, "repository");
        this.repository = weightHistoryRepository;
    }

    @Override
    protected Single<List<WeightHistoryEntity>> buildUseCaseCompletable() {
        // Calls the repository each time the Single is built; no result is cached in this class.
        return this.repository.syncWeightHistory();
    }
}
