/*
 * Builds a WorkManager worker from the application context and parameters alone, without a worker
 * class name.
 */
package reminder.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface ChildWorkerCreator {

    ListenableWorker createWorker(Context appContext, WorkerParameters workerParameters);
}
