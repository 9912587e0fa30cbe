package reminder.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import wm.Intrinsics;

import y0.WorkerFactory;

/**
 * WorkerFactory that sends every worker request to a single ChildWorkerCreator.
 */
public final class ReminderWorkerFactory extends WorkerFactory {

    private final ChildWorkerCreator childWorkerFactory;

    public ReminderWorkerFactory(final ChildWorkerCreator childWorkerFactory) {
        Intrinsics.g(childWorkerFactory, "childWorkerFactory");
        this.childWorkerFactory = childWorkerFactory;
    }

    @Override
    public ListenableWorker createWorker(
            final Context appContext, final String workerClassName,
            final WorkerParameters workerParameters
    ) {
        Intrinsics.g(appContext, "appContext");
        Intrinsics.g(workerClassName, "workerClassName");
        Intrinsics.g(workerParameters, "workerParameters");
        // workerClassName is not passed on. Whatever class is requested, the worker comes from
        // childWorkerFactory, so that creator must cover every worker class used.
        return childWorkerFactory.createWorker(appContext, workerParameters);
    }
}
