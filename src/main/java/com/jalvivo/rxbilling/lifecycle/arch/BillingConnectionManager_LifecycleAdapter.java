/*
 * Dispatches lifecycle events to the BillingConnectionManager of this package, calling connect on
 * ON_START and disconnect on ON_STOP and ignoring every other event.
 */
package com.jalvivo.rxbilling.lifecycle.arch;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BillingConnectionManager_LifecycleAdapter implements GeneratedAdapter {

	final BillingConnectionManager manager;

	BillingConnectionManager_LifecycleAdapter(BillingConnectionManager manager) {
		this.manager = manager;
	}

	@Override
	public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
		boolean hasLogger = logger != null;
		// The onAny pass returns immediately, leaving only the specific event pass to call the
		// manager.
		if (onAny) {
			return;
		}
		if (event == Lifecycle.Event.ON_START) {
			if (!hasLogger || logger.approveCall("connect", 1)) {
				manager.connect();
			}
			return;
		}
		if (event == Lifecycle.Event.ON_STOP) {
			// If a logger is given, disconnect runs only after approveCall accepts its name;
			// otherwise it runs directly.
			if (!hasLogger || logger.approveCall("disconnect", 1)) {
				manager.disconnect();
			}
			return;
		}
	}
}
