/*
 * Use case that saves a list of weight-history entries supplied by the caller and emits the list
 * the repository returns. Callers must call setWeightHistoryEntries before the Single is built,
 * because the getter throws UninitializedPropertyAccessException while the list is unset.
 */
package app.weight;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.weight2.WeightHistoryEntity;

import app.rx.observer.BaseSingleUseCase;

import app.weighthistory.WeightHistoryRepository;

public final class SaveWeightHistoryUseCase extends BaseSingleUseCase<List<WeightHistoryEntity>> {
    private final WeightHistoryRepository repository;
    /**
     * A null value means the list is not set yet; the getter checks for this instead of returning
     * null.
     */
    public List<WeightHistoryEntity> weightHistoryEntries;

    public SaveWeightHistoryUseCase(WeightHistoryRepository weightHistoryRepository) {
        Intrinsics.checkNotNullParameter(weightHistoryRepository, "weightHistoryRepository");
        this.repository = weightHistoryRepository;
    }

    @Override
    protected Single<List<WeightHistoryEntity>> buildUseCaseCompletable() {
        // The entries are read when the Single is built, so a list set after building does not
        // change that Single.
        return this.repository.saveWeightHistory(getWeightHistoryEntries());
    }

    public final List<WeightHistoryEntity> getWeightHistoryEntries() {
        List<WeightHistoryEntity> list = this.weightHistoryEntries;
        if (list != null) {
            return list;
        }
        // This call throws, so the return null below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("weightHistoryEntries");
        return null;
    }

    public final void setWeightHistoryEntries(List<WeightHistoryEntity> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.weightHistoryEntries = list;
    }
}
