/*
 * Backs the congrats screen: it holds the WorkoutViewModel given by the fragment, loads the
 * workout's program when a ProgramView attaches, and hands the result to showProgram. It also logs
 * a workout-completed event. setWorkoutViewModel must be called before attachView and
 * trackWorkout, because both read the view model without a null check.
 */
package app.zensator;

import android.annotation.SuppressLint;

import app.base.BasePresenter;
import app.program.SingleProgramRequest;
import app.programs2.ProgramDetailLoader;
import app.workout2.Program;
import workout.WorkoutViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CongratsPresenter
  extends BasePresenter<ProgramView>
{
  private final WorkoutAnalytics analytics;
  private Program program;
  private final ProgramDetailLoader programUseCase;
  private WorkoutViewModel workoutViewModel;
  
  public CongratsPresenter(ProgramDetailLoader programUseCase, WorkoutAnalytics analytics)
  {
    Intrinsics.checkParameterIsNotNull(programUseCase, "programUseCase");
    Intrinsics.checkParameterIsNotNull(analytics, "analytics");
    this.programUseCase = programUseCase;
    this.analytics = analytics;
  }
  
  @SuppressLint({"CheckResult"})
  private final void loadProgram(){
    this.programUseCase.setRequest(new SingleProgramRequest(this.workoutViewModel.getWorkout().getProgramId()));
    this.programUseCase.prepareCompletable().subscribe(program ->
            {
                Intrinsics.checkParameterIsNotNull(program, "program");
                if (getView() == null) {
                    return;
                }
                this.program = program;
                ProgramView programView = getView();
                if (programView == null) {
                    Intrinsics.throwNpe();
                }
                programView.showProgram(program);
            }, throwable -> ProgramLoadErrorHandler.INSTANCE.invoke(throwable));
  }
  
  /**
   * Binds the view first, so the load result has a view to reach.
   */
  public void attachView(ProgramView view)
  {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.bindView(view);
      loadProgram();
  }
  
  /**
   * Sends the program title and the workout title; WorkoutAnalytics rejects a null for either one.
   */
  public final void trackWorkout()
  {
    WorkoutAnalytics workoutAnalytics = this.analytics;
    String programName = workoutViewModel.getProgramTitle();
    String workoutName = workoutViewModel.getWorkout().getTitle();
    workoutAnalytics.logWorkoutEvent(programName, workoutName);
  }
  
  public final void setWorkoutViewModel(WorkoutViewModel workoutViewModel)
  {
    Intrinsics.checkParameterIsNotNull(workoutViewModel, "workoutViewModel");
    this.workoutViewModel = workoutViewModel;
  }
}
