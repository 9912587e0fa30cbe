/*
 * Turns scheduling-screen actions into analytics events and passes each one to the shared
 * Analytics instance's logEvent2. Open and close are logged as fixed event instances. A time
 * change is logged as a new event that carries the chosen time string.
 */
package scheduling;

import analytics.Analytics;

import app.analytics.events2.ProgramsScheduleCloseTapEvent;
import app.analytics.events2.ProgramsScheduleTapEvent;
import app.analytics.events2.ProgramsScheduleViewEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SchedulingAnalytics {
	private final Analytics analytics;

	public SchedulingAnalytics(final Analytics analytics) {
		super();
		Intrinsics.checkNotNullParameter(analytics, "analytics");
		this.analytics = analytics;
	}

	public final void trackOpen() {
		this.analytics.logEvent2(ProgramsScheduleViewEvent.INSTANCE);
	}

	/**
	 * The string is passed through as it is; SchedulingPresenter builds it with "%s:%s" from plain
	 * ints, so 7:05 arrives as "7:5".
	 */
	public final void trackTimeChange(final String scheduledTime) {
		Intrinsics.checkNotNullParameter(scheduledTime, "scheduledTime");
		this.analytics.logEvent2(new ProgramsScheduleTapEvent(scheduledTime));
	}

	public final void trackCancel() {
		this.analytics.logEvent2(ProgramsScheduleCloseTapEvent.INSTANCE);
	}
}
