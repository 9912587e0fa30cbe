/*
 * Binds the data-layer interfaces to concrete stores and repositories. Each method that takes
 * parameters first runs Kotlin's non-null guard on every one, which throws on a null, and every
 * method constructs a new implementation, so nothing is cached here. Several methods fit together
 * by type: provideLocalStore and provideRestStore return the parameter types of
 * provideProgressStore, provideMeasurementLocalStore and provideMeasurementRestStore those of
 * provideMeasurementStore, provideFileStorage that of provideStorageWrapper, and
 * provideBillingStore and provideBillingLocalStore those of provideProductStore.
 */
package app.di2;

import android.content.Context;

import api.RestApi;


import app.user3.UserRestStore;

import app.billing.repository.BillingRepository;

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

import food2.FoodRepository;

import app.menu3.FoodRepositoryImpl;
import app.menu3.LocalFoodStore;
import app.menu3.RestFoodStore;

import app.mapper.WeekCycleCalculator;

import app.segment.UserSegmentRepository;

import app.notification2.NotificationRemoteSource;
import app.notification2.NotificationStatsSender;

import app.prefs.AppPreferences;

import app.program.ProgramRepository;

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

import app.training.ProgramRepositoryImpl;
import app.training.TrainingLocalStore;
import app.training.TrainingLocalStoreImpl;
import app.training.TrainingRemoteStore;
import app.training.TrainingRemoteStoreImpl;

import userdata.UserAuthRepository;
import userdata.UserDataRepository;

import app.user2.UserApiRepository;
import app.user2.UserRepository;
import scheduling.rest.SchedulingRestRepository;

import app.common.AuthRequestCreator;
import app.common.AuthValidator;
import app.common.DefaultAuthValidator;

import app.push2.PushRepository;

import scheduling.rest.SchedulingRestStore;


import app.weighthistory.ApiWeightHistoryRemoteStore;
import app.weighthistory.AppDatabaseWeightHistoryStore;
import app.weighthistory.WeightHistoryLocalStore;
import app.weighthistory.WeightHistoryRemoteStore;
import app.weighthistory.WeightHistoryRepository;

import kotlin.jvm.internal.Intrinsics;

import workout2.WorkoutApi;

public final class DataModule {
    /**
     * Returns a TrainingLocalStoreImpl over the given database; provideProgressStore takes this
     * type as its local side.
     */
    public final TrainingLocalStore provideLocalStore(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return new TrainingLocalStoreImpl(appDatabase);
    }


    /**
     * Builds the remote half of the training pair on the RestApi argument;
     * provideMeasurementRestStore accepts the same RestApi type, so one client can back both.
     */
    public final TrainingRemoteStore provideRestStore(RestApi restApi) {
        Intrinsics.checkNotNullParameter(restApi, "restApi");
        return new TrainingRemoteStoreImpl(restApi);
    }


    /**
     * Returns a CacheClearer typed as DailyPushScheduler; provideStorageWrapper accepts exactly
     * this type, so the two can be chained.
     */
    public final DailyPushScheduler provideFileStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new CacheClearer(context);
    }


    /**
     * All three arguments are checked before construction, so a missing week calculator fails here
     * rather than inside FoodRepositoryImpl.
     */
    public final FoodRepository provideDateWeekStore(LocalFoodStore localStore, RestFoodStore restStore, WeekCycleCalculator dateWeekMapper) {
        Intrinsics.checkNotNullParameter(localStore, "localStore");
        Intrinsics.checkNotNullParameter(restStore, "restStore");
        Intrinsics.checkNotNullParameter(dateWeekMapper, "dateWeekMapper");
        return new FoodRepositoryImpl(localStore, restStore, dateWeekMapper);
    }

    /**
     * Combines the training stores with the ProgramMapper and a ChangeTracker; the argument order
     * here matches ProgramRepositoryImpl's constructor one to one.
     */
    public final ProgramRepository provideProgressStore(TrainingRemoteStore restStore, TrainingLocalStore localStore, ProgramMapper dataManager, ChangeTracker cacheController) {
        Intrinsics.checkNotNullParameter(restStore, "restStore");
        Intrinsics.checkNotNullParameter(localStore, "localStore");
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(cacheController, "cacheController");
        return new ProgramRepositoryImpl(restStore, localStore, dataManager, cacheController);
    }


    /**
     * The local store comes before the remote one in the ProgressRepositoryImpl constructor, the
     * reverse of this method's parameter order; keep that in mind when editing either signature.
     */
    public final WorkoutApi provideWorkoutStore(ProgressRemoteStore restStore, ProgressLocalStore localStore, ChangeTracker cacheController) {
        Intrinsics.checkNotNullParameter(restStore, "restStore");
        Intrinsics.checkNotNullParameter(localStore, "localStore");
        Intrinsics.checkNotNullParameter(cacheController, "cacheController");
        return new ProgressRepositoryImpl(localStore, restStore, cacheController);
    }


    /**
     * Builds app.user2.UserRepositoryImpl, a different class from the app.user3 one with the same
     * simple name used by provideUserRestStore, so both must stay fully qualified.
     */
    public final UserDataRepository provideUserStore(UserMapper userDataMapper, UserApiRepository restStore, UserRepository localStore, FacebookShareRepository facebookRestStore, AppPreferences preference) {
        Intrinsics.checkNotNullParameter(userDataMapper, "userDataMapper");
        Intrinsics.checkNotNullParameter(restStore, "restStore");
        Intrinsics.checkNotNullParameter(localStore, "localStore");
        Intrinsics.checkNotNullParameter(facebookRestStore, "facebookRestStore");
        Intrinsics.checkNotNullParameter(preference, "preference");
        return new app.user2.UserRepositoryImpl(userDataMapper, restStore, localStore, facebookRestStore, preference);
    }


    /**
     * Takes the app.billing4 BillingRepository, not the app.billing.repository one imported here
     * and returned by provideProductStore; hence the qualified parameter type.
     */
    public final PurchasesGoogleStore provideBillingStore(app.billing4.BillingRepository rxBilling, BillingMapper purchasesMapper) {
        Intrinsics.checkNotNullParameter(rxBilling, "rxBilling");
        Intrinsics.checkNotNullParameter(purchasesMapper, "purchasesMapper");
        return new PurchasesGoogleStoreImpl(rxBilling, purchasesMapper);
    }


    /**
     * Local purchase source built from the database and device info; provideProductStore takes
     * this type as its local side.
     */
    public final PurchaseLocalSource provideBillingLocalStore(AppDatabase database, DeviceInfo deviceManager) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(deviceManager, "deviceManager");
        return new AppDatabasePurchaseStore(database, deviceManager);
    }


    /**
     * Wraps the notification remote source in a NotificationStatsSender exposed as PushApi.
     */
    public final PushApi provideSubscriptionStore(NotificationRemoteSource restStore) {
        Intrinsics.checkNotNullParameter(restStore, "restStore");
        return new NotificationStatsSender(restStore);
    }


    public final PushRepository provideSubscriptionRestStore(SchedulingRestStore restStore) {
        Intrinsics.checkNotNullParameter(restStore, "restStore");
        return new SchedulingRestRepository(restStore);
    }


    /**
     * Gathers all five purchase collaborators. The Google and local sources are the types made by
     * provideBillingStore and provideBillingLocalStore, and provideBillingStore takes the same
     * BillingMapper type.
     */
    public final BillingRepository provideProductStore(BillingApiClient restStore, PurchasesGoogleStore googleStore, PurchaseLocalSource localStore, SkuItemsFactory skuItemsFactory, BillingMapper purchasesMapper) {
        Intrinsics.checkNotNullParameter(restStore, "restStore");
        Intrinsics.checkNotNullParameter(googleStore, "googleStore");
        Intrinsics.checkNotNullParameter(localStore, "localStore");
        Intrinsics.checkNotNullParameter(skuItemsFactory, "skuItemsFactory");
        Intrinsics.checkNotNullParameter(purchasesMapper, "purchasesMapper");
        return new PurchasesRepositoryImpl(restStore, googleStore, localStore, skuItemsFactory, purchasesMapper);
    }


    public final UserAuthRepository provideUserRestStore(UserRestStore restStore, UserMapper userDataMapper, AuthValidator dataValidator, UserRepository localStore, AuthRequestCreator requestBuilder, AppPreferences preference) {
        Intrinsics.checkNotNullParameter(restStore, "restStore");
        Intrinsics.checkNotNullParameter(userDataMapper, "userDataMapper");
        Intrinsics.checkNotNullParameter(dataValidator, "dataValidator");
        Intrinsics.checkNotNullParameter(localStore, "localStore");
        Intrinsics.checkNotNullParameter(requestBuilder, "requestBuilder");
        Intrinsics.checkNotNullParameter(preference, "preference");
        // requestBuilder is passed before localStore, unlike this method's parameter order, to
        // follow app.user3.UserRepositoryImpl's constructor.
        return new app.user3.UserRepositoryImpl(restStore, userDataMapper, dataValidator, requestBuilder, localStore, preference);
    }


    /**
     * Weight-history local store over the database; provideMeasurementStore takes it together with
     * the remote store from provideMeasurementRestStore.
     */
    public final WeightHistoryLocalStore provideMeasurementLocalStore(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return new AppDatabaseWeightHistoryStore(appDatabase);
    }


    /**
     * Returns a WeightHistoryRepository typed as UserSegmentRepository; the parameter order
     * matches its constructor.
     */
    public final UserSegmentRepository provideMeasurementStore(WeightHistoryRemoteStore restStore, WeightHistoryLocalStore localStore, WeightHistoryMapper mapper, ChangeTracker cacheController) {
        Intrinsics.checkNotNullParameter(restStore, "restStore");
        Intrinsics.checkNotNullParameter(localStore, "localStore");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Intrinsics.checkNotNullParameter(cacheController, "cacheController");
        return new WeightHistoryRepository(restStore, localStore, mapper, cacheController);
    }


    public final WeightHistoryRemoteStore provideMeasurementRestStore(RestApi restApi) {
        Intrinsics.checkNotNullParameter(restApi, "restApi");
        return new ApiWeightHistoryRemoteStore(restApi);
    }


    /**
     * Takes no inputs, so it is the only method here without a non-null guard;
     * provideUserRestStore takes the AuthValidator it returns.
     */
    public final AuthValidator provideDataValidator() {
        return new DefaultAuthValidator();
    }


    /**
     * Wraps the DailyPushScheduler in a CachingClearRepository exposed as PushSender.
     */
    public final PushSender provideStorageWrapper(DailyPushScheduler store) {
        Intrinsics.checkNotNullParameter(store, "store");
        return new CachingClearRepository(store);
    }



    /**
     * Builds a concrete UserRepository over the database; both provideUserStore and
     * provideUserRestStore take this type as their local store.
     */
    public final UserRepository provideUserLocalStore(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return new UserRepository(appDatabase);
    }
}
