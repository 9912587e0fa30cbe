/*
 * WorkerFactory that WorkManager consults whenever it needs a worker, passing every request on to
 * a single ChildWorkerCreator.
 */
package reminder.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderWorkerFactory extends WorkerFactory {

    private final ChildWorkerCreator childWorkerFactory;

    public ReminderWorkerFactory(final ChildWorkerCreator childWorkerFactory) {
        Intrinsics.checkNotNullParameter(childWorkerFactory, "childWorkerFactory");
        this.childWorkerFactory = childWorkerFactory;
    }

    @Override
    public ListenableWorker createWorker(
            final Context appContext, final String workerClassName,
            final WorkerParameters workerParameters
    ) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        // workerClassName is only null-checked and plays no part in the choice, so every worker
        // class WorkManager asks for is built by the same creator, and whatever it returns goes
        // back to WorkManager.
        return childWorkerFactory.createWorker(appContext, workerParameters);
    }
}
