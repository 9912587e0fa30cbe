package app.workout.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import amplitude.AmplitudeLogger;
import analytics.Analytics;
import android.app.Application;
import androidx.room.Room;
import api.RestApi;
import app.common.AuthRequestCreator;
import app.common.DefaultAuthValidator;
import app.data.mapping.FinishedWorkoutMapper;
import app.data.mapping.TrainingProgramMapper;
import app.data.mapping.UserModelMapper;
import app.domain.usecase.ExercisesListUseCase;
import app.domain.usecase.ProgressListUseCase;
import app.domain.usecase.UserSubscriptionUseCase;
import app.domain.usecase.WorkoutAnswerUseCase;
import app.domain.usecase.WorkoutsListUseCase;
import app.localstore.LocalStore;
import app.localstore.LocalStoreRepository;
import app.prefs.AppPreferences;
import app.progress.data.ProgressLocalStore;
import app.progress.data.ProgressRemoteStore;
import app.progress.data.ProgressRepositoryImpl;
import app.retry.UnauthorizedRetryHandler;
import app.state2.StateTracker;
import app.state2.SyncState;
import app.timer.CountTimerImpl;
import app.timer.TimerControllerImpl;
import app.training.ProgramRepositoryImpl;
import app.training.TrainingLocalStoreImpl;
import app.training.TrainingRemoteStoreImpl;
import app.ui.util.Clock;
import app.user2.UserApiRepository;
import app.user2.UserRepository;
import app.user3.UserRestStore;
import app.workout.demo.FinishDemoWorkoutPresenter;
import app.workout.demo.WorkoutView;
import app.workout2.Difficulty;
import app.workout2.Exercise;
import app.workout2.Survey;
import app.workout2.SurveyAnswer;
import app.workout2.Workout;
import appevents.FacebookLogger;
import backend.BackendServer;
import com.amplitude.api.Amplitude;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.jalvivo.bettermen.data.db.AppDatabase;
import data.local.LocalStoreDataSource;
import device.DeviceInfo;
import errors.ErrorMapper;
import facebook.FacebookShareRepository;
import interceptor.HeadersInterceptor;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import mapper.ExerciseMapper;
import mapper.WorkoutMapperImpl;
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
import workout.WorkoutViewModel;

/** How a workout ends or pauses, through its presenters with the real use cases against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkoutEndingsTest {
    private static final int COLOR = 0xFF2E7D32;
    private BackendServer server;
    private AppDatabase db;
    private RestApi api;
    private app.user2.UserRepositoryImpl users;
    private Analytics analytics;
    private ActiveWorkoutPresenter presenter;
    private final List<String> requests = new ArrayList<>();
    private final List<String> shown = new ArrayList<>();
    private final Workout workout = new Workout(11L, "Day 1: full body", "", null, "15:00", 1L, 3, new Difficulty(1, "easy"),
            new Survey(1, "How was the workout?", List.of(new SurveyAnswer(1, "Too easy"), new SurveyAnswer(3, "Too hard"))), false, false, 120, 0, 1);

    @Before
    public void start() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new BackendServer(0, "stubs/backend/catalogue.json");
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        UserRepository local = new UserRepository(db);
        Gson gson = new Gson();
        api = new Retrofit.Builder().baseUrl(server.baseUrl()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(new OkHttpClient.Builder().addInterceptor(new HeadersInterceptor(app, local, () -> Locale.US)).addInterceptor(chain -> {
                    okhttp3.Response response = chain.proceed(chain.request());
                    requests.add(chain.request().method() + " " + chain.request().url().encodedPath() + " " + response.code());
                    return response;
                }).build()).build().create(RestApi.class);
        AppPreferences prefs = new AppPreferences(app);
        DeviceInfo device = new DeviceInfo() {
            public Flowable<String> observeFcmToken() { return Flowable.just("fcm"); }
            public String getAndroidId() { return "android-id"; }
            public String getTimeZoneId() { return "UTC"; }
            public String getAdvertisingId() { return "adv"; }
            public String getAppVersion() { return "1.4.22"; }
            public String getLanguage() { return "en"; }
        };
        app.user3.UserRepositoryImpl auth = new app.user3.UserRepositoryImpl(new UserRestStore(api), new UserModelMapper(), new DefaultAuthValidator(),
                new AuthRequestCreator(device), local, prefs);
        auth.getGiftOptions().blockingGet();
        new ProgramRepositoryImpl(new TrainingRemoteStoreImpl(api), new TrainingLocalStoreImpl(db), new TrainingProgramMapper(), new StateTracker(SyncState.DIRTY)).loadPrograms().blockingGet();
        users = new app.user2.UserRepositoryImpl(new UserModelMapper(), new UserApiRepository(api, new ErrorMapper(gson)), local, new FacebookShareRepository(api), prefs);
        ProgressRepositoryImpl progress = new ProgressRepositoryImpl(new ProgressLocalStore(db, new FinishedWorkoutMapper()), new ProgressRemoteStore(api), new StateTracker(SyncState.DIRTY));
        LocalStore store = new LocalStore(db);
        data.local.LocalStore workouts = new data.local.LocalStore() {
            @Override public Single<List<app.workout.WorkoutEntity>> loadItems(app.workout.request.InternalWorkoutRequest request) { return db.getEventDao().getWorkouts(request.getProgramId()); }
            @Override public Single<app.workout.WorkoutEntity> loadItem(app.workout.request.SingleWorkoutRequest request) { return db.getEventDao().getById(request.getWorkoutId()); }
        };
        analytics = new Analytics(app, FirebaseAnalytics.getInstance(app), new FacebookLogger(AppEventsLogger.newLogger(app)), new AmplitudeLogger(Amplitude.getInstance()));
        Clock clock = new Clock() {
            @Override public long nowMillis() { return 1_000_000L; }
            @Override public long nowSeconds() { return 1_000L; }
        };
        presenter = new ActiveWorkoutPresenter(new ExercisesListUseCase(new LocalStoreRepository(store), new ExerciseMapper()),
                new ProgressListUseCase(progress), new UserSubscriptionUseCase(users), new WorkoutAnswerUseCase(progress),
                new WorkoutsListUseCase(new WorkoutMapperImpl(), new ExerciseMapper(), new LocalStoreDataSource(workouts), users,
                        new UnauthorizedRetryHandler(auth), new LocalStoreRepository(store), progress),
                new WorkoutAnalyticsTracker(analytics), new TimerControllerImpl(new CountTimerImpl(prefs, clock)));
        presenter.attachView(new RecordingView());
        presenter.setupWorkoutData(new WorkoutViewModel(workout, 1, "Start strong", COLOR, 1L, 11L));
    }

    @After
    public void stop() {
        server.stop();
        db.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void quittingWithASurveyAnswerSendsIt() {
        presenter.loadExercises();
        presenter.pauseWorkout();
        requests.clear();
        presenter.submitAnswer(workout.getSurvey().getAnswers().get(1));

        assertEquals(List.of("POST /workouts/answers 200"), requests);
        assertEquals(List.of("exercise Push-ups colour " + COLOR, "pause Push-ups", "workout 11"), shown);
    }

    @Test
    public void theRestTakesTheWorkoutColourAndMovesOnToTheNextExercise() {
        presenter.loadExercises();
        presenter.nextExercise();
        presenter.advanceExercise();

        assertEquals(List.of("exercise Push-ups colour " + COLOR, "rest 30 before Squats colour " + COLOR, "exercise Squats colour " + COLOR), shown);
    }

    @Test
    public void theDemoWorkoutsFinishMarksTheDemoPassed() {
        // The body values onboarding has filled by the time the demo runs.
        app.entity.UserPropertiesEntity properties = users.get().blockingGet();
        properties.setWeight(82.5);
        properties.setHeight(180);
        properties.setTargetWeight(78);
        properties.setInitialWeight(85);
        users.updateUserProperties(properties).blockingGet();
        FinishDemoWorkoutPresenter finish = new FinishDemoWorkoutPresenter(new UserSubscriptionUseCase(users), new app.analytics.WorkoutAnalytics(analytics));
        finish.attachView(new WorkoutView() {
            @Override public void showDemoFinished() { shown.add("demo finished"); }
            @Override public void showWorkout(Workout workout) { shown.add("workout " + workout.getId()); }
        });
        finish.setupWorkoutData(new WorkoutViewModel(workout, 0, "Start strong", COLOR, 1L, 11L));
        finish.finishDemoWorkout();
        finish.trackWorkoutFinished();
        finish.showDemoFinished();
        finish.showWorkout();

        assertTrue(api.getUser().blockingGet().getUserProperties().isDemoWorkoutPassed());
        assertEquals(List.of("demo finished", "workout 11"), shown);
    }

    private final class RecordingView implements ActiveWorkoutView {
        @Override public void showWorkout(WorkoutViewModel workoutViewModel) { shown.add("workout " + workoutViewModel.getWorkoutId()); }
        @Override public void showExercise(Exercise exercise, Exercise nextExercise, int position, int exerciseCount, int workoutColor, String programTitle, String workoutTitle) {
            shown.add("exercise " + exercise.getTitle() + " colour " + workoutColor);
        }
        @Override public void showExerciseResult(Exercise exercise, Exercise nextExercise, int position, int exerciseCount, int workoutColor, String programTitle, String workoutTitle) {
            shown.add("result " + exercise.getTitle());
        }
        @Override public void updateWorkoutProgress(WorkoutViewModel workoutViewModel, String exerciseTitle, long timeMs) { shown.add("pause " + exerciseTitle); }
        @Override public void showNextExerciseProgress(Exercise currentExercise, Exercise nextExercise, int workoutColor) {
            shown.add("rest " + currentExercise.getRestDuration() + " before " + nextExercise.getTitle() + " colour " + workoutColor);
        }
        @Override public void showWorkoutFinished() { shown.add("finished"); }
        @Override public void showWorkoutId(long workoutId) { shown.add("id " + workoutId); }
        @Override public void showWorkoutSummary(WorkoutViewModel workoutData) { shown.add("summary " + workoutData.getWorkoutId()); }
        @Override public void showProgress() { shown.add("error"); }
        @Override public void hideProgress() { shown.add("no connection"); }
    }
}
