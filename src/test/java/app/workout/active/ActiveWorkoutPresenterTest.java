package app.workout.active;

import static org.junit.Assert.assertEquals;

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
import app.workout.WorkoutEntity;
import app.workout.request.InternalWorkoutRequest;
import app.workout.request.SingleWorkoutRequest;
import app.workout2.Difficulty;
import app.workout2.Exercise;
import app.workout2.Survey;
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
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import mapper.ExerciseMapper;
import mapper.WorkoutMapperImpl;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import workout.WorkoutViewModel;

/** A workout from its first exercise to the finish, with the real use cases against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActiveWorkoutPresenterTest {
    private BackendServer server;
    private AppDatabase db;
    private long now = 1_000_000L;
    private final List<String> shown = new ArrayList<>();

    private static final DeviceInfo DEVICE = new DeviceInfo() {
        public Flowable<String> observeFcmToken() { return Flowable.just("fcm"); }
        public String getAndroidId() { return "android-id"; }
        public String getTimeZoneId() { return "UTC"; }
        public String getAdvertisingId() { return "adv"; }
        public String getAppVersion() { return "1.4.22"; }
        public String getLanguage() { return "en"; }
    };

    @After
    public void stop() {
        server.stop();
        db.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void exercisesAndRestsAdvanceThenTheFinishIsSentAndStored() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new BackendServer(0, "stubs/backend/catalogue.json");
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        UserRepository local = new UserRepository(db);
        Gson gson = new Gson();
        RestApi api = new Retrofit.Builder().baseUrl(server.baseUrl()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(new OkHttpClient.Builder().addInterceptor(new HeadersInterceptor(app, local, () -> Locale.US)).build()).build().create(RestApi.class);
        AppPreferences prefs = new AppPreferences(app);
        app.user3.UserRepositoryImpl auth = new app.user3.UserRepositoryImpl(new UserRestStore(api), new UserModelMapper(), new DefaultAuthValidator(),
                new AuthRequestCreator(DEVICE), local, prefs);
        auth.getGiftOptions().blockingGet();
        new ProgramRepositoryImpl(new TrainingRemoteStoreImpl(api), new TrainingLocalStoreImpl(db), new TrainingProgramMapper(), new StateTracker(SyncState.DIRTY)).loadPrograms().blockingGet();
        app.user2.UserRepositoryImpl users = new app.user2.UserRepositoryImpl(new UserModelMapper(), new UserApiRepository(api, new ErrorMapper(gson)), local,
                new FacebookShareRepository(api), prefs);
        ProgressRepositoryImpl progress = new ProgressRepositoryImpl(new ProgressLocalStore(db, new FinishedWorkoutMapper()), new ProgressRemoteStore(api), new StateTracker(SyncState.DIRTY));
        LocalStore store = new LocalStore(db);
        // The workouts as the local store reads them from the database (no implementation of data.local.LocalStore is in the build yet).
        data.local.LocalStore workouts = new data.local.LocalStore() {
            @Override public Single<List<WorkoutEntity>> loadItems(InternalWorkoutRequest request) {
                return request.isIncludeDemo() ? db.getEventDao().getWorkoutsIncludingDemo(request.getProgramId()) : db.getEventDao().getWorkouts(request.getProgramId());
            }
            @Override public Single<WorkoutEntity> loadItem(SingleWorkoutRequest request) { return db.getEventDao().getById(request.getWorkoutId()); }
        };
        Analytics analytics = new Analytics(app, FirebaseAnalytics.getInstance(app), new FacebookLogger(AppEventsLogger.newLogger(app)), new AmplitudeLogger(Amplitude.getInstance()));
        Clock clock = new Clock() {
            @Override public long nowMillis() { return now; }
            @Override public long nowSeconds() { return now / 1000; }
        };
        ActiveWorkoutPresenter presenter = new ActiveWorkoutPresenter(
                new ExercisesListUseCase(new LocalStoreRepository(store), new ExerciseMapper()),
                new ProgressListUseCase(progress), new UserSubscriptionUseCase(users), new WorkoutAnswerUseCase(progress),
                new WorkoutsListUseCase(new WorkoutMapperImpl(), new ExerciseMapper(), new LocalStoreDataSource(workouts), users,
                        new UnauthorizedRetryHandler(auth), new LocalStoreRepository(store), progress),
                new WorkoutAnalyticsTracker(analytics), new TimerControllerImpl(new CountTimerImpl(prefs, clock)));
        presenter.attachView(new RecordingView());
        Workout workout = new Workout(11L, "Day 1: full body", "", null, "20:00", 1L, 3, new Difficulty(1, "easy"),
                new Survey(1, "Why?", Collections.emptyList()), false, false, 100, 0, 1);
        presenter.setupWorkoutData(new WorkoutViewModel(workout, 1, "Start strong", 0xFF2E7D32, 1L, 11L));

        presenter.loadExercises();
        for (int i = 0; i < 10 && !shown.contains("summary 11"); i++) {
            now += 45_000L;
            presenter.nextExercise();
            presenter.advanceExercise();
        }
        presenter.setRate(4);
        presenter.completeWorkout();

        assertEquals(List.of("exercise Push-ups 1/3", "rest 30 before Squats", "exercise Squats 2/3", "rest 30 before Plank",
                "exercise Plank 3/3", "id 11", "summary 11"), shown);
        assertEquals(1, progress.getWorkoutsByPlan(1L).blockingGet().size());
    }

    private final class RecordingView implements ActiveWorkoutView {
        @Override public void showWorkout(WorkoutViewModel workoutViewModel) { shown.add("workout " + workoutViewModel.getWorkoutId()); }
        @Override public void showExercise(Exercise exercise, Exercise nextExercise, int position, int exerciseCount, int workoutNumber, String programTitle, String workoutTitle) {
            shown.add("exercise " + exercise.getTitle() + " " + (position + 1) + "/" + exerciseCount);
        }
        @Override public void showExerciseResult(Exercise exercise, Exercise nextExercise, int position, int exerciseCount, int workoutNumber, String programTitle, String workoutTitle) {
            shown.add("result " + exercise.getTitle());
        }
        @Override public void updateWorkoutProgress(WorkoutViewModel workoutViewModel, String exerciseTitle, long timeMs) { shown.add("pause " + exerciseTitle); }
        @Override public void showNextExerciseProgress(Exercise currentExercise, Exercise nextExercise, int workoutNumber) {
            shown.add("rest " + currentExercise.getRestDuration() + " before " + nextExercise.getTitle());
        }
        @Override public void showWorkoutFinished() { shown.add("finished"); }
        @Override public void showWorkoutId(long workoutId) { shown.add("id " + workoutId); }
        @Override public void showWorkoutSummary(WorkoutViewModel workoutData) { shown.add("summary " + workoutData.getWorkoutId()); }
        @Override public void showProgress() { shown.add("error"); }
        @Override public void hideProgress() { shown.add("no connection"); }
    }
}
