package com.jalvivo.bettermen;

import androidx.work.impl.WorkManagerImpl;
import backend.BackendServer;
import com.android.vending.billing.StoreBillingClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import app.log.LogFacade;
import org.robolectric.RuntimeEnvironment;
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

    /** Forgets WorkManager's singleton (App.onCreate initializes it again), the log trees App plants, and what the
     *  store and remote-config stand-ins, Rx's hooks and threads and the app's cache folder keep. */
    public static void reset() throws Exception {
        for (String f : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(f);
            field.setAccessible(true);
            field.set(null, null);
        }
        Timber.uprootAll();
        LogFacade.uprootAll();
        StoreBillingClient.reset();
        FirebaseRemoteConfig.getInstance().reset();
        RxJavaPlugins.reset();
        Schedulers.shutdown(); // work an earlier App left running on Rx's threads stops here
        Schedulers.start();
        // the HTTP cache outlives the test's database here: a later App would get 304 for programs it never stored
        deleteContents(RuntimeEnvironment.getApplication().getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            deleteContents(f);
            f.delete();
        }
    }
}
