package reminder.worker;

import android.content.Context;

import app.log.LogFacade;

import com.jalvivo.bettermen.presentation.core.workmanager.LocalPushDiscountReminderWorker;

import java.util.concurrent.TimeUnit;

import wm.Intrinsics;

import y0.ExistingWorkPolicy;
import y0.OneTimeWorkRequest;
import y0.WorkManager;

/**
 * Queues the local discount reminder worker under the fixed name "DiscountNotification".
 */
public final class DiscountReminderScheduler {

    private final Context context;

    public DiscountReminderScheduler(final Context context) {
        Intrinsics.g(context, "context");
        this.context = context;
    }

    public final void enqueueDiscountReminder() {
        // Every call builds a new one-time request for LocalPushDiscountReminderWorker, using a
        // value of 5 minutes.
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(LocalPushDiscountReminderWorker.class)
                .e(5L, TimeUnit.MINUTES).b();
        Intrinsics.f(workRequest, "OneTimeWorkRequestBuilde…TES)\n            .build()");
        WorkManager.getInstance(context).d("DiscountNotification", ExistingWorkPolicy.REPLACE, workRequest);
        // This line runs only if the enqueue call returns without throwing.
        LogFacade.INSTANCE.log("Local Push Discount Work enqueued!");
    }
}
