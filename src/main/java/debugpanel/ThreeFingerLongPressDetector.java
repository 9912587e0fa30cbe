/*
 * Compares the pointer count of each touch event with the previous one to start or cancel a single
 * delayed timer. When the timer subscribes, it triggers haptic feedback on the given view.
 */
package debugpanel;

import android.view.MotionEvent;
import android.view.View;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Invokes a callback once three fingers have stayed down for two seconds.
 */
public final class ThreeFingerLongPressDetector {

    @NotNull
    public static final Companion Companion = new Companion(null);
    private Disposable pendingTimer;
    /**
     * Pointer count of the previous event, used to detect the moment the third finger lands.
     */
    private int pointerCount;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final void onTouchEvent(MotionEvent event, final View container, final Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(callback, "callback");
        boolean threeFingersDown = true;
        // A timer starts only when the count rises to three. For counts 1, 2, 3 it starts at the
        // third event, and a later three-finger move (3 after 3) does not restart it.
        if (event.getPointerCount() != 3 || event.getPointerCount() <= this.pointerCount) {
            threeFingersDown = false;
        }
        if (threeFingersDown) {
            // delay without a scheduler runs on RxJava's computation scheduler, so the callback is
            // invoked off the main thread.
            this.pendingTimer = Completable.complete().delay(2L, TimeUnit.SECONDS)
                    .doOnSubscribe(subscription -> performHapticFeedback(container, subscription))
                    .subscribe(() -> invokeCallback(callback));
        }
        this.pointerCount = event.getPointerCount();
        // Any count other than three cancels the pending timer, for example lifting one finger (3
        // to 2).
        if (event.getPointerCount() != 3) {
            Disposable disposable = this.pendingTimer;
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    private static void performHapticFeedback(View container, Disposable subscription) {
        container.performHapticFeedback(0);
    }

    private static void invokeCallback(Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.invoke();
    }

    public final void cancelTimer() {
        Disposable disposable = this.pendingTimer;
        if (disposable != null) {
            disposable.dispose();
        }
        // Clearing the reference makes repeated calls do nothing.
        this.pendingTimer = null;
    }
}
