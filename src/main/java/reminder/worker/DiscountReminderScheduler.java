/*
 * Queues the local discount reminder worker through WorkManager to run once, five minutes after
 * the call, and logs that it was queued.
 */
package reminder.worker;

import android.content.Context;

import app.log.LogFacade;

import com.jalvivo.bettermen.presentation.core.workmanager.LocalPushDiscountReminderWorker;

import java.util.concurrent.TimeUnit;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountReminderScheduler {

    /**
     * Used only to obtain the WorkManager instance.
     */
    private final Context context;

    public DiscountReminderScheduler(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void enqueueDiscountReminder() {
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(LocalPushDiscountReminderWorker.class)
                .setInitialDelay(5L, TimeUnit.MINUTES).build();
        Intrinsics.checkNotNullExpressionValue(workRequest, "OneTimeWorkRequestBuilde…TES)\n            .build()");
        // Unique name with REPLACE: a call made while an earlier request is still pending cancels
        // that one and restarts the delay, so calls at minute 0 and minute 3 give one run at about
        // minute 8.
        WorkManager.getInstance(context).enqueueUniqueWork("DiscountNotification", ExistingWorkPolicy.REPLACE, workRequest);
        LogFacade.INSTANCE.log("Local Push Discount Work enqueued!");
    }
}
