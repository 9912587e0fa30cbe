/*
 * Starts a BackendServer for each test, builds RestApi clients with or without a bearer key, and
 * sends one PushRequest through NotificationStatsSender and NotificationRemoteSource.
 */
package app.notification2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import api.RestApi;
import app.push.PushRequest;
import backend.BackendServer;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** A push's statistics reach the backend stand-in for a signed-in device; without its key the error reaches the caller. */
public class NotificationStatsSenderTest {
    private BackendServer server;

    @Before public void start() throws Exception {
        server = new BackendServer(0, "stubs/backend/catalogue.json");
        server.start();
    }

    @After public void stop() {
        server.stop();
    }

    /**
     * Each call makes a fresh client; the Authorization header is added only when a key is given.
     */
    private RestApi api(String authKey) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (authKey != null) {
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + authKey).build()));
        }
        return new Retrofit.Builder().baseUrl(server.baseUrl()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).client(client.build()).build().create(RestApi.class);
    }

    @Test public void statisticsReachTheBackend() {
        // Authorizes with the keyless client first to obtain the device key that the signed-in
        // sender needs.
        String key = api(null).authorizeUser(1, "push", "hw", "adv", "UTC", "1.0").blockingGet().getDevice().getAuthKey();
        PushRequest request = new PushRequest(7, 1, 1, "1.4.22");
        // register's result is null when the request succeeds and carries the error when it fails,
        // so the keyless attempt yields a non-null value instead of throwing.
        assertNull(new NotificationStatsSender(new NotificationRemoteSource(api(key))).register(request).blockingGet());
        assertNotNull(new NotificationStatsSender(new NotificationRemoteSource(api(null))).register(request).blockingGet());
    }
}
