package app.menu3;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;

import api.RestApi;
import app.data.mapping.MenuMapper;
import app.mapper.WeekCycleCalculator;
import app.menu.model.WeeklyMenu;
import backend.BackendServer;
import com.jalvivo.bettermen.data.db.AppDatabase;
import com.jalvivo.bettermen.data.network.response.food.DishModel;
import food2.FoodRequest;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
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

/** The week's menu from the stand-in server through RestFoodStore, and from LocalFoodStore after a 304. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class FoodRepositoryImplTest {
    // week 1 of the catalogue's 2-week cycle; the Dish table keys dishes by id, so each menu entry has its own
    static final long WEEK = java.sql.Date.valueOf("2017-10-16").getTime();
    static final List<String> FIRST_DAY = java.util.Arrays.asList("Oatmeal with berries", "Chicken with rice", "Tofu stir-fry");
    private BackendServer server;
    private AppDatabase db;
    private final List<Integer> codes = new ArrayList<>();
    RestApi api;
    FoodRepositoryImpl repository;

    @Before public void start() throws Exception {
        server = new BackendServer(0, "stubs/backend/catalogue.json");
        server.start();
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
        String key = api(null).authorizeUser(1, null, null, null, "UTC", "1.0").blockingGet().getDevice().getAuthKey();
        api = api(key);
        MenuMapper mapper = new MenuMapper();
        repository = new FoodRepositoryImpl(new LocalFoodStore(db, mapper), new RestFoodStore(api, mapper), new WeekCycleCalculator("2017-10-01"));
    }

    @After public void stop() {
        db.close();
        server.stop();
    }

    private RestApi api(String key) throws Exception {
        OkHttpClient.Builder client = new OkHttpClient.Builder().cache(new Cache(Files.createTempDirectory("http").toFile(), 1 << 20))
                .addNetworkInterceptor(chain -> { okhttp3.Response r = chain.proceed(chain.request()); codes.add(r.code()); return r; });
        if (key != null) {
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + key).build()));
        }
        return new Retrofit.Builder().baseUrl(server.baseUrl()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).client(client.build()).build().create(RestApi.class);
    }

    static List<String> names(WeeklyMenu menu, int day) {
        List<String> names = new ArrayList<>();
        for (DishModel dish : menu.getDailyMenus().get(day).getDishes()) {
            names.add(dish.getName());
        }
        return names;
    }

    @Test public void theWeekComesFromTheServerThenFromTheCacheAfterA304() {
        codes.clear();
        WeeklyMenu fresh = repository.getFoods(new FoodRequest(WEEK)).blockingGet();
        assertEquals(1, fresh.getWeek());
        assertEquals(FIRST_DAY, names(fresh, 0));
        assertEquals(Integer.valueOf(2), db.getProfileDao().getWeeksCount());

        WeeklyMenu cached = repository.getFoods(new FoodRequest(WEEK)).blockingGet();
        assertEquals(java.util.Arrays.asList(200, 304), codes);
        assertEquals(FIRST_DAY, names(cached, 0));
        assertEquals(7, cached.getDailyMenus().size()); // the stored week has every day, empty or not
    }

    @Test public void withoutTheServerTheCachedWeekIsServed() {
        repository.getFoods(new FoodRequest(WEEK)).blockingGet();
        server.stop();
        WeeklyMenu offline = repository.getFoods(new FoodRequest(WEEK)).timeout(20, TimeUnit.SECONDS).blockingGet();
        assertEquals(FIRST_DAY, names(offline, 0));
    }

    @Test public void savingAMenuTypeInThePickerReloadsTheMenuOfThatType() {
        repository.getFoods(new FoodRequest(WEEK)).blockingGet();
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> screen = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class);
        screen.get().setTheme(com.jalvivo.bettermen.R.style.AppTheme);
        androidx.fragment.app.FragmentActivity activity = screen.setup().get();
        app.menutype.MenuTypePickerDialog picker = app.menutype.MenuTypePickerDialog.Companion.newInstance(2);
        List<Integer> saved = new ArrayList<>();
        picker.setListener(new app.menutype.MenuTypeListener() {
            @Override public void onSave(int menuType) { saved.add(menuType); }
            @Override public void onCancel() { saved.add(-1); }
        });
        picker.show(activity.getSupportFragmentManager(), "menu_type");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.widget.NumberPicker wheel = picker.getDialog().findViewById(com.jalvivo.bettermen.R.id.menuTypePicker);
        assertEquals(1, wheel.getValue()); // vegetarian, the second of four
        picker.getDialog().findViewById(com.jalvivo.bettermen.R.id.saveButton).performClick();
        assertEquals(java.util.Collections.singletonList(2), saved);

        api.updateUser(null, null, null, null, saved.get(0), null, null, 1, null, null, null, null).blockingGet();
        WeeklyMenu vegetarian = repository.refresh().andThen(repository.getFoods(new FoodRequest(WEEK))).blockingGet();
        assertEquals(java.util.Arrays.asList("Tofu stir-fry"), names(vegetarian, 0));
    }

    @Test public void thePresenterShowsTheDaysOfTheChosenWeekWithTheirDishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        analytics.Analytics analytics = new analytics.Analytics(app, com.google.firebase.analytics.FirebaseAnalytics.getInstance(app),
                new appevents.FacebookLogger(com.facebook.appevents.AppEventsLogger.newLogger(app)), new amplitude.AmplitudeLogger(com.amplitude.api.Amplitude.getInstance()));
        app.user2.UserRepositoryImpl users = new app.user2.UserRepositoryImpl(new app.data.mapping.UserModelMapper(),
                new app.user2.UserApiRepository(api, new errors.ErrorMapper(new com.google.gson.Gson())), new app.user2.UserRepository(db),
                new facebook.FacebookShareRepository(api), new app.prefs.AppPreferences(app));
        food.FoodPresenter presenter = new food.FoodPresenter(new app.mapper.MenuMapper(new food.DayModelMapper(app)),
                new app.food.list.FoodRequestLoader(repository), new app.userdata2.GetUserPropertiesUseCase(users), new meals.MealAnalytics(analytics));
        List<List<app.menu.DailyMenu>> shown = new ArrayList<>();
        List<Integer> selected = new ArrayList<>();
        presenter.attachView(new food.FoodView() {
            @Override public void showDailyMenus(List<app.menu.DailyMenu> menus) { shown.add(menus); }
            @Override public void setProgressVisible(boolean visible) { }
            @Override public void hideLoading() { }
            @Override public void selectDay(int index) { selected.add(index); }
            @Override public void updateMenus(List<app.menu.DailyMenu> menus) { }
            @Override public void showPlanDialog() { }
            @Override public void showProgress() { }
            @Override public void hideProgress() { }
        });
        List<Long> week = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            week.add(WEEK + day * 24 * 3600_000L);
        }
        presenter.onDatesChanged(week);
        for (int i = 0; i < 500 && shown.isEmpty(); i++) {
            Thread.sleep(10);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertEquals(java.util.Collections.singletonList(0), selected); // today is not in that week
        app.menu.DailyMenu first = shown.get(0).get(0);
        assertEquals(WEEK, first.getDayModel().getTime());
        List<String> dishes = new ArrayList<>();
        for (app.menu.Dish dish : first.getDishes()) {
            dishes.add(dish.getName());
        }
        assertEquals(FIRST_DAY, dishes);
    }
}
