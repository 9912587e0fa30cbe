/*
 * Runs FoodRepositoryImpl against a local BackendServer serving a catalogue, an in-memory Room
 * database and a Retrofit RestApi with an OkHttp disk cache. Setup first authorizes with a keyless
 * client to get a device key, then builds the keyed client that the RestFoodStore uses. One test
 * expects a 200 and then a 304 and the same menu both times; the other stops the server and still
 * expects the stored week.
 */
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
    /**
     * Dish names expected on the first day of week 1 in the catalogue.
     */
    static final List<String> FIRST_DAY = java.util.Arrays.asList("Oatmeal with berries", "Chicken with rice", "Tofu stir-fry");
    private BackendServer server;
    private AppDatabase db;
    /**
     * Filled by a network interceptor, which OkHttp calls only for requests that actually reach
     * the network, including conditional requests answered with 304.
     */
    private final List<Integer> codes = new ArrayList<>();
    RestApi api;
    FoodRepositoryImpl repository;

    @Before public void start() throws Exception {
        server = new BackendServer(0, "stubs/backend/catalogue.json");
        server.start();
        // Main-thread queries are allowed because the tests block on the calling thread while the
        // stores read and write the database.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
        // Authorization must come first: the keyed API below needs the auth key from this
        // response.
        String key = api(null).authorizeUser(1, null, null, null, "UTC", "1.0").blockingGet().getDevice().getAuthKey();
        api = api(key);
        MenuMapper mapper = new MenuMapper();
        // WEEK lies 15 days after this cycle start, and the test expects that date to map to week
        // 1.
        repository = new FoodRepositoryImpl(new LocalFoodStore(db, mapper), new RestFoodStore(api, mapper), new WeekCycleCalculator("2017-10-01"));
    }

    @After public void stop() {
        db.close();
        server.stop();
    }

    private RestApi api(String key) throws Exception {
        // Each client gets its own temporary cache of 1 << 20 = 1,048,576 bytes, so the keyless
        // and keyed clients do not share cached responses.
        OkHttpClient.Builder client = new OkHttpClient.Builder().cache(new Cache(Files.createTempDirectory("http").toFile(), 1 << 20))
                .addNetworkInterceptor(chain -> { okhttp3.Response r = chain.proceed(chain.request()); codes.add(r.code()); return r; });
        if (key != null) {
            // An application interceptor adds the bearer header to every request only when a key
            // is given.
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
        // Setup's authorization call has already added a code, so the list is cleared to count
        // only the two menu fetches.
        codes.clear();
        WeeklyMenu fresh = repository.getFoods(new FoodRequest(WEEK)).blockingGet();
        assertEquals(1, fresh.getWeek());
        assertEquals(FIRST_DAY, names(fresh, 0));
        // A single fetch stores both weeks of the cycle, giving a count of 2.
        assertEquals(Integer.valueOf(2), db.getProfileDao().getWeeksCount());

        WeeklyMenu cached = repository.getFoods(new FoodRequest(WEEK)).blockingGet();
        // The second fetch went back to the server as a conditional request and got 304 instead of
        // a body, yet it yields the same names.
        assertEquals(java.util.Arrays.asList(200, 304), codes);
        assertEquals(FIRST_DAY, names(cached, 0));
        assertEquals(7, cached.getDailyMenus().size()); // the stored week has every day, empty or not
    }

    @Test public void withoutTheServerTheCachedWeekIsServed() {
        repository.getFoods(new FoodRequest(WEEK)).blockingGet();
        server.stop();
        // Once the server is stopped the network call fails; the timeout makes blockingGet throw
        // after 20 seconds instead of waiting forever if nothing is emitted.
        WeeklyMenu offline = repository.getFoods(new FoodRequest(WEEK)).timeout(20, TimeUnit.SECONDS).blockingGet();
        assertEquals(FIRST_DAY, names(offline, 0));
    }
}
