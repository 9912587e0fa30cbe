/*
 * LocalStore backed by the app database's event DAO. The list query chooses between the DAO's
 * demo-including workout query and its plain one by the request's flag, and the single query looks
 * up one workout by its id.
 */
package data.local;

import app.workout.WorkoutEntity;

import app.workout.request.InternalWorkoutRequest;
import app.workout.request.SingleWorkoutRequest;

import com.jalvivo.bettermen.data.db.AppDatabase;

import io.reactivex.Single;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class AppDatabaseLocalStore implements LocalStore {
   private final AppDatabase database;

   public AppDatabaseLocalStore(AppDatabase appDatabase) {
      super();
      this.database = appDatabase;
   }

   @Override
   public Single<List<WorkoutEntity>> loadItems(InternalWorkoutRequest request) {
      boolean includeDemo = request.isIncludeDemo();
      Single<List<WorkoutEntity>> items;
      if (includeDemo) {
         // Both list queries take the request's program id; the flag only chooses which DAO method
         // runs.
         items = this.database.getEventDao().getWorkoutsIncludingDemo(request.getProgramId());
      } else {
         // Unreachable: left over from an exhaustive check on the flag
         if (includeDemo) {
            throw new NoWhenBranchMatchedException();
         }

         items = this.database.getEventDao().getWorkouts(request.getProgramId());
      }

      return items;
   }

   @Override
   public Single<WorkoutEntity> loadItem(SingleWorkoutRequest request) {
      return this.database.getEventDao().getWorkout(request.getWorkoutId());
   }
}
