/*
 * Exercises the RestApi interface over HTTP against a local BackendServer that each test starts on
 * a free port and stops afterwards. The api helper builds a new Retrofit client per call, with an
 * optional disk cache and an optional bearer key, so one test can act as several devices. Covered:
 * anonymous authorization followed by registration and login, the 401 and 422 answers, and 304
 * answers once cached. Also covered: per-user progress statistics and weight history.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import api.RestApi;
import com.google.gson.GsonBuilder;
import com.jalvivo.bettermen.data.network.response.training.ProgramModel;
import com.jalvivo.bettermen.data.network.response.user.UserModel;
import errors.ErrorMapper;
import errors.ValidationException;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The real RestApi against the stand-in backend on a free port. */
public class BackendServerTest {
    private BackendServer server;
    private File cacheDir;

    @Before
    public void start() throws Exception {
        server = new BackendServer(0, "stubs/backend/catalogue.json");
        server.start();
        // Each test gets its own temporary directory, so the cache in the 304 test starts empty.
        cacheDir = Files.createTempDirectory("http-cache").toFile();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Retrofit as NetworkModule builds it; the key header as HeadersInterceptor sends it. */
    private RestApi api(String authKey, Cache cache) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (cache != null) {
            client.cache(cache);
        }
        if (authKey != null) {
            // Only a non-null key adds the Authorization header; null gives a client with no key
            // at all.
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + authKey).build()));
        }
        return new Retrofit.Builder().baseUrl(server.baseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("HH:mm:ss").setLenient().create()))
                .client(client.build()).build().create(RestApi.class);
    }

    @Test
    public void signUpOnTheDeviceThenSignInElsewhere() {
        // authorizeUser without a key creates an anonymous user and answers the device key that
        // later calls send.
        UserModel anonymous = api(null, null).authorizeUser(1, "push", "hw", "adv", "UTC", "1.0").blockingGet();
        String key = anonymous.getDevice().getAuthKey();
        UserModel registered = api(key, null).register("Ann", "Lee", "ann@example.com", "secret1").blockingGet();
        // Registering with that key keeps the same user id: the anonymous user becomes the email
        // user instead of a new one being made.
        assertEquals(anonymous.getUserProperties().getId(), registered.getUserProperties().getId());
        assertEquals("ann@example.com", registered.getEmailUser().getEmail());

        UserModel signedIn = api(null, null).login("ann@example.com", "secret1").blockingGet();
        assertEquals(registered.getUserProperties().getId(), signedIn.getUserProperties().getId());
        // Signing in from a client with no key gives the same user a new device key, and that key
        // can read the user's last name.
        assertNotEquals(key, signedIn.getDevice().getAuthKey());
        assertEquals("Lee", api(signedIn.getDevice().getAuthKey(), null).getUser().blockingGet().getEmailUser().getLastName());
    }

    @Test
    public void wrongPasswordIsA422ThatTheErrorMapperTurnsIntoAValidationError() {
        api(null, null).register("Ann", "Lee", "ann@example.com", "secret1").blockingGet();
        ErrorMapper mapper = new ErrorMapper(new GsonBuilder().create());
        // handleSingle, typed for UserModel, turns the wrong password's error response into a
        // ValidationException naming the password field.
        api(null, null).login("ann@example.com", "wrong!").onErrorResumeNext(mapper::<UserModel>handleSingle).test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(e -> e instanceof ValidationException && "password".equals(((ValidationException) e).getError().getField()));
    }

    @Test
    public void callsWithoutAKeyAre401() {
        // A key the server never issued fails with HTTP 401.
        api("unknown", null).getUser().test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(e -> e instanceof HttpException && ((HttpException) e).code() == 401);
    }

    @Test
    public void programsAnswer304OnceCached() {
        String key = api(null, null).authorizeUser(1, null, null, null, "UTC", "1.0").blockingGet().getDevice().getAuthKey();
        // With a 1 MiB cache, OkHttp keeps the first response and makes the second call a
        // conditional request.
        RestApi api = api(key, new Cache(cacheDir, 1024 * 1024));
        Response<List<ProgramModel>> first = api.getTrainings().blockingGet();
        assertEquals(200, first.raw().networkResponse().code());
        // In the catalogue the server was started with, the first program's first workout has 3
        // exercises.
        assertEquals(3, first.body().get(0).getWorkouts().get(0).getExercises().size());
        Response<List<ProgramModel>> second = api.getTrainings().blockingGet();
        // networkResponse is the server's own answer, 304 this time, while body is still filled
        // from the cache, so both lists have the same size.
        assertEquals(304, second.raw().networkResponse().code());
        assertNotNull(second.body());
        assertTrue(second.body().size() == first.body().size());
    }
    @Test
    public void finishedWorkoutsAndWeightsAreKeptPerUser() {
        RestApi api = api(api(null, null).authorizeUser(1, null, null, null, "UTC", "1.0").blockingGet().getDevice().getAuthKey(), null);
        // One fetchProgress call (21, 4 and three time strings) answers a first program with one
        // workout. Afterwards the user's statistic shows 210 calories burned.
        assertEquals(1, api.fetchProgress(21L, 4, "20:30", "10:00:00", "10:20:30").blockingGet().get(0).getWorkouts().size());
        assertEquals(210, api.getUser().blockingGet().getStatistic().getCaloriesBurned());
        java.util.Map<String, Float> weights = new java.util.HashMap<>();
        weights.put("2024-01-02", 80.5f);
        api.sendWeightHistory(weights).blockingGet();
        weights.put("2024-01-02", 79f);
        weights.put("2024-01-01", 81f);
        // The second send repeats 2024-01-02 with 79 and adds 2024-01-01. The answer has two
        // entries, not three, and 79 replaces 80.5 and reads back as "79.0".
        List<com.jalvivo.bettermen.data.network.response.history.WeightHistoryModel> history = api.sendWeightHistory(weights).blockingGet();
        assertEquals(2, history.size());
        assertEquals("79.0", history.get(1).getValue());
    }
}
