/*
 * Presenter for the end of a demo workout: it runs the injected use case, forwards calls to the
 * bound view, and reports the finished workout to analytics. showWorkout and trackWorkoutFinished
 * need setupWorkoutData to have stored a non-null WorkoutViewModel first, or they throw
 * IllegalStateException.
 */
package app.workout.demo

import android.annotation.SuppressLint
import app.analytics.WorkoutAnalytics
import app.base.BasePresenter
import app.domain.usecase.UserSubscriptionUseCase
import app.rx.observer.LoggingCompletableObserver
import workout.WorkoutViewModel

class FinishDemoWorkoutPresenter(
    private val finishDemoWorkoutUseCase: UserSubscriptionUseCase,
    private val analytics: WorkoutAnalytics
) : BasePresenter<WorkoutView>() {

    private var workoutViewModel: WorkoutViewModel? = null

    private fun getWorkoutViewModel(): WorkoutViewModel {
        return workoutViewModel ?: throw IllegalStateException(
            "Workout View Model must not be null. Please, set it with setupWorkoutData method!"
        )
    }

    @SuppressLint("CheckResult")
    fun finishDemoWorkout() {
        // The result goes only to a LoggingCompletableObserver; nothing is reported back to the
        // view.
        finishDemoWorkoutUseCase.execute(LoggingCompletableObserver())
    }

    fun showDemoFinished() {
        view?.showDemoFinished()
    }

    fun showWorkout() {
        view?.showWorkout(getWorkoutViewModel().workout)
    }

    fun setupWorkoutData(workoutViewModel: WorkoutViewModel?) {
        this.workoutViewModel = workoutViewModel
    }

    fun trackWorkoutFinished() {
        analytics.trackWorkoutFinished(getWorkoutViewModel().workoutId)
    }
}
