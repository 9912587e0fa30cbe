/*
 * Keeps the current AppCompatActivity and a synchronized list of pending Runnable actions.
 * Attaching an activity stores it and then runs the queued actions oldest first until the list is
 * empty. Clearing only drops the reference and leaves the queue untouched.
 */
package app.activity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityBoundRunner {

    private AppCompatActivity activity;

    private final List<Runnable> pendingActions;

    public ActivityBoundRunner() {
        List<Runnable> synchronizedList = Collections.synchronizedList(new ArrayList());
        Intrinsics.checkNotNullExpressionValue(synchronizedList, "synchronizedList(ArrayList<Runnable>())");
        this.pendingActions = synchronizedList;
    }

    public final void clearActivity() {
        this.activity = null;
    }

    public final void attachActivity(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // Run the queued actions in order now that an activity is attached
        while (!this.pendingActions.isEmpty()) {
            Runnable runnable = this.pendingActions.get(0);
            // The action is removed before it runs, so one that throws has already left the queue
            // and is not run again on the next attach.
            this.pendingActions.remove(0);
            runnable.run();
        }
    }
}
