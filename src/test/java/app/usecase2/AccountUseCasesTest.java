/*
 * Runs the email registration and password-reset use cases through the app's real repositories,
 * wired by hand against a local BackendServer and an in-memory Room database. start builds a fresh
 * server and database for each test and stop closes both, so no user carries over between tests.
 * All repositories share one RestApi, one local UserRepository and one AppPreferences. That
 * sharing is why the user registration stores is the one users.getUser reads back.
 */
package app.usecase2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.room.Room;
import api.RestApi;
import app.auth2.EmailRegistrationRequest;
import app.auth3.LoginCredentials;
import app.common.AuthRequestCreator;
import app.common.DefaultAuthValidator;
import app.data.mapping.UserModelMapper;
import app.prefs.AppPreferences;
import app.retry.UnauthorizedRetryHandler;
import app.user2.UserApiRepository;
import app.user2.UserRepository;
import app.user3.UserRestStore;
import auth2.AuthApiImpl;
import auth2.LoginRepositoryImpl;
import backend.BackendServer;
import com.google.gson.Gson;
import com.jalvivo.bettermen.data.db.AppDatabase;
import device.DeviceInfo;
import device.DeviceInfoProvider;
import errors.ErrorMapper;
import errors.ValidationException;
import facebook.FacebookShareRepository;
import interceptor.HeadersInterceptor;
import java.util.concurrent.TimeUnit;
import locale.SystemLocaleProvider;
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

/** The account use cases through the real repositories against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountUseCasesTest {
    private BackendServer server;
    private AppDatabase db;
    /**
     * Two classes named UserRepositoryImpl are used, from app.user3 and app.user2, so each is
     * written with its package. The app.user3 one backs the gift options, the retry handler and
     * the reset; the app.user2 one reads the stored user.
     */
    private app.user3.UserRepositoryImpl auth;
    private app.user2.UserRepositoryImpl users;
    private LoginRepositoryImpl login;

    private final DeviceInfo device = new DeviceInfoProvider(RuntimeEnvironment.getApplication());

    @Before public void start() throws Exception {
        // Port 0 lets the server pick a free port, which baseUrl reports below. The second
        // argument is the path of the catalogue file it loads.
        server = new BackendServer(0, "stubs/backend/catalogue.json");
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // allowMainThreadQueries lets the test's blocking Rx calls reach Room on the test thread,
        // which Room otherwise refuses.
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        UserRepository local = new UserRepository(db);
        Gson gson = new Gson();
        // HeadersInterceptor gets the same local user repository the other repositories write to,
        // so the headers on each call can reflect the user stored so far.
        RestApi api = new Retrofit.Builder().baseUrl(server.baseUrl()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(new OkHttpClient.Builder().addInterceptor(new HeadersInterceptor(app, local, new SystemLocaleProvider())).build()).build().create(RestApi.class);
        AppPreferences prefs = new AppPreferences(app);
        auth = new app.user3.UserRepositoryImpl(new UserRestStore(api), new UserModelMapper(), new DefaultAuthValidator(), new AuthRequestCreator(device), local, prefs);
        users = new app.user2.UserRepositoryImpl(new UserModelMapper(), new UserApiRepository(api, new ErrorMapper(gson)), local, new FacebookShareRepository(api), prefs);
        login = new LoginRepositoryImpl(new AuthApiImpl(api, new ErrorMapper(gson)), new UserModelMapper());
    }

    @After public void stop() {
        server.stop();
        db.close();
    }

    @Test public void registrationStoresTheUserAndThePasswordResetFindsTheAccount() {
        // Called only for its effect before registration; the result is dropped unchecked.
        auth.getGiftOptions().blockingGet();
        EmailRegistrationUseCase registration = new EmailRegistrationUseCase(login, users, new UnauthorizedRetryHandler(auth));
        registration.setRequest(new EmailRegistrationRequest("Ann", "Lee", "ann@example.com", "secret1"));
        registration.buildUseCaseCompletable().blockingAwait();
        assertEquals("ann@example.com", users.getUser().blockingGet().getEmailUser().getEmail());

        // EmailLoginUseCase with credentials holding only an email serves as the password reset.
        // The registered address must complete, and an unknown one must fail.
        EmailLoginUseCase reset = new EmailLoginUseCase(auth, login);
        reset.setRequest(new LoginCredentials("ann@example.com"));
        reset.buildUseCaseCompletable().blockingAwait();
        reset.setRequest(new LoginCredentials("bob@example.com"));
        // The unknown address must fail within 10 s with a ValidationException whose field is
        // "email".
        reset.buildUseCaseCompletable().test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(e -> e instanceof ValidationException && "email".equals(((ValidationException) e).getError().getField()));
    }
}
