package app.components;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;

import app.activity.ActivityObserver;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * The terms observer as App registers it on the process lifecycle. It stands for the
 * ActivityObserver the graph provides (TermsObserverImpl): every process lifecycle event goes to
 * that observer.
 */
public final class UserComponent implements ActivityObserver, LifecycleEventObserver {
    private final LifecycleEventObserver termsEvents;

    @Inject
    public UserComponent(ActivityObserver termsObserver) {
        Intrinsics.checkNotNullParameter(termsObserver, "termsObserver");
        this.termsEvents = Lifecycling.lifecycleEventObserver(termsObserver);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        this.termsEvents.onStateChanged(source, event);
    }
}
