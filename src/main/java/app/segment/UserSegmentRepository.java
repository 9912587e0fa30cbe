/*
 * Contract for reading and saving lists of weight history entities through program-named methods,
 * and for updating the user segment. Every result is an RxJava Single or Completable.
 */
package app.segment;

import app.weight2.WeightHistoryEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface UserSegmentRepository {

    Single<List<WeightHistoryEntity>> getUserPrograms();

    Single<List<WeightHistoryEntity>> saveUserPrograms(List<WeightHistoryEntity> weightHistory);

    Completable updateUserSegment();
}
