/*
 * Sets up WorkManager by hand, with a configuration whose worker factory is the given
 * ReminderWorkerFactory.
 */
package reminder.worker;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import kotlin.jvm.internal.Intrinsics;

public final class WorkManagerInitializer {

    /**
     * The single instance; the private constructor keeps it the only one.
     */
    public static final WorkManagerInitializer INSTANCE = new WorkManagerInitializer();

    private WorkManagerInitializer() {
    }

    public final void initialize(final Application application, final ReminderWorkerFactory workerFactory) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
        // WorkManager allows initialize only once per process, and it must run before any
        // getInstance call, or WorkManager throws IllegalStateException. The application context
        // is passed so no shorter-lived context is kept.
        WorkManager.initialize(
                application.getApplicationContext(),
                new Configuration.Builder().setWorkerFactory(workerFactory)
                        .build()
        );
    }
}
