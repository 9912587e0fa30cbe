package app.di3;

import api.RestApi;
import auth.LoginRepositoryImpl;
import auth.RestStore;
import auth.RestStoreImpl;
import com.jalvivo.bettermen.data.db.AppDatabase;
import errors.ErrorMapper;
import app.workout3.ExercisesRepository;
import data.local.AppDatabaseLocalStore;
import local.LocalStore;
import data.local.LocalStoreDataSource;
import localstore.ExercisesLocalStore;
import app.localstore.LocalStoreRepository;
import app.auth3.LoginRepository;
import app.data.mapping.UserMapper;
import app.workout.request.WorkoutRepository;

/**
 * Builds repositories and stores. Each method returns a new instance per call, and the module
 * itself holds no state.
 */
public final class RepositoryModule {
  public final LoginRepository provideRepository(RestStore restStore, UserMapper userDataMapper) {
    wm.k_2.g(restStore, "restStore");
    wm.k_2.g(userDataMapper, "userDataMapper");
    return new LoginRepositoryImpl(restStore, userDataMapper);
  }

  public final RestStore provideRestStore(RestApi restApi, ErrorMapper errorHandler) {
    wm.k_2.g(restApi, "restApi");
    wm.k_2.g(errorHandler, "errorHandler");
    return new RestStoreImpl(restApi, errorHandler);
  }

  /**
   * Despite its name, this returns a LocalStoreRepository over the given ExercisesLocalStore.
   */
  public final ExercisesRepository provideLocalStore(ExercisesLocalStore localStore) {
    wm.k_2.g(localStore, "localStore");
    return new LocalStoreRepository(localStore);
  }

  /**
   * The LocalStore made here is what provideLocalStoreAdapter wraps as a WorkoutRepository.
   */
  public final LocalStore provideLocalDataStore(AppDatabase appDatabase) {
    wm.k_2.g(appDatabase, "appDatabase");
    return new AppDatabaseLocalStore(appDatabase);
  }

  public final WorkoutRepository provideLocalStoreAdapter(LocalStore localStore) {
    wm.k_2.g(localStore, "localStore");
    return new LocalStoreDataSource(localStore);
  }
}
