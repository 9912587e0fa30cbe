/*
 * Static setters that assign a SchedulingPresenter and a SchedulingAnalytics straight into the
 * matching fields of a SchedulingActivity.
 */
package scheduling;

import com.jalvivo.bettermen.presentation.view.scheduling.SchedulingActivity;

public final class SchedulingActivityFieldsKt {
	public static final void setPresenter(final SchedulingActivity $this$setPresenter, final SchedulingPresenter presenter) {
		$this$setPresenter.presenter = presenter;
	}

	public static final void setAnalytics(final SchedulingActivity $this$setAnalytics, final SchedulingAnalytics value) {
		$this$setAnalytics.analytics = value;
	}
}
