package app.components;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;

import app.activity.ActivityAwareScreen;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app state tracker as App registers it on the process lifecycle. It stands for the
 * ActivityAwareScreen the graph provides (AppStateTrackerImpl, the one MainPresenter reads): the
 * liveness calls and every process lifecycle event go to that tracker.
 */
public final class NetworkComponent implements ActivityAwareScreen, LifecycleEventObserver {
    private final ActivityAwareScreen appStateTracker;
    private final LifecycleEventObserver trackerEvents;

    @Inject
    public NetworkComponent(ActivityAwareScreen appStateTracker) {
        Intrinsics.checkNotNullParameter(appStateTracker, "appStateTracker");
        this.appStateTracker = appStateTracker;
        this.trackerEvents = Lifecycling.lifecycleEventObserver(appStateTracker);
    }

    @Override
    public boolean isActivityAlive() {
        return this.appStateTracker.isActivityAlive();
    }

    @Override
    public void onActivityReady() {
        this.appStateTracker.onActivityReady();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        this.trackerEvents.onStateChanged(source, event);
    }
}
