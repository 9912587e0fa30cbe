/*
 * Holds the repository bindings and keeps no state: each method null-checks its inputs and wraps
 * them in one new object. Two chains run through it. A RestApi and an ErrorMapper become an
 * AuthApi, which together with a UserMapper becomes a LoginRepository. An AppDatabase becomes a
 * data.local.LocalStore, which becomes a WorkoutRepository. provideLocalStore stands apart and
 * takes an app.localstore.LocalStore instead.
 */
package app.di3;

import api.RestApi;
import auth2.LoginRepositoryImpl;
import auth2.AuthApi;
import auth2.AuthApiImpl;
import com.jalvivo.bettermen.data.db.AppDatabase;
import errors.ErrorMapper;
import app.workout3.ExercisesRepository;
import data.local.AppDatabaseLocalStore;
import data.local.LocalStore;
import data.local.LocalStoreDataSource;

import app.localstore.LocalStoreRepository;
import app.auth3.LoginRepository;
import app.data.mapping.UserMapper;
import app.workout.request.WorkoutRepository;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryModule {
  public final LoginRepository provideRepository(AuthApi restStore, UserMapper userDataMapper) {
    Intrinsics.checkNotNullParameter(restStore, "restStore");
    Intrinsics.checkNotNullParameter(userDataMapper, "userDataMapper");
    return new LoginRepositoryImpl(restStore, userDataMapper);
  }

  public final AuthApi provideRestStore(RestApi restApi, ErrorMapper errorHandler) {
    Intrinsics.checkNotNullParameter(restApi, "restApi");
    Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
    return new AuthApiImpl(restApi, errorHandler);
  }

  /**
   * Despite its name, this returns a LocalStoreRepository over the given app.localstore.LocalStore.
   */
  public final ExercisesRepository provideLocalStore(app.localstore.LocalStore localStore) {
    Intrinsics.checkNotNullParameter(localStore, "localStore");
    return new LocalStoreRepository(localStore);
  }

  /**
   * Its result is the data.local.LocalStore that provideLocalStoreAdapter accepts, not the input
   * that provideLocalStore needs.
   */
  public final LocalStore provideLocalDataStore(AppDatabase appDatabase) {
    Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
    return new AppDatabaseLocalStore(appDatabase);
  }

  public final WorkoutRepository provideLocalStoreAdapter(LocalStore localStore) {
    Intrinsics.checkNotNullParameter(localStore, "localStore");
    return new LocalStoreDataSource(localStore);
  }
}
