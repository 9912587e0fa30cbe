/*
 * Presenter that forwards closing a flow to the FlowCoordinator and recording that close to the
 * ProgramTracker. The two calls are independent, so callers decide whether to make both and in
 * which order.
 */
package app.coordination;

import app.base.BasePresenter;
import app.profile.ProgramTracker;
import kotlin.jvm.internal.Intrinsics;
import personaldata2.FlowCoordinator;

public final class FlowRouter
  extends BasePresenter<Object>
{
  private final ProgramTracker analytics;
  private final FlowCoordinator coordinator;
  
  public FlowRouter(FlowCoordinator coordinator, ProgramTracker analytics)
  {
    Intrinsics.checkParameterIsNotNull(coordinator, "coordinator");
    Intrinsics.checkParameterIsNotNull(analytics, "analytics");
    this.coordinator = coordinator;
    this.analytics = analytics;
  }
  
  public final void close()
  {
    this.coordinator.close();
  }
  
  public final void trackClose()
  {
    this.analytics.trackClose();
  }
}
