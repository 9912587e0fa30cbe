/*
 * WorkoutRepository that forwards both workout queries unchanged to the LocalStore it is given. No
 * caching, mapping or error handling is added, so callers get exactly the store's Singles.
 */
package data.local;

import app.workout.WorkoutEntity;

import app.workout.request.InternalWorkoutRequest;
import app.workout.request.SingleWorkoutRequest;
import app.workout.request.WorkoutRepository;

import io.reactivex.Single;

import java.util.List;

public final class LocalStoreDataSource implements WorkoutRepository {
   private final LocalStore localStore;

   public LocalStoreDataSource(LocalStore localStore) {
      super();
      this.localStore = localStore;
   }

   @Override
   public Single<List<WorkoutEntity>> loadWorkouts(InternalWorkoutRequest request) {
      return this.localStore.loadItems(request);
   }

   @Override
   public Single<WorkoutEntity> loadWorkout(SingleWorkoutRequest request) {
      return this.localStore.loadItem(request);
   }
}
