/*
 * Drops clicks that come too soon after the previous click and forwards the rest to
 * onDebouncedClick.
 */
package listeners;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime;
    private final long minIntervalMillis;

    public abstract void onDebouncedClick(View view);

    public DebouncedClickListener(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }

    @Override
    public void onClick(View clickedView) {
        Intrinsics.checkNotNullParameter(clickedView, "clickedView");
        long currentTime = SystemClock.uptimeMillis();
        // The gap must be strictly greater than the interval, and lastClickTime moves on every
        // click, whether dropped or not. Example with 500 ms: clicks at 1000, 1300 and 1900
        // forward the first, drop the second (300 ms after) and forward the third (600 ms after
        // 1300).
        if (Math.abs(currentTime - this.lastClickTime) > this.minIntervalMillis) {
            onDebouncedClick(clickedView);
        }
        this.lastClickTime = currentTime;
    }
}
