/*
 * Covers the two base use cases. BaseSingleUseCase.execute subscribes to the built Single off the
 * main thread and delivers on the main looper, and its dispose cancels that subscription.
 * BaseCompletableUseCase.execute only returns the prepared Completable, which the caller
 * subscribes to.
 */
package app.rx.observer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseUseCaseTest {
    /**
     * Set from worker threads and read on the test thread, hence atomic references; each test gets
     * its own, since JUnit makes a fresh instance per test.
     */
    private final AtomicReference<Thread> worker = new AtomicReference<>();
    private final AtomicReference<Thread> delivered = new AtomicReference<>();

    /**
     * Polls at most 500 times at 10 ms, about five seconds, idling the main looper on each pass so
     * main-thread deliveries run; stops as soon as a delivery is recorded.
     */
    private void idleMainUntilDelivered() throws InterruptedException {
        for (int i = 0; i < 500 && delivered.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void singleUseCaseRunsOffTheMainThreadAndDeliversOnIt() throws Exception {
        BaseSingleUseCase<String> useCase = new BaseSingleUseCase<String>() {
            @Override
            protected Single<String> buildUseCaseCompletable() {
                return Single.fromCallable(() -> { worker.set(Thread.currentThread()); return "done"; });
            }
        };
        useCase.execute(new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String value) { delivered.set(Thread.currentThread()); }

            @Override
            public void onError(Throwable e) { }
        });
        idleMainUntilDelivered();
        assertEquals(getMainLooper().getThread(), delivered.get());
        // The callable ran on a thread other than the main one, while the result came back on the
        // main looper's thread.
        assertNotEquals(getMainLooper().getThread(), worker.get());
    }

    @Test
    public void disposeCancelsWhatExecuteStarted() {
        BaseSingleUseCase<String> useCase = new BaseSingleUseCase<String>() {
            @Override
            protected Single<String> buildUseCaseCompletable() {
                // never keeps the observer subscribed, so only dispose can mark it disposed; a
                // Single that finished would leave it disposed anyway.
                return Single.never();
            }
        };
        LoggingSingleObserver<String> observer = new LoggingSingleObserver<>();
        useCase.execute(observer);
        useCase.dispose();
        assertTrue(observer.isDisposed());
    }

    @Test
    public void preparedCompletableIsTheCallersAndOutlivesDispose() throws Exception {
        BaseCompletableUseCase useCase = new BaseCompletableUseCase() {
            @Override
            protected Completable buildUseCaseCompletable() {
                return Completable.fromAction(() -> worker.set(Thread.currentThread()));
            }
        };
        Completable prepared = useCase.execute();
        useCase.dispose();
        // Nothing has run yet: execute does not subscribe, and the dispose call before it did not
        // stop the later subscription.
        assertNull(worker.get());
        // The caller's own subscription runs the action, and completion is still delivered on the
        // main looper.
        prepared.subscribe(() -> delivered.set(Thread.currentThread()));
        idleMainUntilDelivered();
        assertEquals(getMainLooper().getThread(), delivered.get());
    }
}
