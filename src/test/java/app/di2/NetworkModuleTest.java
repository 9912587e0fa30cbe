/*
 * Builds the OkHttp client through NetworkModule's generated factories with an in-memory database
 * behind the user repository, then calls the shared test backend. A raw call shows that requests
 * without an authorized device are refused. The RestApi built from the same client then authorizes
 * a device.
 */
package app.di2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import androidx.room.Room;
import api.RestApi;
import app.user2.UserRepository;
import backend.BackendServer;
import com.jalvivo.bettermen.TestBackend;
import com.jalvivo.bettermen.data.db.AppDatabase;
import com.jalvivo.bettermen.data.network.response.user.UserModel;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import locale.SystemLocaleProvider;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The client and RestApi that NetworkModule builds reach the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkModuleTest {
    private BackendServer server;
    private AppDatabase db;

    @Before public void start() throws Exception {
        server = TestBackend.start(); // shared: NetworkModule keeps the address it first reads
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
    }

    /**
     * Only the database is closed; the backend is shared across tests and stays running.
     */
    @After public void stop() {
        db.close();
    }

    @Test public void clientAndRestApiReachTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NetworkModule module = new NetworkModule();
        // The generated factories take the module as their first argument, so the client gets the
        // same cache, chuck interceptor and headers setup the app uses.
        OkHttpClient client = ProvideRepositoryFactory.provideRepository(module, ProvideCacheFactory.provideCache(module, app),
                app, new UserRepository(db), ProvideChuckFactory.provideChuckInterceptorInstance(module, app), new SystemLocaleProvider());
        // off the main thread, as the app calls it
        ExecutorService io = Executors.newSingleThreadExecutor();
        // The raw call runs on a single worker thread and the test blocks on its result.
        int code = io.submit(() -> {
            try (Response response = client.newCall(new Request.Builder().url(server.baseUrl() + "user").build()).execute()) {
                return response.code();
            }
        }).get();
        assertEquals(401, code); // no device authorized yet
        RestApi api = module.provideRestApi(module.provideGson(), client);
        // The RestApi is built with the module's Gson over the same client, and authorizeUser runs
        // on the same worker thread.
        UserModel user = api.authorizeUser(1, "push", "hw", "adv", "UTC", "1.0").subscribeOn(Schedulers.from(io)).blockingGet();
        io.shutdown();
        assertNotNull(user.getDevice());
    }
}
