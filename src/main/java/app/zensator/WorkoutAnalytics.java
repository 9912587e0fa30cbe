/*
 * Wraps Analytics to send one WorkoutCompletedViewEvent built from a program name and a workout
 * name; both names must be non-null, or the parameter check throws before anything is logged.
 */
package app.zensator;

import analytics.Analytics;
import app.analytics.events2.WorkoutCompletedViewEvent;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutAnalytics
{
  private final Analytics analytics;
  
  public WorkoutAnalytics(Analytics analytics)
  {
    Intrinsics.checkParameterIsNotNull(analytics, "analytics");
    this.analytics = analytics;
  }
  
  public final void logWorkoutEvent(String programName, String workoutName)
  {
    Intrinsics.checkParameterIsNotNull(programName, "programName");
    Intrinsics.checkParameterIsNotNull(workoutName, "workoutName");
    this.analytics.logEvent2(new WorkoutCompletedViewEvent(programName, workoutName));
  }
}
