/*
 * Forwards lifecycle events to a TermsObserverImpl: ON_CREATE calls appCreated and ON_DESTROY
 * calls appDestroyed, and other events are ignored.
 */
package com.jalvivo.bettermen.presentation.core.lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class TermsObserverImpl_LifecycleAdapter implements GeneratedAdapter {

	final TermsObserverImpl observer;

	TermsObserverImpl_LifecycleAdapter(TermsObserverImpl observer) {
		this.observer = observer;
	}

	@Override
	public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
		boolean hasLogger = logger != null;
		// The onAny pass returns at once, so the observer is reached only on the specific event
		// pass.
		if (onAny) {
			return;
		}
		if (event == Lifecycle.Event.ON_CREATE) {
			// When a logger is supplied, approveCall must accept the method name before the
			// observer runs; without one the call is unconditional.
			if (!hasLogger || logger.approveCall("appCreated", 1)) {
				observer.appCreated();
			}
			return;
		}
		if (event == Lifecycle.Event.ON_DESTROY) {
			if (!hasLogger || logger.approveCall("appDestroyed", 1)) {
				observer.appDestroyed();
			}
			return;
		}
	}
}
