package app.login2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import amplitude.AmplitudeLogger;
import analytics.Analytics;
import android.app.Application;
import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;
import api.RestApi;
import app.auth.provider.AuthProviderNameMapper;
import app.billing.repository.BillingRepository;
import app.billing3.Purchase2;
import app.billing3.SkuDetails2;
import app.billing5.BillingUseCase;
import app.common.AuthRequestCreator;
import app.common.DefaultAuthValidator;
import app.data.mapping.FinishedWorkoutMapper;
import app.data.mapping.MenuMapper;
import app.data.mapping.UserModelMapper;
import app.data.mapping.WeightHistoryMapper2;
import app.login.EmptyLoginListener;
import app.login.FacebookLoginManager;
import app.main.presenter.MainTab;
import app.mapper.WeekCycleCalculator;
import app.menu3.FoodRepositoryImpl;
import app.menu3.LocalFoodStore;
import app.menu3.RestFoodStore;
import app.prefs.AppPreferences;
import app.progress.data.ProgressLocalStore;
import app.progress.data.ProgressRemoteStore;
import app.progress.data.ProgressRepositoryImpl;
import app.retry.UnauthorizedRetryHandler;
import app.state2.StateTracker;
import app.state2.SyncState;
import app.user2.UserApiRepository;
import app.user2.UserRepository;
import app.user3.UserRestStore;
import app.usecase2.EmailLoginUseCase;
import app.usecase2.EmailRegistrationUseCase;
import app.usecase2.LoadUserDataUseCase;
import app.userdata2.FacebookSyncUseCase;
import app.weighthistory.ApiWeightHistoryRemoteStore;
import app.weighthistory.AppDatabaseWeightHistoryStore;
import app.weighthistory.WeightHistoryRepository;
import appevents.FacebookLogger;
import auth2.AuthApiImpl;
import auth2.LoginRepositoryImpl;
import backend.BackendServer;
import com.amplitude.api.Amplitude;
import com.facebook.AccessToken;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.jalvivo.bettermen.data.db.AppDatabase;
import com.jalvivo.bettermen.data.network.request.billing.InAppProductRequestModel;
import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;
import com.jalvivo.bettermen.data.network.response.billing.InAppProductResponse;
import com.jalvivo.bettermen.data.network.response.billing.SubscriptionResponse;
import device.DeviceInfo;
import errors.ErrorMapper;
import facebook.FacebookShareRepository;
import interceptor.HeadersInterceptor;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import registration.RegistrationPresenter;
import registration.RegistrationSource;
import registration.RegistrationVM;
import registration.RegistrationView;
import resetpassword.ResetPasswordPresenter;
import resetpassword.ResetPasswordView;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import validation.DefaultStringChecker;
import validation.PasswordPatternChecker;

/** The sign-in jobs through their presenters, with the real use cases and repositories, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class SignInJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private AppDatabase db;
    private Cache cache;
    private RestApi api;
    private UserRepository local;
    private AppPreferences prefs;
    private app.user3.UserRepositoryImpl auth;
    private app.user2.UserRepositoryImpl users;
    private FoodRepositoryImpl food;
    private ProgressRepositoryImpl progress;
    private WeightHistoryRepository weights;
    /** What the screens were told, in order. */
    private final List<String> shown = new ArrayList<>();

    private static final DeviceInfo DEVICE = new DeviceInfo() {
        public Flowable<String> observeFcmToken() { return Flowable.just("fcm"); }
        public String getAndroidId() { return "android-id"; }
        public String getTimeZoneId() { return "UTC"; }
        public String getAdvertisingId() { return "adv"; }
        public String getAppVersion() { return "1.4.22"; }
        public String getLanguage() { return "en"; }
    };

    /** The store's purchases as the billing stand-in answers them: none. The real repository joins with the billing area. */
    private static final BillingRepository NO_PURCHASES = new BillingRepository() {
        public Completable connectBilling() { return Completable.complete(); }
        public Completable restorePurchases() { return Completable.complete(); }
        public Completable fetchSkuDetails() { return Completable.complete(); }
        public Single<List<Purchase2>> loadInAppProducts() { return Single.just(Collections.emptyList()); }
        public Single<List<SkuDetails2>> loadSubscriptions() { return Single.just(Collections.emptyList()); }
        public Single<InAppProductResponse> queryInAppProductDetails(InAppProductRequestModel m) { return Single.error(new IllegalStateException("no purchase")); }
        public Single<SubscriptionResponse> querySubscriptionDetails(SubscriptionRequestModel m) { return Single.error(new IllegalStateException("no purchase")); }
    };

    @Before
    public void start() throws Exception {
        server = new BackendServer(0, "stubs/backend/catalogue.json");
        server.start();
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        local = new UserRepository(db);
        cache = new Cache(new File(app.getCacheDir(), "http"), 1024 * 1024);
        OkHttpClient client = new OkHttpClient.Builder().cache(cache)
                .addInterceptor(new HeadersInterceptor(app, local, () -> Locale.US)).build();
        api = new Retrofit.Builder().baseUrl(server.baseUrl()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson())).client(client).build().create(RestApi.class);
        prefs = new AppPreferences(app);
        auth = new app.user3.UserRepositoryImpl(new UserRestStore(api), new UserModelMapper(), new DefaultAuthValidator(),
                new AuthRequestCreator(DEVICE), local, prefs);
        users = new app.user2.UserRepositoryImpl(new UserModelMapper(), new UserApiRepository(api, new ErrorMapper(new Gson())), local,
                new FacebookShareRepository(api), prefs);
        MenuMapper menu = new MenuMapper();
        food = new FoodRepositoryImpl(new LocalFoodStore(db, menu), new RestFoodStore(api, menu), new WeekCycleCalculator("2017-10-01"));
        progress = new ProgressRepositoryImpl(new ProgressLocalStore(db, new FinishedWorkoutMapper()), new ProgressRemoteStore(api), new StateTracker(SyncState.DIRTY));
        weights = new WeightHistoryRepository(new ApiWeightHistoryRemoteStore(api), new AppDatabaseWeightHistoryStore(db),
                new WeightHistoryMapper2(), new StateTracker(SyncState.FRESH));
    }

    @After
    public void stop() throws Exception {
        com.facebook.login.LoginManager.getInstance().logOut();
        FirebaseAnalytics.getInstance(app).clearLoggedEvents();
        AppEventsLogger.clearLoggedEvents();
        Amplitude.getInstance().clearLoggedEvents();
        server.stop();
        db.close();
        cache.delete();
    }

    private LoginRepositoryImpl logins() {
        return new LoginRepositoryImpl(new AuthApiImpl(api, new ErrorMapper(new Gson())), new UserModelMapper());
    }

    private Analytics analytics() {
        return new Analytics(app, FirebaseAnalytics.getInstance(app), new FacebookLogger(AppEventsLogger.newLogger(app)),
                new AmplitudeLogger(Amplitude.getInstance()));
    }

    /** Runs the main looper until the screen was told `last`, as the requests answer on other threads. */
    private void awaitShown(String last) throws InterruptedException {
        for (int i = 0; i < 1000 && !shown.contains(last); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(shown + " lacks " + last, shown.contains(last));
    }

    private RegistrationPresenter registration() {
        RegistrationPresenter presenter = new RegistrationPresenter(
                new EmailRegistrationUseCase(logins(), users, new UnauthorizedRetryHandler(auth)),
                new DefaultStringChecker(), new PasswordPatternChecker());
        presenter.bindView(new RegistrationView() {
            public void showLoadingIndicator(boolean show) { shown.add("loading " + show); }
            public void showError(String message) { shown.add("error " + message); }
            public void showRegisteredSuccess() { shown.add("registered"); }
            public void showRegistrationFailed() { }
            public void showEmailValid(boolean valid) { shown.add("email valid " + valid); }
            public void showFirstNameValid(boolean valid) { }
            public void showLastNameValid(boolean valid) { }
            public void showPasswordValid(boolean valid) { shown.add("password valid " + valid); }
            public void showSubmitEnabled(boolean enabled) { shown.add("submit " + enabled); }
            public void showProgress() { shown.add("unknown error"); }
            public void hideProgress() { shown.add("no connection"); }
        });
        return presenter;
    }

    private void register(String email, String password) throws InterruptedException {
        registration().submitRegistration(new RegistrationVM("Ann", "Lee", email, password));
        awaitShown("submit true");
    }

    private LoginPresenter login() {
        LoginPresenter presenter = new LoginPresenter(
                new LoadUserDataUseCase(auth, logins(), users, food, progress, weights),
                new FacebookSyncUseCase(users, food, analytics(), progress, weights),
                new BillingUseCase(prefs, users, auth, NO_PURCHASES, new mapper.WorkoutProgressMapperImpl()),
                new DefaultStringChecker(), new PasswordPatternChecker(), prefs,
                new AuthScreenTracker(analytics(), new AuthProviderNameMapper()));
        presenter.bindView(new LoginView() {
            public void clearErrors() { }
            public void openRegistration(RegistrationSource source) { shown.add("registration"); }
            public void openSubscriptionPlans() { shown.add("plans"); }
            public void openTab(MainTab tab) { shown.add("tab " + tab); }
            public void setFormEnabled(boolean enable) { shown.add("form " + enable); }
            public void setEmailValid(boolean valid) { shown.add("email valid " + valid); }
            public void showError(String text) { shown.add("error " + text); }
            public void setPasswordValid(boolean valid) { shown.add("password valid " + valid); }
            public void showProgress(boolean show) { }
            public void showSubscriptionError() { shown.add("expired"); }
            public void showProgress() { shown.add("unknown error"); }
            public void hideProgress() { shown.add("no connection"); }
        });
        return presenter;
    }

    @Test
    public void registrationCatchesABadEmailThenSignsUp() throws Exception {
        registration().submitRegistration(new RegistrationVM("Ann", "Lee", "ann@example", "secret1"));
        assertEquals(List.of("email valid false", "password valid true"), shown);
        register("ann@example.com", "secret1");
        assertTrue(shown.contains("registered"));
        assertEquals("ann@example.com", users.getUser().blockingGet().getEmailUser().getEmail());
    }

    @Test
    public void registeringATakenEmailShowsTheServersMessage() throws Exception {
        register("ann@example.com", "secret1");
        shown.clear();
        register("ann@example.com", "secret2");
        assertFalse(shown.contains("registered"));
        assertTrue(shown.toString(), shown.contains("error This email is already registered."));
    }

    @Test
    public void loginWithTheRightPasswordOpensThePlansForAnUnpaidUser() throws Exception {
        register("ann@example.com", "secret1");
        shown.clear();
        login().onLoginClicked(new LoginForm("ann@example.com", "secret1"), RegistrationSource.ONBOARDING);
        awaitShown("form true");
        awaitShown("plans");
        assertFalse(shown.contains("tab " + MainTab.TAB_PROGRAMS));
    }

    @Test
    public void loginWithAWrongPasswordShowsTheError() throws Exception {
        register("ann@example.com", "secret1");
        shown.clear();
        login().onLoginClicked(new LoginForm("ann@example", "wrong12"), RegistrationSource.PROFILE);
        assertEquals(List.of("email valid false", "password valid true"), shown);
        login().onLoginClicked(new LoginForm("ann@example.com", "wrong12"), RegistrationSource.PROFILE);
        awaitShown("form true");
        assertTrue(shown.toString(), shown.contains("error Wrong email or password."));
        assertFalse(shown.contains("plans"));
    }

    @Test
    public void passwordResetIsSentForAKnownEmailOnly() throws Exception {
        register("ann@example.com", "secret1");
        ResetPasswordPresenter presenter = new ResetPasswordPresenter(new DefaultStringChecker(), new EmailLoginUseCase(auth, logins()));
        presenter.bindView(new ResetPasswordView() {
            public void setLoading(boolean show) { shown.add("loading " + show); }
            public void showError(String error) { shown.add("error " + error); }
            public void clearEmailError() { }
            public void dismissDialog() { shown.add("password sent"); }
            public void setEmailValid(boolean valid) { shown.add("email valid " + valid); }
            public void setButtonEnabled(boolean enabled) { }
            public void showProgress() { shown.add("unknown error"); }
            public void hideProgress() { shown.add("no connection"); }
        });
        shown.clear();
        presenter.resetPassword("bob@example.com");
        awaitShown("loading false");
        assertFalse(shown.contains("password sent"));
        assertTrue(shown.toString(), shown.contains("error No account with this email."));
        presenter.resetPassword("ann@example.com");
        awaitShown("password sent");
    }

    @Test
    public void facebookSignInEndsCancelledUnlessATokenIsSupplied() throws Exception {
        auth.getGiftOptions().blockingGet();
        LoginPresenter presenter = login();
        FacebookLoginManager facebook = new FacebookLoginManager();
        List<String> tokens = new ArrayList<>();
        facebook.addListener(new EmptyLoginListener() {
            @Override public void onTokenReceived(AccessToken token) {
                tokens.add(token.getToken());
                presenter.registerWithFacebook(token.getToken(), RegistrationSource.ONBOARDING);
            }
        });
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        facebook.logInFromActivity(activity);
        assertTrue(tokens.isEmpty());

        server.registerFacebookToken("fb-token", 77L, "Ann", "Lee", "ann@facebook.test");
        com.facebook.login.LoginManager.getInstance().supplyToken(new AccessToken("fb-token", "77"));
        facebook.logInFromActivity(activity);
        awaitShown("plans");
        assertEquals(List.of("fb-token"), tokens);
        assertNotNull(users.getUser().blockingGet().getFacebookUser());
    }
}
