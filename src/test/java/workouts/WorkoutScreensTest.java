package workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.room.Room;

import api.RestApi;
import app.billing3.Product;
import app.billing3.Purchase2;
import app.billing3.PurchaseState;
import app.billing4.BillingRepositoryImpl;
import app.billing5.BasePurchaseUseCase;
import app.common.AuthRequestCreator;
import app.common.DefaultAuthValidator;
import app.data.mapping.FinishedWorkoutMapper;
import app.data.mapping.TrainingProgramMapper;
import app.data.mapping.UserModelMapper;
import app.domain.usecase.ExercisesListUseCase;
import app.domain.usecase.WorkoutByIdUseCase;
import app.exercise.ExerciseVM;
import app.exercise.ExercisesContainer;
import app.exercise.ExercisesMapper;
import app.localstore.LocalStoreRepository;
import app.mapper.ProductPurchaseTypeMapper;
import app.mapper.PurchaseMapper;
import app.prefs.AppPreferences;
import app.programs.ProgramListAnalytics;
import app.programs.ProgramListPresenter;
import app.programs.ProgramListView;
import app.programs2.ProgramListLoader;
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
import app.workout2.Program;
import app.workout2.Workout;
import backend.BackendServer;
import billingsource.BillingDataSource;
import com.android.billingclient.api.BillingClient;
import com.android.vending.billing.StoreBillingClient;
import com.google.gson.Gson;
import com.jalvivo.bettermen.data.db.AppDatabase;
import currentworkout.CurrentWorkoutPresenter;
import currentworkout.CurrentWorkoutView;
import data.local.AppDatabaseLocalStore;
import data.local.LocalStoreDataSource;
import device.DeviceInfo;
import errors.ErrorMapper;
import exercises.ExercisesAnalytics;
import exercises.ExercisesPresenter;
import exercises.ExercisesView;
import facebook.FacebookShareRepository;
import interceptor.HeadersInterceptor;
import io.reactivex.Flowable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import mapper.ExerciseMapper;
import mapper.ProgramMapperImpl;
import mapper.WorkoutMapperImpl;
import mapper.WorkoutProgressMapperImpl;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import workout.WorkoutViewModel;

/** The program list, the workout card and the exercise list through their presenters against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class WorkoutScreensTest {
    private static final DeviceInfo DEVICE = new DeviceInfo() {
        public Flowable<String> observeFcmToken() { return Flowable.just("fcm"); }
        public String getAndroidId() { return "android-id"; }
        public String getTimeZoneId() { return "UTC"; }
        public String getAdvertisingId() { return "adv"; }
        public String getAppVersion() { return "1.4.22"; }
        public String getLanguage() { return "en"; }
    };
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> shown = new ArrayList<>();
    private BackendServer server;
    private AppDatabase db;
    private RestApi api;
    private UserRepository local;
    private ProgressRepositoryImpl progress;

    @Before public void start() throws Exception {
        server = new BackendServer(0, "stubs/backend/catalogue.json");
        server.start();
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        local = new UserRepository(db);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeadersInterceptor(app, local, () -> Locale.US)).build();
        api = new Retrofit.Builder().baseUrl(server.baseUrl()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson())).client(client).build().create(RestApi.class);
        progress = new ProgressRepositoryImpl(new ProgressLocalStore(db, new FinishedWorkoutMapper()), new ProgressRemoteStore(api), new StateTracker(SyncState.DIRTY));
    }

    @After public void stop() throws Exception {
        server.stop();
        db.close();
        StoreBillingClient.reset();
    }

    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 500 && shown.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private analytics.Analytics analytics() {
        return new analytics.Analytics(app, com.google.firebase.analytics.FirebaseAnalytics.getInstance(app),
                new appevents.FacebookLogger(com.facebook.appevents.AppEventsLogger.newLogger(app)), new amplitude.AmplitudeLogger(com.amplitude.api.Amplitude.getInstance()));
    }

    /** Signs the device up (the app does so on its first start) and lists the programs, which stores them. */
    private List<Program> programs() throws InterruptedException {
        AppPreferences prefs = new AppPreferences(app);
        app.user3.UserRepositoryImpl auth = new app.user3.UserRepositoryImpl(new UserRestStore(api), new UserModelMapper(),
                new DefaultAuthValidator(), new AuthRequestCreator(DEVICE), local, prefs);
        auth.getGiftOptions().blockingGet();
        ProgramListPresenter presenter = new ProgramListPresenter(new ProgramListAnalytics(analytics()), new ProgramListLoader(new ProgramMapperImpl(),
                new ProgramRepositoryImpl(new TrainingRemoteStoreImpl(api), new TrainingLocalStoreImpl(db), new TrainingProgramMapper(), new StateTracker(SyncState.DIRTY)),
                new UnauthorizedRetryHandler(auth), progress));
        List<Program> programs = new ArrayList<>();
        presenter.attachView(new ProgramListView() {
            @Override public void showPrograms(List<Program> list) { programs.addAll(list); shown.add("programs"); }
            @Override public void showLoading(boolean enable) { }
            @Override public void showProgress() { shown.add("error"); }
            @Override public void hideProgress() { }
        });
        presenter.loadPrograms();
        await(1);
        shown.clear();
        return programs;
    }

    private WorkoutViewModel card(long workoutId) throws InterruptedException {
        Program program = programs().get(0);
        app.user2.UserRepositoryImpl users = new app.user2.UserRepositoryImpl(new UserModelMapper(), new UserApiRepository(api, new ErrorMapper(new Gson())),
                local, new FacebookShareRepository(api), new AppPreferences(app));
        CurrentWorkoutPresenter presenter = new CurrentWorkoutPresenter(new WorkoutByIdUseCase(new WorkoutMapperImpl(),
                new LocalStoreDataSource(new AppDatabaseLocalStore(db)), progress, users));
        Workout placeholder = new Workout(workoutId, "", "", null, "00:00:00", program.getId(), 0,
                new app.workout2.Difficulty(0, ""), new app.workout2.Survey(0, "", new ArrayList<>()), false, false, 0, 0, 0);
        WorkoutViewModel model = new WorkoutViewModel(placeholder, 0, program.getTitle(), 0, program.getId(), -1L);
        presenter.setWorkout(model);
        presenter.attachView(new CurrentWorkoutView() {
            @Override public void openSubscription() { shown.add("paywall"); }
            @Override public void openCountdown(WorkoutViewModel workoutViewModel) { shown.add("countdown " + workoutViewModel.getWorkout().getId()); }
            @Override public void openExercises(WorkoutViewModel workoutViewModel) { shown.add("exercises " + workoutViewModel.getWorkout().getId()); }
            @Override public void showWorkoutDetails(String subtitle, String difficulty, String title, String duration, boolean locked, boolean finished, int color) {
                shown.add(title + (locked ? " locked" : ""));
            }
            @Override public void refreshWorkout() { }
            @Override public void onCountdownFinished(long workoutId) { }
            @Override public void clearViews() { }
        });
        presenter.loadWorkout();
        await(1);
        presenter.startWorkout();
        presenter.completeWorkout();
        return model;
    }

    @Test public void theProgramListShowsTheServersPrograms() throws Exception {
        List<String> titles = new ArrayList<>();
        for (Program program : programs()) {
            titles.add(program.getTitle());
        }
        assertEquals(java.util.Arrays.asList("Start strong", "Burn"), titles);
    }

    @Test public void theFirstWorkoutCardOpensItsExercisesAndItsCountdown() throws Exception {
        card(11L);
        assertEquals(java.util.Arrays.asList("Day 1: full body", "exercises 11", "countdown 11"), shown);
    }

    @Test public void aLockedWorkoutCardOpensThePaywall() throws Exception {
        card(12L);
        assertEquals(java.util.Arrays.asList("Day 2: legs and core locked", "paywall", "paywall"), shown);
    }

    private ExercisesPresenter exercises(WorkoutViewModel model) {
        BasePurchaseUseCase storeState = new BasePurchaseUseCase() { // the purchase state from the store stand-in, as the billing use case maps it
            @Override protected Single<PurchaseState> buildUseCaseCompletable() {
                return new BillingRepositoryImpl(new BillingDataSource(app, null, 2, null)).queryPurchases(BillingClient.SkuType.SUBS).map(purchases -> {
                    List<Purchase2> mapped = new ArrayList<>();
                    for (com.android.billingclient.api.Purchase purchase : purchases) {
                        mapped.add(new PurchaseMapper(new ProductPurchaseTypeMapper()).mapPurchase(purchase));
                    }
                    return new WorkoutProgressMapperImpl().mapProgress(local.getUser2().blockingGet(), mapped, false);
                });
            }
        };
        ExercisesPresenter presenter = new ExercisesPresenter(new ExercisesMapper(), new ExercisesAnalytics(analytics()),
                new ExercisesListUseCase(new LocalStoreRepository(new app.localstore.LocalStore(db)), new ExerciseMapper()), storeState);
        presenter.bindWorkoutViewModel(model);
        presenter.attachView(new ExercisesView() {
            @Override public void showExercises(ExercisesContainer container) {
                StringBuilder titles = new StringBuilder(container.getExercisesMetaInfo().getTotalMinutes() + " min:");
                for (ExerciseVM exercise : container.getExerciseList()) {
                    titles.append(' ').append(exercise.getTitle());
                }
                shown.add(titles.toString());
            }
            @Override public void showPremiumContent() { shown.add("premium"); }
            @Override public void showPaywall() { shown.add("paywall"); }
            @Override public void showWorkoutName(String workoutName) { }
            @Override public void showWorkoutStarted() { }
            @Override public void showExerciseDetails(ExerciseVM exercise) { }
            @Override public void showProgress() { shown.add("error"); }
            @Override public void hideProgress() { }
        });
        return presenter;
    }

    @Test public void theExerciseListOfAWorkout() throws Exception {
        WorkoutViewModel model = card(11L);
        shown.clear();
        exercises(model).loadExercises();
        await(1);
        assertEquals(java.util.Collections.singletonList("15 min: Push-ups Squats Plank"), shown);
    }

    @Test public void exercisesAreBehindTheSubscription() throws Exception {
        WorkoutViewModel model = card(11L);
        shown.clear();
        exercises(model).validateSubscription();
        await(1);
        StoreBillingClient.recordPurchase(Product.SubscriptionProduct.MenSixMonthTrial.INSTANCE.getId(), BillingClient.SkuType.SUBS);
        exercises(model).validateSubscription();
        await(2);
        assertEquals(java.util.Arrays.asList("paywall", "premium"), shown);
        assertFalse(shown.contains("error"));
    }
}
