package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;
import androidx.work.impl.WorkManagerImpl;

import analytics.Analytics;
import amplitude.AmplitudeLogger;
import appevents.FacebookLogger;
import api.RestApi;
import app.auth.provider.AuthProviderNameMapper;
import app.common.AuthRequestCreator;
import app.common.DefaultAuthValidator;
import app.data.mapping.UserModelMapper;
import app.entity.UserPropertiesEntity;
import app.goal.GoalType;
import app.mapper.OnboardingMapper;
import app.onboarding2.OnboardingMode;
import app.prefs.AppPreferences;
import app.retry.UnauthorizedRetryHandler;
import app.session.CurrentUserUseCase;
import app.ui.util.Clock;
import app.user2.UserApiRepository;
import app.user2.UserRepository;
import app.user3.UserRestStore;
import app.user.UserIdSaverProvider;
import app.userdata2.SaveUserPropertiesUseCase;
import backend.BackendServer;
import com.amplitude.api.Amplitude;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.jalvivo.bettermen.data.db.AppDatabase;
import dagger.Lazy;
import device.DeviceInfo;
import device.usecase.DeviceEventUseCase;
import errors.ErrorMapper;
import facebook.FacebookShareRepository;
import interceptor.HeadersInterceptor;
import io.reactivex.Flowable;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Locale;
import lorrono.LorroNoTextFormatter;
import okhttp3.OkHttpClient;
import onboarding.lorrono.ProblemZone;
import onboarding.place.WorkoutPlace;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import reminder.worker.DiscountReminderScheduler;
import reminder.worker.ReminderWorkerFactory;
import reminder.worker.WorkManagerInitializer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import sendresult.SendResult;
import ui.activity.ActivityTypeMapperImpl;

/** The onboarding presenter with the real use cases and repositories against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class OnboardingPresenterTest {
    private static final DeviceInfo DEVICE = new DeviceInfo() {
        public Flowable<String> observeFcmToken() { return Flowable.just("fcm"); }
        public String getAndroidId() { return "android-id"; }
        public String getTimeZoneId() { return "UTC"; }
        public String getAdvertisingId() { return "adv"; }
        public String getAppVersion() { return "1.4.22"; }
        public String getLanguage() { return "en"; }
    };
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private AppDatabase db;
    private AppPreferences prefs;
    private app.user2.UserRepositoryImpl users;
    private app.user3.UserRepositoryImpl auth;
    private final OnboardingState state = new OnboardingState();
    private OnboardingPresenter presenter;
    private final java.util.List<String> shown = new java.util.ArrayList<>();

    /** Records the view calls by name. */
    private final OnboardingView view = (OnboardingView) Proxy.newProxyInstance(OnboardingView.class.getClassLoader(),
            new Class<?>[]{OnboardingView.class}, (proxy, method, args) -> { shown.add(method.getName()); return null; });

    private static <T> Lazy<T> unused() {
        return () -> { throw new AssertionError("not reached on this path"); };
    }

    @Before
    public void start() throws Exception {
        server = new BackendServer(0, "stubs/backend/catalogue.json");
        server.start();
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        UserRepository local = new UserRepository(db);
        Gson gson = new Gson();
        RestApi api = new Retrofit.Builder().baseUrl(server.baseUrl()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(new OkHttpClient.Builder().addInterceptor(new HeadersInterceptor(app, local, () -> Locale.US)).build())
                .build().create(RestApi.class);
        prefs = new AppPreferences(app);
        auth = new app.user3.UserRepositoryImpl(new UserRestStore(api), new UserModelMapper(), new DefaultAuthValidator(),
                new AuthRequestCreator(DEVICE), local, prefs);
        users = new app.user2.UserRepositoryImpl(new UserModelMapper(), new UserApiRepository(api, new ErrorMapper(gson)), local,
                new FacebookShareRepository(api), prefs);
        WorkManagerInitializer.INSTANCE.initialize(app, new ReminderWorkerFactory((context, params) -> null));
        Analytics analytics = new Analytics(app, FirebaseAnalytics.getInstance(app), new FacebookLogger(AppEventsLogger.newLogger(app)),
                new AmplitudeLogger(Amplitude.getInstance()));
        OnboardingAnalytics onboardingAnalytics = new OnboardingAnalytics(analytics, new AuthProviderNameMapper());
        SaveUserPropertiesUseCase save = new SaveUserPropertiesUseCase(users);
        CurrentUserUseCase acceptPolicy = new CurrentUserUseCase(users, new UnauthorizedRetryHandler(auth));
        DiscountReminderScheduler reminder = new DiscountReminderScheduler(app);
        Clock clock = new Clock() {
            public long nowMillis() { return 1_700_000_000_000L; }
            public long nowSeconds() { return 1_700_000_000L; }
        };
        presenter = new OnboardingPresenter(() -> onboardingAnalytics,
                new OnboardingMapper(new LorroNoTextFormatter(app), new ActivityTypeMapperImpl(app)), unused(), unused(),
                () -> save, unused(), new DeviceEventUseCase(auth, UserIdSaverProvider.createUserIdSaver()), unused(), state, unused(), () -> clock,
                () -> acceptPolicy, unused(), unused(), () -> reminder);
        auth.getGiftOptions().blockingGet(); // the device is authorized, as attach does
        presenter.bindView(view);
    }

    @After
    public void stop() throws Exception {
        if (presenter != null) {
            presenter.unbindView();
        }
        server.stop();
        db.close();
        prefs.clearPreferences();
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The device's copy holds the answers (a copy without problem zones does not read back yet). */
    private static boolean stored(UserRepository local) {
        try {
            UserPropertiesEntity properties = local.getUpProperties();
            return properties != null && properties.isOnboardingFinished();
        } catch (NullPointerException unreadable) {
            return false;
        }
    }

    @Test
    public void walkThroughTheStepsSendsTheAnswersAsUserProperties() throws Exception {
        presenter.onActionEvent(1);                              // start: the goal step follows
        state.setUserProfile(GoalType.values()[0]);             // the goal step's answer
        presenter.onActionEvent(3);                              // problem zones step follows
        state.setSegments(EnumSet.of(ProblemZone.CHEST, ProblemZone.BELLY));
        presenter.onActionEvent(4);                              // place step
        state.setPushConfig(WorkoutPlace.values()[0]);
        presenter.onActionEvent(5);                              // level step, then the body parameters
        state.setCurrentSubscription(OnboardingMode.values()[0]);
        state.setDiscountPercent(86.5);                         // weight
        state.setYearlyPrice(181);                              // height
        state.setMonthlyPrice(78);                              // target weight
        state.setAttemptCount(2);                               // menu type
        presenter.onSelectAction(10);                           // schedule set: the answers are saved
        assertEquals(Arrays.asList("showFinish", "showPlanSelected", "showSegmentPrompt", "showPushPermission", "showAdditionalSetup"), shown);

        UserRepository local = new UserRepository(db);
        idleUntil(() -> stored(local));                         // kept on the device first
        users.getUserProperties().blockingGet();                // the next sync (splash, main) sends them
        UserPropertiesEntity[] sent = {users.refreshUser().blockingGet().getUserProperties()};
        assertTrue(sent[0].isOnboardingFinished());
        assertEquals(86.5, sent[0].getWeight(), 0.001);
        assertEquals(181, sent[0].getHeight(), 0.001);
        assertEquals(78, sent[0].getTargetWeight(), 0.001);
        assertEquals(2, sent[0].getMenuType());
        assertEquals(Arrays.asList(ProblemZone.CHEST.getId(), ProblemZone.BELLY.getId()), sent[0].getProblemAreas());
        assertEquals(Integer.valueOf(GoalType.values()[0].getId()), sent[0].getGoal());
        assertEquals(Integer.valueOf(WorkoutPlace.values()[0].getId()), sent[0].getPlace());
        assertEquals(Integer.valueOf(OnboardingMode.values()[0].getId()), sent[0].getPhysicallyActivity());
    }

    @Test
    public void acceptingTheTermsIsRecordedOnceTheServerHasIt() throws Exception {
        assertTrue(prefs.getTermsState() instanceof SendResult.Rejected);
        presenter.onLocalPushRequested();                       // the start step's Agree
        idleUntil(() -> prefs.getTermsState() instanceof SendResult.Accepted && ((SendResult.Accepted) prefs.getTermsState()).getSent());
        assertEquals(new SendResult.Accepted(1_700_000_000L, true), prefs.getTermsState());
    }
}
