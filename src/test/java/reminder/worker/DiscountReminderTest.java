package reminder.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import app.billing3.PurchaseState;
import app.billing5.BasePurchaseUseCase;
import app.entity.UserPropertiesEntity;
import app.notification.NotificationModel;
import app.notification.NotificationSink;
import app.workout2.Program;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.core.workmanager.LocalPushDiscountReminderWorker;
import io.reactivex.Single;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The discount reminder: WorkManager builds the worker through the app's factory; it posts only when not purchased. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class DiscountReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<NotificationModel> posted = new ArrayList<>();
    private final NotificationSink sink = new NotificationSink() {
        @Override public void showMainNotification(NotificationModel model, UserPropertiesEntity properties) { posted.add(model); }
        @Override public void showWorkoutNotification(NotificationModel model, UserPropertiesEntity properties, Program program, long trainingId) { posted.add(model); }
        @Override public void showLaunchNotification(NotificationModel model) { posted.add(model); }
        @Override public void showPriorityNotification(NotificationModel model) { posted.add(model); }
    };

    @After public void resetWorkManager() throws Exception {
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private WorkInfo runReminder(PurchaseState state) throws Exception {
        BasePurchaseUseCase purchases = new BasePurchaseUseCase() {
            @Override protected Single<PurchaseState> buildUseCaseCompletable() { return Single.just(state); }
        };
        WorkManagerInitializer.INSTANCE.initialize(app, new ReminderWorkerFactory(
                new LocalPushDiscountReminderWorker.WorkerFactory(app.getResources(), sink, purchases)));
        WorkManager workManager = WorkManager.getInstance(app);
        OneTimeWorkRequest request = OneTimeWorkRequest.from(LocalPushDiscountReminderWorker.class);
        workManager.enqueue(request).getResult().get();
        WorkInfo info = null;
        for (int i = 0; i < 200 && (info == null || !info.getState().isFinished()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            info = workManager.getWorkInfoById(request.getId()).get();
        }
        return info;
    }

    @Test public void notPurchasedPostsTheDiscountPush() throws Exception {
        assertEquals(WorkInfo.State.SUCCEEDED, runReminder(PurchaseState.Idle.INSTANCE).getState());
        assertEquals(1, posted.size());
        assertEquals(app.getString(R.string.notification_discount_title), posted.get(0).getTitle());
        assertEquals("discount_value", posted.get(0).getMetaData().get("param_push_discount"));
    }

    @Test public void purchasedPostsNothing() throws Exception {
        assertEquals(WorkInfo.State.SUCCEEDED, runReminder(PurchaseState.Purchased.Restored.INSTANCE).getState());
        assertTrue(posted.isEmpty());
    }

    @Test public void schedulingAgainReplacesThePendingReminder() throws Exception {
        WorkManagerInitializer.INSTANCE.initialize(app, new ReminderWorkerFactory((context, params) -> null));
        DiscountReminderScheduler scheduler = new DiscountReminderScheduler(app);
        scheduler.enqueueDiscountReminder();
        scheduler.enqueueDiscountReminder();
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DiscountNotification").get();
        long pending = infos.stream().filter(info -> info.getState() == WorkInfo.State.ENQUEUED).count();
        assertEquals(1, pending);
    }
}
