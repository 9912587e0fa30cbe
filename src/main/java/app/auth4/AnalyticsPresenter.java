/*
 * Presenter with a view type of Object that forwards click events to the injected ProgramTracker
 * through logClick and keeps no other state.
 */
package app.auth4;

import app.base.BasePresenter;

import app.profile.ProgramTracker;

public final class AnalyticsPresenter extends BasePresenter<Object>
{
    private final ProgramTracker analytics;
    
    public AnalyticsPresenter(final ProgramTracker analytics) {
        super();
        this.analytics = analytics;
    }
    
    public final void logClick() {
        this.analytics.trackClick();
    }
}
