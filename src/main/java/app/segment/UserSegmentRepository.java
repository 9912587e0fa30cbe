package app.segment;

import app.weight2.WeightHistoryEntity;

import io.reactivex.Completable;
import io.reactivex.x_2;

import java.util.List;

/**
 * Reads and saves user programs, and updates the user segment remotely.
 */
public interface UserSegmentRepository {

    x_2<List<WeightHistoryEntity>> getUserPrograms();

    x_2<List<WeightHistoryEntity>> saveUserPrograms(List<WeightHistoryEntity> weightHistory);

    Completable updateUserSegment();
}
