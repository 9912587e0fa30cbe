/*
 * Runs the repositories end to end: a fresh in-memory Room database and an HTTP cache are built
 * for each test, and a Retrofit RestApi is wired to a local BackendServer loaded from a catalogue
 * file. Most tests first call getGiftOptions to authorize a device and store it locally. That step
 * matters because the same local UserRepository also feeds the headers interceptor on every
 * request. The tests then cover sign-up and sign-in, shared in-flight authorization, error
 * mapping, retry on unauthorized, conditional-request caching for programs and menus, two-way
 * weight history sync, and workout submission.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import api.RestApi;
import app.auth.PrebuiltException;
import app.auth2.EmailRegistrationRequest;
import app.auth3.LoginRequest;
import app.common.AuthRequestCreator;
import app.common.DefaultAuthValidator;
import app.data.mapping.FinishedWorkoutMapper;
import app.data.mapping.MenuMapper;
import app.data.mapping.TrainingProgramMapper;
import app.data.mapping.UserModelMapper;
import app.data.mapping.WeightHistoryMapper2;
import app.entity.DeviceEntity;
import app.entity.User;
import app.entity.UserPropertiesEntity;
import app.mapper.WeekCycleCalculator;
import app.menu.model.WeeklyMenu;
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
import app.training.ProgramRepositoryImpl;
import app.training.TrainingLocalStoreImpl;
import app.training.TrainingRemoteStoreImpl;
import app.user2.UserApiRepository;
import app.user2.UserRepository;
import app.user3.UserRestStore;
import app.weight2.WeightHistoryEntity;
import app.weighthistory.ApiWeightHistoryRemoteStore;
import app.weighthistory.AppDatabaseWeightHistoryStore;
import app.weighthistory.WeightHistoryRepository;
import app.workout.request.FinishWorkoutRequest;
import app.workout5.FinishedWorkoutEntity;
import auth2.AuthApiImpl;
import auth2.LoginRepositoryImpl;
import backend.BackendServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalvivo.bettermen.data.db.AppDatabase;
import device.DeviceInfo;
import device.DeviceInfoProvider;
import errors.ErrorMapper;
import errors.ValidationException;
import facebook.FacebookShareRepository;
import food2.FoodRequest;
import interceptor.HeadersInterceptor;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import locale.SystemLocaleProvider;
import okhttp3.Cache;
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

/** The repositories over an in-memory database and the real RestApi against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class RepositoriesTest {
    private BackendServer server;
    private AppDatabase db;
    private Cache cache;
    private RestApi api;
    private UserRepository local;
    private AppPreferences prefs;
    private app.user3.UserRepositoryImpl auth;
    private final Gson gson = new GsonBuilder().create();

    private final DeviceInfo device = new DeviceInfoProvider(RuntimeEnvironment.getApplication());

    @Before
    public void start() throws Exception {
        server = new BackendServer(0, "stubs/backend/catalogue.json");
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // Main-thread queries are allowed because every call here blocks on the test thread.
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        local = new UserRepository(db);
        // A 1 MiB OkHttp cache; tests read its hitCount to tell a 304 revalidation from a fresh
        // response.
        cache = new Cache(new File(app.getCacheDir(), "http"), 1024 * 1024);
        // The interceptor receives the same local repository that auth writes the device into, so
        // requests after authorization are built from the stored device.
        OkHttpClient client = new OkHttpClient.Builder().cache(cache)
                .addInterceptor(new HeadersInterceptor(app, local, new SystemLocaleProvider())).build();
        api = new Retrofit.Builder().baseUrl(server.baseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson)).client(client).build().create(RestApi.class);
        prefs = new AppPreferences(app);
        auth = new app.user3.UserRepositoryImpl(new UserRestStore(api), new UserModelMapper(), new DefaultAuthValidator(),
                new AuthRequestCreator(device), local, prefs);
    }

    @After
    public void stop() throws Exception {
        // The cache files are deleted so one test's cached responses and hit counts cannot reach
        // another.
        server.stop();
        db.close();
        cache.delete();
    }

    /**
     * Each helper builds new repository instances but shares api, db and prefs, so state written
     * through one instance is visible to the next.
     */
    private LoginRepositoryImpl login() {
        return new LoginRepositoryImpl(new AuthApiImpl(api, new ErrorMapper(gson)), new UserModelMapper());
    }

    private app.user2.UserRepositoryImpl users() {
        return new app.user2.UserRepositoryImpl(new UserModelMapper(), new UserApiRepository(api, new ErrorMapper(gson)), local,
                new FacebookShareRepository(api), prefs);
    }

    private ProgramRepositoryImpl programs(StateTracker tracker) {
        return new ProgramRepositoryImpl(new TrainingRemoteStoreImpl(api), new TrainingLocalStoreImpl(db), new TrainingProgramMapper(), tracker);
    }

    @Test
    public void signUpOnTheStoredDeviceThenSignIn() {
        // Authorizing the device returns it and also stores it, which the next assertion checks
        // through the local repository.
        long userId = auth.getGiftOptions().blockingGet().getUserId();
        assertEquals(userId, local.getDevice().getUserId());
        // loginWithFacebook here registers an email account; the later login must return the same
        // user properties id.
        User registered = login().loginWithFacebook(new EmailRegistrationRequest("Ann", "Lee", "ann@example.com", "secret1")).blockingGet();
        assertEquals("ann@example.com", registered.getEmailUser().getEmail());
        User signedIn = login().login(new LoginRequest("ann@example.com", "secret1")).blockingGet();
        assertEquals(registered.getUserProperties().getId(), signedIn.getUserProperties().getId());
    }

    @Test
    public void aUserAskedForWhileTheDeviceIsHandedOnGetsItToo() {
        Single<DeviceEntity> user = auth.getGiftOptions();
        TestObserver<DeviceEntity> late = new TestObserver<>();
        // The late subscriber joins from inside the first one's success callback, that is, while
        // the device is being handed on.
        TestObserver<DeviceEntity> first = user.doOnSuccess(device -> user.subscribe(late)).test();
        TestObserver<DeviceEntity> second = user.test(); // shares the first one's registration
        // Each of the three subscribers must get exactly one device, whether it subscribed before,
        // during or after the first one finished.
        first.awaitDone(10, TimeUnit.SECONDS).assertValueCount(1);
        second.awaitDone(10, TimeUnit.SECONDS).assertValueCount(1);
        late.awaitDone(10, TimeUnit.SECONDS).assertValueCount(1);
    }

    @Test
    public void wrongPasswordComesBackAsTheValidationError() {
        auth.getGiftOptions().blockingGet();
        login().loginWithFacebook(new EmailRegistrationRequest("Ann", "Lee", "ann@example.com", "secret1")).blockingGet();
        // The server's rejection is mapped by ErrorMapper into a ValidationException whose error
        // names the password field.
        login().login(new LoginRequest("ann@example.com", "wrong!")).test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(e -> e instanceof ValidationException && "password".equals(((ValidationException) e).getError().getField()));
    }

    @Test
    public void userPropertiesUpdateReachesTheServer() {
        auth.getGiftOptions().blockingGet();
        // Reads the current properties from the server, changes the body values and writes them
        // back, then reads them fresh to prove the server kept 82.5.
        UserPropertiesEntity properties = users().getUser().blockingGet().getUserProperties();
        properties.setWeight(82.5); // the body values onboarding fills
        properties.setHeight(180);
        properties.setTargetWeight(78);
        properties.setInitialWeight(85);
        users().replaceUserProperties(properties).blockingGet();
        assertEquals(82.5, users().refreshUser().blockingGet().getUserProperties().getWeight(), 0.001);
    }

    @Test
    public void unauthorizedCallIsRetriedOnceAfterAuthorizing() {
        // No device is authorized yet, so the first call fails as unauthorized; the handler
        // authorizes through auth and the retried call succeeds for the stored device's user.
        User user = users().refreshUser().retryWhen(new UnauthorizedRetryHandler(auth)).blockingGet();
        assertEquals(local.getDevice().getUserId(), user.getDevice().getUserId());
        users().deleteAccount().blockingAwait();
        // After the account is deleted, the call fails again even after re-authorizing, and the
        // error reaching the caller is the PrebuiltException singleton.
        users().refreshUser().retryWhen(new UnauthorizedRetryHandler(auth)).test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(PrebuiltException.INSTANCE);
    }

    @Test
    public void programsAreCachedAndNotModifiedServesTheStoredOnes() {
        auth.getGiftOptions().blockingGet();
        // Starting DIRTY forces a network load, after which the tracker reports FRESH.
        StateTracker tracker = new StateTracker(SyncState.DIRTY);
        int count = programs(tracker).loadPrograms().blockingGet().size();
        assertEquals(SyncState.FRESH, tracker.getState());
        // Marking the tracker dirty sends a second request; the server answers with a conditional
        // response and the stored programs are returned with the same count.
        tracker.markDirty();
        assertEquals(count, programs(tracker).loadPrograms().blockingGet().size());
        // OkHttp counts a validated conditional response as a cache hit, so exactly one hit means
        // only the second request was revalidated.
        assertEquals(1, cache.hitCount()); // the second answer was a 304
        assertTrue(count > 0);
    }

    @Test
    public void menuIsStoredAndNotModifiedServesTheStoredWeek() {
        auth.getGiftOptions().blockingGet();
        MenuMapper mapper = new MenuMapper();
        // The week calculator gets a fixed start date, so a given day always maps to the same menu
        // week.
        FoodRepositoryImpl food = new FoodRepositoryImpl(new LocalFoodStore(db, mapper), new RestFoodStore(api, mapper), new WeekCycleCalculator("2017-10-01"));
        FoodRequest today = new FoodRequest(System.currentTimeMillis());
        WeeklyMenu fresh = food.getFoods(today).blockingGet();
        // The second read for the same day gets a 304 and must yield the same week as the fresh
        // one.
        WeeklyMenu stored = food.getFoods(today).blockingGet();
        assertEquals(1, cache.hitCount());
        assertEquals(fresh.getWeek(), stored.getWeek());
        assertNotNull(db.getProfileDao().getWeeksCount());
    }

    @Test
    public void weightHistorySyncsBothWays() {
        auth.getGiftOptions().blockingGet();
        WeightHistoryRepository weights = new WeightHistoryRepository(new ApiWeightHistoryRemoteStore(api),
                new AppDatabaseWeightHistoryStore(db), new WeightHistoryMapper2(), new StateTracker(SyncState.FRESH));
        // Saving pushes the entry to the server as well, which is checked directly through the
        // RestApi.
        weights.saveUserPrograms(Collections.singletonList(new WeightHistoryEntity(null, "2024-01-02", "80.5", 1L))).blockingGet();
        assertEquals("80.5", api.getWeightHistory().blockingGet().get(0).getValue());
        weights.updateUserSegment().blockingAwait(); // clears the local copy, the next read goes to the server
        // With the local copy cleared, the single entry must come back from the server with its
        // date intact.
        List<WeightHistoryEntity> restored = weights.getUserPrograms().blockingGet();
        assertEquals(1, restored.size());
        assertEquals("2024-01-02", restored.get(0).getDate());
    }

    @Test
    public void finishedWorkoutIsSubmittedAndKeptForItsProgram() {
        auth.getGiftOptions().blockingGet();
        // Programs are loaded first so that workout 21 can be linked to its program in the local
        // database.
        programs(new StateTracker(SyncState.DIRTY)).loadPrograms().blockingGet();
        ProgressRepositoryImpl progress = new ProgressRepositoryImpl(new ProgressLocalStore(db, new FinishedWorkoutMapper()),
                new ProgressRemoteStore(api), new StateTracker(SyncState.DIRTY));
        // Submitting the finished workout returns the stored workouts of that type, here one.
        List<FinishedWorkoutEntity> finished = progress.getWorkoutsByType(
                new FinishWorkoutRequest(21L, false, 4, "20:30", "10:00:00", "10:20:30", "Workout")).blockingGet();
        assertEquals(1, finished.size());
        // The program id is looked up from the stored workout, and the workout must then be listed
        // under that program.
        long programId = db.getEventDao().getProgramId(21L);
        assertEquals(1, progress.getWorkoutsByPlan(programId).blockingGet().size());
        // The server's statistics for the user reflect the submitted workout.
        assertEquals(210, users().refreshUser().blockingGet().getStatistic().getCaloriesBurned());
    }
}
