package app.program;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.programs2.ProgramDetailLoader;
import app.workout.ProgramEntity;
import app.workout2.Program;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import mapper.ProgramMapperImpl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import workout2.WorkoutApi;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The program screen shows the program it asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class ProgramPresenterTest {
    private final List<Long> requested = new ArrayList<>();
    private final List<Program> shown = new ArrayList<>();
    private ProgramPresenter presenter;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ProgramRepository programs = new ProgramRepository() {
            public Single<List<ProgramEntity>> loadPrograms() {
                return Single.just(Collections.emptyList());
            }

            public Single<ProgramEntity> loadProgram(long programId) {
                requested.add(programId);
                return Single.just(new ProgramEntity(programId, "Strength", "Five days", null, 2, 30, "#ff0000", 1));
            }
        };
        WorkoutApi workouts = (WorkoutApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{WorkoutApi.class},
                (proxy, method, args) -> Single.just(Collections.emptyList()));
        presenter = new ProgramPresenter(new ProgramDetailLoader(new ProgramMapperImpl(), programs, workouts));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void showsTheRequestedProgram() {
        presenter.setProgramId(3L);
        presenter.attachView(shown::add);
        assertEquals(Collections.singletonList(3L), requested);
        assertEquals(1, shown.size());
        assertEquals("Strength", shown.get(0).getTitle());
    }
}
