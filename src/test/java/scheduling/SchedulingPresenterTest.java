package scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import amplitude.AmplitudeLogger;
import analytics.Analytics;
import android.app.Application;
import api.RestApi;
import app.workout2.Difficulty;
import app.workout2.Survey;
import app.workout2.Workout;
import appevents.FacebookLogger;
import backend.BackendServer;
import com.amplitude.api.Amplitude;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import okhttp3.OkHttpClient;
import okio.Buffer;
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
import scheduling.rest.SchedulingRestRepository;
import scheduling.rest.SchedulingRestStore;
import usecase.ScheduleNextWorkoutUseCase;
import workout.WorkoutViewModel;

/** Scheduling the next workout sets the reminder time on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchedulingPresenterTest {
    private BackendServer server;
    private final List<String> sent = new ArrayList<>();
    private final List<String> shown = new ArrayList<>();
    private SchedulingPresenter presenter;

    @Before
    public void start() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new BackendServer(0, "stubs/backend/catalogue.json");
        server.start();
        String key = api(null).authorizeUser(1, "push", "hw", "adv", "UTC", "1.0").blockingGet().getDevice().getAuthKey();
        Application app = RuntimeEnvironment.getApplication();
        Analytics analytics = new Analytics(app, FirebaseAnalytics.getInstance(app), new FacebookLogger(AppEventsLogger.newLogger(app)), new AmplitudeLogger(Amplitude.getInstance()));
        presenter = new SchedulingPresenter(new ScheduleNextWorkoutUseCase(new SchedulingRestRepository(new SchedulingRestStore(api(key)))), new SchedulingAnalytics(analytics));
        presenter.attachView(new SchedulingView() {
            @Override public void showDuration(int minutes) { shown.add("duration " + minutes); }
            @Override public void showPastTimeError() { shown.add("past"); }
            @Override public void showSelectedTime(String hours, String minutes, int day) { shown.add(hours + ":" + minutes); }
            @Override public void onClose() { shown.add("close"); }
        });
        presenter.setWorkout(new WorkoutViewModel(new Workout(7L, "Day 1", "", null, "12:00", 3L, 5, new Difficulty(1, "easy"), new Survey(1, "q", Collections.emptyList()), false, false, 100, 0, 1), 1, "Strength", 1, 3L, 7L));
    }

    @After
    public void stop() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private RestApi api(String key) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            okhttp3.Request request = key == null ? chain.request() : chain.request().newBuilder().header("Authorization", "Bearer " + key).build();
            okhttp3.Response response = chain.proceed(request);
            if (request.body() != null && request.url().encodedPath().endsWith("push/schedule")) {
                Buffer body = new Buffer();
                request.body().writeTo(body);
                sent.add(response.code() + " " + body.readUtf8());
            }
            return response;
        }).build();
        return new Retrofit.Builder().baseUrl(server.baseUrl()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).client(client).build().create(RestApi.class);
    }

    @Test
    public void tomorrowsTimeBecomesTheReminderTime() {
        presenter.setDayOffset(1);
        presenter.setSelectedTime("7", "30", 1);
        presenter.confirmSchedule();
        assertEquals(Collections.singletonList("204 time=19%3A30"), sent);
        assertEquals(List.of("07:00", "duration 12", "close"), shown);
    }

    @Test
    public void aTimeAlreadyPastTodayIsRefusedAndNothingIsSent() {
        presenter.setSelectedTime("12", "00", 0);
        presenter.confirmSchedule();
        assertTrue(sent.isEmpty());
        assertEquals("past", shown.get(shown.size() - 1));
    }
}
