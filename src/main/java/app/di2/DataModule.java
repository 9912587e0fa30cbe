package app.di2;

import android.content.Context;

import api.RestApi;

import auth.UserAuthRepositoryImpl;
import app.user3.UserRestStore;

import billing.BillingRepository;

import app.state2.ChangeTracker;

import app.cache.CacheClearer;
import app.cache.CachingClearRepository;

import com.jalvivo.bettermen.data.billing.SkuItemsFactory;
import com.jalvivo.bettermen.data.db.AppDatabase;

import app.data.mapping.BillingMapper;
import app.data.mapping.ProgramMapper;
import app.data.mapping.UserMapper;
import app.data.mapping.WeightHistoryMapper;

import device.DeviceInfo;

import food.FoodRepository;

import fooddata.FoodRepositoryImpl;
import app.menu3.LocalFoodStore;
import app.menu3.RestFoodStore;

import app.mapper.WeekCycleCalculator;

import app.segment.UserSegmentRepository;

import app.notification2.NotificationRemoteSource;
import app.notification2.NotificationStatsSender;

import app.prefs.AppPreferences;

import program.ProgramRepository;

import app.progress.data.ProgressLocalStore;
import app.progress.data.ProgressRemoteStore;
import app.progress.data.ProgressRepositoryImpl;

import billing.AppDatabasePurchaseStore;
import billing.BillingApiClient;
import billing.PurchaseLocalSource;
import billing.PurchasesGoogleStore;
import purchases.PurchasesGoogleStoreImpl;
import billing.PurchasesRepositoryImpl;

import push.contract.DailyPushScheduler;
import push.contract.PushSender;

import app.push.PushApi;

import facebook.FacebookShareRepository;

import training.ProgramRepositoryImpl;
import app.training.TrainingLocalStore;
import app.training.TrainingLocalStoreImpl;
import app.training.TrainingRemoteStore;
import app.training.TrainingRemoteStoreImpl;

import userdata.UserAuthRepository;
import userdata.UserDataRepository;

import app.user2.UserApiRepository;
import app.user2.UserRepository;
import userdata.UserRepositoryImpl;

import app.common.AuthRequestCreator;
import app.common.AuthValidator;
import app.common.DefaultAuthValidator;

import app.push2.PushRepository;

import weeklypushdata.WeeklyPushRepositoryImpl;
import weeklypushdata.WeeklyPushRestStore;

import app.weighthistory.ApiWeightHistoryRemoteStore;
import app.weighthistory.AppDatabaseWeightHistoryStore;
import app.weighthistory.WeightHistoryLocalStore;
import app.weighthistory.WeightHistoryRemoteStore;
import app.weighthistory.WeightHistoryRepository;

import wm.k_2;

import workout2.WorkoutApi;

/**
 * Binds data-layer interfaces to concrete stores and repositories. Every method builds a new
 * object per call, so any sharing must come from the caller.
 */
public final class DataModule {
    public final TrainingLocalStore provideLocalStore(AppDatabase appDatabase) {
        k_2.g(appDatabase, "appDatabase");
        return new TrainingLocalStoreImpl(appDatabase);
    }


    public final TrainingRemoteStore provideRestStore(RestApi restApi) {
        k_2.g(restApi, "restApi");
        return new TrainingRemoteStoreImpl(restApi);
    }


    /**
     * The DailyPushScheduler returned here is a CacheClearer; provideStorageWrapper wraps whatever
     * DailyPushScheduler it receives.
     */
    public final DailyPushScheduler provideFileStorage(Context context) {
        k_2.g(context, "context");
        return new CacheClearer(context);
    }


    public final FoodRepository provideDateWeekStore(LocalFoodStore localStore, RestFoodStore restStore, WeekCycleCalculator dateWeekMapper) {
        k_2.g(localStore, "localStore");
        k_2.g(restStore, "restStore");
        k_2.g(dateWeekMapper, "dateWeekMapper");
        return new FoodRepositoryImpl(localStore, restStore, dateWeekMapper);
    }

    /**
     * The remote store comes first here and in the constructor call; provideWorkoutStore reverses
     * that order for its repository.
     */
    public final ProgramRepository provideProgressStore(TrainingRemoteStore restStore, TrainingLocalStore localStore, ProgramMapper dataManager, ChangeTracker cacheController) {
        k_2.g(restStore, "restStore");
        k_2.g(localStore, "localStore");
        k_2.g(dataManager, "dataManager");
        k_2.g(cacheController, "cacheController");
        return new ProgramRepositoryImpl(restStore, localStore, dataManager, cacheController);
    }


    public final WorkoutApi provideWorkoutStore(ProgressRemoteStore restStore, ProgressLocalStore localStore, ChangeTracker cacheController) {
        k_2.g(restStore, "restStore");
        k_2.g(localStore, "localStore");
        k_2.g(cacheController, "cacheController");
        // ProgressRepositoryImpl takes the local store before the remote one, the reverse of this
        // method's parameter order.
        return new ProgressRepositoryImpl(localStore, restStore, cacheController);
    }


    /**
     * Arguments reach UserRepositoryImpl in the same order as this method's parameters.
     */
    public final UserDataRepository provideUserStore(UserMapper userDataMapper, UserApiRepository restStore, UserRepository localStore, FacebookShareRepository facebookRestStore, AppPreferences preference) {
        k_2.g(userDataMapper, "userDataMapper");
        k_2.g(restStore, "restStore");
        k_2.g(localStore, "localStore");
        k_2.g(facebookRestStore, "facebookRestStore");
        k_2.g(preference, "preference");
        return new UserRepositoryImpl(userDataMapper, restStore, localStore, facebookRestStore, preference);
    }


    /**
     * The same BillingMapper type is also passed to PurchasesRepositoryImpl in
     * provideProductStore.
     */
    public final PurchasesGoogleStore provideBillingStore(kd.b_2 rxBilling, BillingMapper purchasesMapper) {
        k_2.g(rxBilling, "rxBilling");
        k_2.g(purchasesMapper, "purchasesMapper");
        return new PurchasesGoogleStoreImpl(rxBilling, purchasesMapper);
    }


    public final PurchaseLocalSource provideBillingLocalStore(AppDatabase database, DeviceInfo deviceManager) {
        k_2.g(database, "database");
        k_2.g(deviceManager, "deviceManager");
        return new AppDatabasePurchaseStore(database, deviceManager);
    }


    public final PushApi provideSubscriptionStore(NotificationRemoteSource restStore) {
        k_2.g(restStore, "restStore");
        return new NotificationStatsSender(restStore);
    }


    public final PushRepository provideSubscriptionRestStore(WeeklyPushRestStore restStore) {
        k_2.g(restStore, "restStore");
        return new WeeklyPushRepositoryImpl(restStore);
    }


    public final BillingRepository provideProductStore(BillingApiClient restStore, PurchasesGoogleStore googleStore, PurchaseLocalSource localStore, SkuItemsFactory skuItemsFactory, BillingMapper purchasesMapper) {
        k_2.g(restStore, "restStore");
        k_2.g(googleStore, "googleStore");
        k_2.g(localStore, "localStore");
        k_2.g(skuItemsFactory, "skuItemsFactory");
        k_2.g(purchasesMapper, "purchasesMapper");
        // Constructor order is rest store, Google store, local store, SKU factory, then mapper,
        // matching this method's parameters.
        return new PurchasesRepositoryImpl(restStore, googleStore, localStore, skuItemsFactory, purchasesMapper);
    }


    public final UserAuthRepository provideUserRestStore(UserRestStore restStore, UserMapper userDataMapper, AuthValidator dataValidator, UserRepository localStore, AuthRequestCreator requestBuilder, AppPreferences preference) {
        k_2.g(restStore, "restStore");
        k_2.g(userDataMapper, "userDataMapper");
        k_2.g(dataValidator, "dataValidator");
        k_2.g(localStore, "localStore");
        k_2.g(requestBuilder, "requestBuilder");
        k_2.g(preference, "preference");
        // requestBuilder is passed before localStore, unlike this method's parameter order, to
        // follow UserAuthRepositoryImpl's constructor.
        return new UserAuthRepositoryImpl(restStore, userDataMapper, dataValidator, requestBuilder, localStore, preference);
    }


    public final WeightHistoryLocalStore provideMeasurementLocalStore(AppDatabase appDatabase) {
        k_2.g(appDatabase, "appDatabase");
        return new AppDatabaseWeightHistoryStore(appDatabase);
    }


    /**
     * Hands out a WeightHistoryRepository under the UserSegmentRepository type. Like the program
     * and progress repositories, it also takes a ChangeTracker.
     */
    public final UserSegmentRepository provideMeasurementStore(WeightHistoryRemoteStore restStore, WeightHistoryLocalStore localStore, WeightHistoryMapper mapper, ChangeTracker cacheController) {
        k_2.g(restStore, "restStore");
        k_2.g(localStore, "localStore");
        k_2.g(mapper, "mapper");
        k_2.g(cacheController, "cacheController");
        return new WeightHistoryRepository(restStore, localStore, mapper, cacheController);
    }


    public final WeightHistoryRemoteStore provideMeasurementRestStore(RestApi restApi) {
        k_2.g(restApi, "restApi");
        return new ApiWeightHistoryRemoteStore(restApi);
    }


    /**
     * DefaultAuthValidator needs no dependencies, so this method takes no parameters.
     */
    public final AuthValidator provideDataValidator() {
        return new DefaultAuthValidator();
    }


    /**
     * The PushSender is built around the DailyPushScheduler passed in.
     */
    public final PushSender provideStorageWrapper(DailyPushScheduler store) {
        k_2.g(store, "store");
        return new CachingClearRepository(store);
    }



    /**
     * UserRepository is a concrete class and is constructed directly. The same type is the local
     * store for provideUserStore and provideUserRestStore.
     */
    public final UserRepository provideUserLocalStore(AppDatabase appDatabase) {
        k_2.g(appDatabase, "appDatabase");
        return new UserRepository(appDatabase);
    }
}
