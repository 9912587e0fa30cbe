package app.profile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import androidx.room.Room;
import api.RestApi;
import app.common.AuthRequestCreator;
import app.common.DefaultAuthValidator;
import app.data.mapping.BillingMapper;
import app.data.mapping.UserModelMapper;
import app.data.mapping.WeightHistoryMapper2;
import app.model.state.Outcome;
import app.prefs.AppPreferences;
import app.state2.StateTracker;
import app.state2.SyncState;
import app.user2.UserApiRepository;
import app.user2.UserRepository;
import app.user3.UserRestStore;
import app.weighthistory.ApiWeightHistoryRemoteStore;
import app.weighthistory.AppDatabaseWeightHistoryStore;
import app.weighthistory.WeightHistoryRepository;
import backend.BackendServer;
import billing.AppDatabasePurchaseStore;
import billing.BillingApiClient;
import billing.PurchasesRepositoryImpl;
import billingsource.BillingDataSource;
import com.android.vending.billing.StoreBillingClient;
import com.google.gson.Gson;
import com.jalvivo.bettermen.data.billing.SkuItemsFactory;
import com.jalvivo.bettermen.data.db.AppDatabase;
import device.DeviceInfo;
import errors.ErrorMapper;
import facebook.FacebookShareRepository;
import interceptor.HeadersInterceptor;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import personaldata2.FlowCoordinator;
import purchases.PurchasesGoogleStoreImpl;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Signing out from the profile through UserProfilePresenter and the real use cases against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignOutTest {
    private BackendServer server;
    private AppDatabase db;
    private AppPreferences prefs;
    private UserRepository local;
    private UserProfilePresenter presenter;

    private static final DeviceInfo DEVICE = new DeviceInfo() {
        public Flowable<String> observeFcmToken() { return Flowable.just("fcm"); }
        public String getAndroidId() { return "android-id"; }
        public String getTimeZoneId() { return "UTC"; }
        public String getAdvertisingId() { return "adv"; }
        public String getAppVersion() { return "1.4.22"; }
        public String getLanguage() { return "en"; }
    };

    /** The removal flow is not run here. */
    private static final FlowCoordinator NO_REMOVAL = new FlowCoordinator() {
        public Observable<Throwable> getErrors() { return Observable.never(); }
        public void start() { }
        public void restart() { }
        public void handleUserData(Outcome outcome) { }
        public void handleError(Throwable error) { }
        public void onUserDataRemoved() { }
        public void finish() { }
        public void close() { }
    };

    @Before public void start() throws Exception {
        server = new BackendServer(0, "stubs/backend/catalogue.json");
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        local = new UserRepository(db);
        Gson gson = new Gson();
        RestApi api = new Retrofit.Builder().baseUrl(server.baseUrl()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(new OkHttpClient.Builder().addInterceptor(new HeadersInterceptor(app, local, () -> Locale.US)).build()).build().create(RestApi.class);
        prefs = new AppPreferences(app);
        app.user3.UserRepositoryImpl auth = new app.user3.UserRepositoryImpl(new UserRestStore(api), new UserModelMapper(), new DefaultAuthValidator(), new AuthRequestCreator(DEVICE), local, prefs);
        app.user2.UserRepositoryImpl users = new app.user2.UserRepositoryImpl(new UserModelMapper(), new UserApiRepository(api, new ErrorMapper(gson)), local, new FacebookShareRepository(api), prefs);
        WeightHistoryRepository weights = new WeightHistoryRepository(new ApiWeightHistoryRemoteStore(api), new AppDatabaseWeightHistoryStore(db), new WeightHistoryMapper2(), new StateTracker(SyncState.DIRTY));
        app.data.mapping.MenuMapper menus = new app.data.mapping.MenuMapper();
        app.menu3.FoodRepositoryImpl food = new app.menu3.FoodRepositoryImpl(new app.menu3.LocalFoodStore(db, menus), new app.menu3.RestFoodStore(api, menus),
                new app.mapper.WeekCycleCalculator("2017-10-01"));
        app.progress.data.ProgressRepositoryImpl progress = new app.progress.data.ProgressRepositoryImpl(new app.progress.data.ProgressLocalStore(db,
                new app.data.mapping.FinishedWorkoutMapper()), new app.progress.data.ProgressRemoteStore(api), new StateTracker(SyncState.DIRTY));
        BillingMapper billingMapper = new BillingMapper(DEVICE);
        PurchasesRepositoryImpl purchases = new PurchasesRepositoryImpl(new BillingApiClient(api),
                new PurchasesGoogleStoreImpl(new app.billing4.BillingRepositoryImpl(new BillingDataSource(app, null, 2, null)), billingMapper),
                new AppDatabasePurchaseStore(db, DEVICE), new SkuItemsFactory(), billingMapper);
        analytics.Analytics analytics = new analytics.Analytics(app, com.google.firebase.analytics.FirebaseAnalytics.getInstance(app),
                new appevents.FacebookLogger(com.facebook.appevents.AppEventsLogger.newLogger(app)), new amplitude.AmplitudeLogger(com.amplitude.api.Amplitude.getInstance()));
        presenter = new UserProfilePresenter(prefs, new ProgramTracker(analytics), new UserDataContainer(),
                new app.mapper.OnboardingMapper(new lorrono.LorroNoTextFormatter(app), new ui.activity.ActivityTypeMapperImpl(app)),
                new app.userdata2.GetUserDataUseCase(users), new app.userdata2.UpdateUserPropertiesUseCase(users), new app.userdata2.SaveUserPropertiesUseCase(users),
                new app.weight.SaveWeightHistoryUseCase(weights), new mapper.WeightHistoryMapperImpl(prefs), new app.ui.util.SystemClock2(),
                new app.userdata2.ResetUserDataUseCase(users, food, progress, weights, prefs, purchases),
                new app.userdata2.UpdateUserDataUseCase(users, new app.retry.UnauthorizedRetryHandler(auth)),
                new app.usecase.DeleteUserUseCase(users, progress, weights, food, prefs, purchases),
                new app.auth4.AuthFlowController(null), NO_REMOVAL);
        auth.getGiftOptions().blockingGet();
    }

    @After public void stop() {
        presenter.unbindView();
        StoreBillingClient.reset();
        server.stop();
        db.close();
        prefs.clearPreferences();
        com.facebook.appevents.AppEventsLogger.clearLoggedEvents();
    }

    /** Records the sign-out's outcome; the rest of the screen's calls are not looked at here. */
    private static class ProfileView implements UserProfileView {
        boolean loggedOut, logOutError, loading;
        public void updateUserProfile(UserProfileUpdate update) { }
        public void setLoading(boolean loading) { this.loading = loading; }
        public void showHeight(double weight) { }
        public void showTarget(double weight) { }
        public void showTargetWeight(double height) { }
        public void showMeasurement(int menuType) { }
        public void showActivityLevel(int level) { }
        public void showFacebookDialog() { }
        public void showLoginTypeError() { }
        public void showUpdateUserError() { }
        public void showGenericError() { }
        public void onLoggedOut() { loggedOut = true; }
        public void onEmailUserLoggedOut() { }
        public void showLogOutError() { logOutError = true; }
        public void showRequestDataConfirmation() { }
        public void showRequestDataError() { }
        public void showRemoveDataConfirmation() { }
        public void showRemoveDataDialog() { }
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test public void signOutClearsTheSession() throws Exception {
        assertNotNull(local.getDevice());
        ProfileView view = new ProfileView();
        presenter.attachView(view);
        presenter.loadUser();
        idleUntil(() -> view.loggedOut || view.logOutError);
        assertTrue(view.loggedOut);
        assertFalse(view.loading);
        assertNull(local.getDevice());
    }
}
