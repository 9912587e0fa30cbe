package profile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import androidx.room.Room;
import api.RestApi;
import app.common.AuthRequestCreator;
import app.common.DefaultAuthValidator;
import app.data.mapping.UserModelMapper;
import app.data.mapping.WeightHistoryMapper2;
import app.entity.GiftSubscriptionEntity;
import app.entity.UserPropertiesEntity;
import app.prefs.AppPreferences;
import app.state2.StateTracker;
import app.state2.SyncState;
import app.user2.UserApiRepository;
import app.user2.UserRepository;
import app.user3.UserRestStore;
import app.userdata2.GetPreferencesUseCase;
import app.weight.SyncWeightHistoryUseCase;
import app.weight2.WeightHistoryEntity;
import app.weighthistory.ApiWeightHistoryRemoteStore;
import app.weighthistory.AppDatabaseWeightHistoryStore;
import app.weighthistory.WeightHistoryRepository;
import backend.BackendServer;
import com.google.gson.Gson;
import com.jalvivo.bettermen.data.db.AppDatabase;
import device.DeviceInfo;
import errors.ErrorMapper;
import facebook.FacebookShareRepository;
import interceptor.HeadersInterceptor;
import invite.InviteFriendsPresenter;
import invite.InviteFriendsView;
import invite.InvitedFriendsViewModel;
import io.reactivex.Flowable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import mapper.WeightHistoryMapperImpl;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import weighthistory.WeightHistoryEntry;
import weighthistory.WeightHistoryPresenter;
import weighthistory.WeightHistoryView;

/** The weight history and invitation jobs through their presenters against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileScreensTest {
    private BackendServer server;
    private AppDatabase db;
    private RestApi api;
    private AppPreferences prefs;
    private app.user3.UserRepositoryImpl auth;
    private app.user2.UserRepositoryImpl users;
    private WeightHistoryRepository weights;

    private static final DeviceInfo DEVICE = new DeviceInfo() {
        public Flowable<String> observeFcmToken() { return Flowable.just("fcm"); }
        public String getAndroidId() { return "android-id"; }
        public String getTimeZoneId() { return "UTC"; }
        public String getAdvertisingId() { return "adv"; }
        public String getAppVersion() { return "1.4.22"; }
        public String getLanguage() { return "en"; }
    };

    @Before public void start() throws Exception {
        server = new BackendServer(0, "stubs/backend/catalogue.json");
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        UserRepository local = new UserRepository(db);
        Gson gson = new Gson();
        api = new Retrofit.Builder().baseUrl(server.baseUrl()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(new OkHttpClient.Builder().addInterceptor(new HeadersInterceptor(app, local, () -> Locale.US)).build()).build().create(RestApi.class);
        prefs = new AppPreferences(app);
        auth = new app.user3.UserRepositoryImpl(new UserRestStore(api), new UserModelMapper(), new DefaultAuthValidator(), new AuthRequestCreator(DEVICE), local, prefs);
        users = new app.user2.UserRepositoryImpl(new UserModelMapper(), new UserApiRepository(api, new ErrorMapper(gson)), local, new FacebookShareRepository(api), prefs);
        weights = new WeightHistoryRepository(new ApiWeightHistoryRemoteStore(api), new AppDatabaseWeightHistoryStore(db), new WeightHistoryMapper2(), new StateTracker(SyncState.DIRTY));
        auth.getGiftOptions().blockingGet();
    }

    @After public void stop() {
        server.stop();
        db.close();
        prefs.clearPreferences();
        com.facebook.appevents.AppEventsLogger.clearLoggedEvents();
        com.amplitude.api.Amplitude.getInstance().clearLoggedEvents();
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).clearLoggedEvents();
    }

    /**
     * The weight profile's presenter on the real use cases and repositories. The subscription check
     * (BillingUseCase) needs app.billing.repository.BillingRepository's implementation, not yet in the
     * build, so these tests take the paths that do not run it.
     */
    private ProfilePresenter profilePresenter(UserParamsHolder holder) {
        Application app = RuntimeEnvironment.getApplication();
        analytics.Analytics analytics = new analytics.Analytics(app, com.google.firebase.analytics.FirebaseAnalytics.getInstance(app),
                new appevents.FacebookLogger(com.facebook.appevents.AppEventsLogger.newLogger(app)), new amplitude.AmplitudeLogger(com.amplitude.api.Amplitude.getInstance()));
        app.data.mapping.MenuMapper menus = new app.data.mapping.MenuMapper();
        app.menu3.FoodRepositoryImpl food = new app.menu3.FoodRepositoryImpl(new app.menu3.LocalFoodStore(db, menus), new app.menu3.RestFoodStore(api, menus),
                new app.mapper.WeekCycleCalculator("2017-10-01"));
        app.progress.data.ProgressRepositoryImpl progress = new app.progress.data.ProgressRepositoryImpl(new app.progress.data.ProgressLocalStore(db,
                new app.data.mapping.FinishedWorkoutMapper()), new app.progress.data.ProgressRemoteStore(api), new StateTracker(SyncState.DIRTY));
        network.NetworkStatus online = new network.NetworkStatus() {
            public boolean isAvailable() { return true; }
            public int getConnectionType() { return 1; }
        };
        return new ProfilePresenter(prefs, new app.mapper.OnboardingMapper(new lorrono.LorroNoTextFormatter(app), new ui.activity.ActivityTypeMapperImpl(app)),
                new app.userdata2.GetUserDataUseCase(users), new app.userdata2.FacebookSyncUseCase(users, food, analytics, progress, weights),
                new app.userdata2.UpdateUserPropertiesUseCase(users), new app.userdata2.SaveUserPropertiesUseCase(users), new app.scale.ScaleCalculator(),
                new RegistrationAnalyticsTracker(analytics, new app.auth.provider.AuthProviderNameMapper()), new SyncWeightHistoryUseCase(weights),
                new app.weight.ResetWeightHistoryUseCase(weights), new app.weight.SaveWeightHistoryUseCase(weights), new WeightHistoryMapperImpl(prefs),
                holder, online, new app.ui.util.SystemClock2(), null);
    }

    /** Records what the profile shows; the rest of the screen's calls are not looked at here. */
    private static class ProfileView implements UserProfileView {
        app.scale.ScaleVm metrics;
        Double weight, target;
        weighthistory.WeightHistoryViewModel history;
        public void showLoading() { }
        public void showError() { }
        public void hideError() { }
        public void showSuccess() { }
        public void showDialog() { }
        public void showProgress() { }
        public void setSubscribed(boolean subscribed) { }
        public void showProgressValue(double progress, long durationMs) { }
        public void showProfile(weighthistory.WeightHistoryViewModel viewModel) { history = viewModel; }
        public void showMetrics(app.scale.ScaleVm metrics) { this.metrics = metrics; }
        public void hideProgress() { }
        public void showHeight(double height) { weight = height; } // the current-weight picker
        public void showWeight(double weight) { target = weight; } // the target-weight picker
        public void showTargetWeight(double targetWeight) { }
        public void showEmpty() { }
        public void showUserParams(UserParamsViewModel userParams) { }
        public void showUserProfile(UserProfileViewModel userProfile) { }
        public void navigateBack() { }
        public void showKeyboard() { }
        public void showBmi(double bmi) { }
        public void navigateNext() { }
        public void showInternetError() { }
        public void showPremium() { }
        public void showDailyPrompt() { }
    }

    private void userWeighs(double weight, double target) {
        UserPropertiesEntity properties = users.getUser().blockingGet().getUserProperties();
        properties.setWeight(weight);
        properties.setHeight(180);
        properties.setTargetWeight(target);
        properties.setInitialWeight(weight);
        users.replaceUserProperties(properties).blockingGet();
    }

    @Test public void profileShowsWeightAndTarget() throws Exception {
        userWeighs(82.5, 78);
        ProfileView view = new ProfileView();
        UserParamsHolder holder = new UserParamsHolder();
        ProfilePresenter presenter = profilePresenter(holder);
        presenter.bindView(view);
        holder.setParams(users.refreshUser().blockingGet()); // the user as loadCurrentUser stores it
        presenter.loadTargetWeight();
        presenter.loadDisplayedWeight();
        assertEquals(82.5, view.weight, 0.01);
        assertEquals(78, view.target, 0.01);
    }

    @Test public void addedWeightEntryReachesTheServer() throws Exception {
        ProfileView view = new ProfileView();
        ProfilePresenter presenter = profilePresenter(new UserParamsHolder());
        presenter.bindView(view);
        presenter.addWeightEntry(80.5, false, System.currentTimeMillis());
        idleUntil(() -> view.history != null);
        idleUntil(() -> !api.getWeightHistory().blockingGet().isEmpty()); // the server sync runs after the local save
        assertEquals("80.5", api.getWeightHistory().blockingGet().get(0).getValue());
    }

    /** The use cases deliver on the main thread: run its queue until the condition holds. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test public void historyListShowsTheServersEntries() throws Exception {
        weights.saveWeightHistory(Arrays.asList(new WeightHistoryEntity(null, "2024-01-02", "80.5", 1L),
                new WeightHistoryEntity(null, "2024-01-09", "79.0", 2L))).blockingGet();
        weights.clearWeightHistory().blockingAwait(); // only the server keeps them now
        List<List<WeightHistoryEntry>> shown = new ArrayList<>();
        WeightHistoryPresenter presenter = new WeightHistoryPresenter(new SyncWeightHistoryUseCase(weights), new WeightHistoryMapperImpl(prefs));
        presenter.bindView(new WeightHistoryView() {
            public void showWeightHistory(List<WeightHistoryEntry> weightHistory) { shown.add(weightHistory); }
            public void showEntryDetails(double weight, long date) { }
        });
        presenter.loadWeightHistory();
        idleUntil(() -> !shown.isEmpty());
        assertEquals(2, shown.get(0).size());
        // in kilograms as ProfilePresenter reads an entry back
        assertTrue(shown.get(0).stream().anyMatch(e -> Math.abs((e.isImperialMode()
                ? app.common.UnitConverter.INSTANCE.poundsToKg(e.getWeightValue()) : e.getWeightValue()) - 79.0) < 0.01));
    }

    /** A view that records the gift state the presenter shows. */
    private static final class InviteView implements InviteFriendsView {
        Boolean giftEnabled;
        int count = -1;
        public void hideGiftInfo() { }
        public void setGiftButtonEnabled(boolean enabled) { giftEnabled = enabled; }
        public void showExpirationDate(String date) { }
        public void showFriendCount(int count) { this.count = count; }
        public void showInviteLink(String link) { }
    }

    /** A friend signs up on a device of its own and reports the install from the referrer's link. */
    private void friendInstallsFromLink(long referrerId, int n) {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase friendDb = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        UserRepository friendLocal = new UserRepository(friendDb);
        RestApi friendApi = new Retrofit.Builder().baseUrl(server.baseUrl()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(new HeadersInterceptor(app, friendLocal, () -> Locale.US)).build()).build().create(RestApi.class);
        DeviceInfo device = new DeviceInfo() {
            public Flowable<String> observeFcmToken() { return Flowable.just("fcm"); }
            public String getAndroidId() { return "friend-" + n; }
            public String getTimeZoneId() { return "UTC"; }
            public String getAdvertisingId() { return "adv-" + n; }
            public String getAppVersion() { return "1.4.22"; }
            public String getLanguage() { return "en"; }
        };
        new app.user3.UserRepositoryImpl(new UserRestStore(friendApi), new UserModelMapper(), new DefaultAuthValidator(),
                new AuthRequestCreator(device), friendLocal, prefs).getGiftOptions().blockingGet();
        friendApi.trackInstallFromReferrer((int) referrerId).blockingGet();
        friendDb.close();
    }

    private InviteView giftStateAfterInvitations(int invitations) throws Exception {
        long referrerId = users.getUser().blockingGet().getDevice().getUserId();
        for (int i = 0; i < invitations; i++) {
            friendInstallsFromLink(referrerId, i);
        }
        users.refreshUser().blockingGet(); // the app reloads the user, and with it the gift subscription
        InviteView view = new InviteView();
        InviteFriendsPresenter presenter = new InviteFriendsPresenter(new GetPreferencesUseCase(users), new InvitedFriendsViewModel(),
                (packageName, title) -> Single.never());
        presenter.bindView(view);
        presenter.loadGiftSubscription();
        idleUntil(() -> view.giftEnabled != null);
        return view;
    }

    @Test public void giftUnlocksAtThreeAcceptedInvitations() throws Exception {
        InviteView view = giftStateAfterInvitations(3);
        assertEquals(3, view.count);
        assertTrue(view.giftEnabled);
    }

    @Test public void giftStaysLockedBelowThreeInvitations() throws Exception {
        InviteView view = giftStateAfterInvitations(2);
        assertEquals(2, view.count);
        assertFalse(view.giftEnabled);
    }
}
