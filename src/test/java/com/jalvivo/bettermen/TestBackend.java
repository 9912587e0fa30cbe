package com.jalvivo.bettermen;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;
import backend.BackendServer;
import com.android.vending.billing.StoreBillingClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import java.lang.reflect.Field;
import app.log.LogFacade;
import timber.log.Timber;

/** Test helper for tests that boot the real App: the stand-in server, and the static state Robolectric keeps. */
public final class TestBackend {
    private static BackendServer server;

    /** Starts the stand-in server once and points the app at it; call before App boots (@BeforeClass), since
     *  NetworkModule reads the setting when it first loads. */
    public static synchronized BackendServer start() throws IOException {
        if (server == null) {
            server = new BackendServer(0, "stubs/backend/catalogue.json");
            server.start();
        }
        System.setProperty("bettermen.backend.url", server.baseUrl());
        return server;
    }

    /** Forgets WorkManager's singleton (App.onCreate initializes it again), androidx.startup's and the process
     *  lifecycle's (the next App's provider starts them on it), the log trees App plants, and what the store and
     *  remote-config stand-ins and Rx's hooks and threads keep. */
    public static void reset() throws Exception {
        for (String f : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(f);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field initializer = AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
        LifecycleOwner process = ProcessLifecycleOwner.get();
        Object[][] fresh = {{"startedCounter", 0}, {"resumedCounter", 0}, {"pauseSent", true}, {"stopSent", true},
                {"registry", new LifecycleRegistry(process)}};
        for (Object[] f : fresh) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField((String) f[0]);
            field.setAccessible(true);
            field.set(process, f[1]);
        }
        Timber.uprootAll();
        LogFacade.uprootAll();
        StoreBillingClient.reset();
        FirebaseRemoteConfig.getInstance().reset();
        RxJavaPlugins.reset();
        Schedulers.shutdown(); // work an earlier App left running on Rx's threads stops here
        Schedulers.start();
    }

    /** Sends a form to the stand-in server as another device would (with that device's key, if any); returns the body. */
    public static String send(String method, String path, String authKey, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).method(method, form.build());
        if (authKey != null) request.header("Authorization", "Bearer " + authKey);
        try (Response r = new OkHttpClient().newCall(request.build()).execute()) {
            return r.body().string();
        }
    }

    public static String post(String path, String authKey, String... fields) throws Exception {
        return send("POST", path, authKey, fields);
    }
}
