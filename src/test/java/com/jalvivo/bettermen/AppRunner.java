package com.jalvivo.bettermen;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import backend.BackendServer;
import java.io.File;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Not a test: `mvn -B -ntp -Prun test` starts the stand-in server, boots App, launches the launcher, follows it to the
 *  first screen a new user sees, prints the texts on screen and writes target/screenshots/app.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {
    private static BackendServer server;

    @BeforeClass public static void startServer() throws Exception {
        server = new BackendServer(0, "stubs/backend/catalogue.json");
        server.start();
        System.setProperty("bettermen.backend.url", server.baseUrl());
    }

    @AfterClass public static void stopServer() {
        server.stop();
    }

    @Test public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo ri = app.getPackageManager().resolveActivity(launch, 0);
        Activity a = Screens.open(launch.setClassName(app, ri.activityInfo.name));
        System.out.println("== app: " + app.getClass().getName() + "  launcher: " + ri.activityInfo.name);
        for (Intent next = Screens.nextStarted(5000); next != null; next = Screens.nextStarted(2000)) {
            a = Screens.open(next);
            System.out.println("== opens: " + a.getClass().getName());
        }
        File png = new File(System.getProperty("run.png", "target/screenshots/app.png"));
        Screens.png(a, png);
        for (String t : Screens.texts(a.getWindow().getDecorView())) System.out.println("  | " + t);
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }
}
