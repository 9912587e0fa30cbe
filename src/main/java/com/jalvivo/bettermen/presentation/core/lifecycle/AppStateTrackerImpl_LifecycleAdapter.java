/*
 * Forwards lifecycle events to an AppStateTrackerImpl: ON_START calls trackAppInForeground and
 * ON_STOP calls trackAppInBackground, and every other event does nothing.
 */
package com.jalvivo.bettermen.presentation.core.lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppStateTrackerImpl_LifecycleAdapter implements GeneratedAdapter {

	final AppStateTrackerImpl tracker;

	AppStateTrackerImpl_LifecycleAdapter(AppStateTrackerImpl tracker) {
		this.tracker = tracker;
	}

	@Override
	public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
		boolean hasLogger = logger != null;
		// Nothing is dispatched on the onAny pass; only the specific event pass reaches the
		// tracker.
		if (onAny) {
			return;
		}
		if (event == Lifecycle.Event.ON_START) {
			// With a logger present, the call runs only if approveCall accepts the method name;
			// with no logger it always runs.
			if (!hasLogger || logger.approveCall("trackAppInForeground", 1)) {
				tracker.trackAppInForeground();
			}
			return;
		}
		if (event == Lifecycle.Event.ON_STOP) {
			if (!hasLogger || logger.approveCall("trackAppInBackground", 1)) {
				tracker.trackAppInBackground();
			}
			return;
		}
	}
}
