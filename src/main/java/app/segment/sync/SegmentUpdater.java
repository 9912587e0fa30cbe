/*
 * Records the user's subscription segment when a subscription event occurs. Each public callback
 * passes one fixed segment name to updateSegment. updateSegment saves the name to preferences,
 * sets it on the shared task, and runs that task with a LoggingCompletableObserver.
 */
package app.segment.sync;

import app.log.LogFacade;
import app.prefs.AppPreferences;
import app.rx.observer.LoggingCompletableObserver;

import auth.segment.UserSegmentTask;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentUpdater {
    private final UserSegmentTask sendNewUserSegmentUseCase;
    private final AppPreferences preference;

    public SegmentUpdater(UserSegmentTask sendNewUserSegmentUseCase, AppPreferences preference) {
        Intrinsics.checkNotNullParameter(sendNewUserSegmentUseCase, "sendNewUserSegmentUseCase");
        Intrinsics.checkNotNullParameter(preference, "preference");
        this.sendNewUserSegmentUseCase = sendNewUserSegmentUseCase;
        this.preference = preference;
    }

    /**
     * Preferences are written before the send, so the local value changes whatever the send's
     * outcome; setUserSegment must run before execute because the task carries the segment as
     * state.
     */
    private final void updateSegment(String segmentType) {
        LogFacade.Companion.debug("Updating subscription status segment: %s", segmentType);

        preference.setDiscountSegmentType(segmentType);
        sendNewUserSegmentUseCase.setUserSegment(segmentType);
        sendNewUserSegmentUseCase.execute(new LoggingCompletableObserver());
    }

    /**
     * The four callbacks differ only in the name they pass: viewed, skipped, expired or
     * subscribed.
     */
    public final void onViewed() {
        updateSegment("viewed");
    }

    public final void onSkipped() {
        updateSegment("skipped");
    }

    public final void onExpired() {
        updateSegment("expired");
    }

    public final void onSubscribed() {
        updateSegment("subscribed");
    }
}
