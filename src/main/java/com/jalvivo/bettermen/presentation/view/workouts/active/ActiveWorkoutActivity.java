/*
 * Runs a workout session as the view of ActiveWorkoutPresenter. The presenter calls show methods
 * that swap ExerciseFragment, RestTimerFragment, CongratsFragment or a pause WorkoutFinishFragment
 * into one container. Fragment callbacks (complete, next, pause, rest finished, survey, rating)
 * flow back to the presenter. onCreate binds the layout, injects, gets the audio player, attaches
 * the view, passes in the workout from the intent and starts loading. The timer stops in onStop
 * and resumes in onStart unless the pause fragment is present.
 */
package com.jalvivo.bettermen.presentation.view.workouts.active;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.scheduling.SchedulingActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.workout.active.ActiveWorkoutPresenter;
import app.workout.active.ActiveWorkoutView;
import app.workout.active.RestTimerFragment;
import app.workout.active.TimerListener;
import app.model.ExerciseStep;
import app.model.Rest;
import sylaRo.PlaybackEngine;
import ui.base.BaseActivity;
import app.zensator.CongratsFragment;
import app.databinding.ActivityActiveWorkoutBinding;
import app.di.FeatureComponent;
import app.workout2.Exercise;
import app.workout2.SurveyAnswer;
import app.jalbenix.ExerciseFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import listeners.Enableable;
import app.base.BasePresenter;
import workout.WorkoutFinishFragment;
import sound.AudioEffect;
import workout.WorkoutViewModel;

public final class ActiveWorkoutActivity extends BaseActivity implements ActiveWorkoutView, WorkoutFinishFragment.WorkoutFinishListener, TimerListener {
    public static final ActiveWorkoutIntentFactory Companion = new ActiveWorkoutIntentFactory(null);
    public ActiveWorkoutPresenter presenter;
    /**
     * Set in onCreate and cleared in onDestroy; nothing else here reads it.
     */
    private FeatureComponent audioComponent;
    /**
     * Taken from the repository component in onCreate and used by both timer callbacks to play
     * sounds.
     */
    private PlaybackEngine audioPlayer;
    /**
     * Non-null from onCreate to onDestroy. The overlay methods check for null, so calls after
     * destruction do nothing.
     */
    private ActivityActiveWorkoutBinding binding;
    /**
     * The pause fragment most recently added. onFeedbackClosed pops the back stack only while this
     * fragment is still added.
     */
    private WorkoutFinishFragment pauseFragment;
    /**
     * Set in onStop, so onStart can tell a restart from the first start and act only on a restart.
     */
    private boolean wasStopped;
    public Map<Integer, View> viewCache;

    public ActiveWorkoutActivity() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Called before each exercise is shown so that neither error overlay (8 is View.GONE) covers
     * the new fragment.
     */
    private final void hideOverlays() {
        ActivityActiveWorkoutBinding currentBinding = binding;
        if (currentBinding != null) {
            currentBinding.noInternet.noInternetContainer.setVisibility(8);
            currentBinding.unknownError.errorContainer.setVisibility(8);
        }
    }

    /**
     * Back depends on the fragment in the container, and only applies when isAdded() holds. An
     * exercise pauses and a rest cancels its timer, both without leaving. Congrats completes the
     * workout and then falls through to default back, as does anything else.
     */
    private final void handleBackNavigation() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(com.jalvivo.bettermen.R.id.container);
        if (fragment != null && fragment.isAdded()) {
            if (fragment instanceof ExerciseFragment) {
                ExerciseFragment exerciseFragment = (ExerciseFragment) fragment;
                exerciseFragment.pauseTimer();
                exerciseFragment.pauseExercise();
                getActiveWorkoutPresenter().pauseWorkout();
                return;
            }
            if (fragment instanceof RestTimerFragment) {
                ((RestTimerFragment) fragment).cancelTimer();
                getActiveWorkoutPresenter().updateWorkoutTimer();
                return;
            }
            if (fragment instanceof CongratsFragment) {
                getActiveWorkoutPresenter().completeWorkout();
            }
        }
        super.onBackPressed();
    }

    private static final void onRetryClick(ActiveWorkoutActivity activity, View view) {
        // Retry on the no-internet overlay restarts loading from scratch.
        activity.getActiveWorkoutPresenter().loadExercises();
    }

    private static final void onContinueClick(ActiveWorkoutActivity activity, View view) {
        // Retry on the unknown-error overlay does the same reload as onRetryClick.
        activity.getActiveWorkoutPresenter().loadExercises();
    }

    public final ActiveWorkoutPresenter getActiveWorkoutPresenter() {
        return presenter;
    }

    @Override
    public void showProgress() {
        ActivityActiveWorkoutBinding currentBinding = binding;
        if (currentBinding != null) {
            currentBinding.unknownError.errorContainer.setVisibility(0);
            ActiveWorkoutActivity activity = this;
            currentBinding.unknownError.retryButton.setOnClickListener(view -> onContinueClick(activity, view));
        }
    }

    @Override
    public void onFragmentDetached(Enableable listener) {
        // Undoes the watch registration made in onFragmentAttached for the same listener.
        unWatch(listener);
    }

    public final void onExerciseCompleted(Exercise exercise) {
        // The exercise is only logged. Progress comes from nextExercise, just as with onNextClick.
        timber.log.Timber.d("onCompleted %s", exercise);
        getActiveWorkoutPresenter().nextExercise();
    }

    public final void onNextClick() {
        timber.log.Timber.d("onNextClick");
        getActiveWorkoutPresenter().nextExercise();
    }

    /**
     * The names ExerciseFragment calls: its countdown ran out, its Next and its Pause buttons.
     */
    public final void completeExercise(Exercise exercise) {
        onExerciseCompleted(exercise);
    }

    public final void showNextExercise() {
        onNextClick();
    }

    public final void pauseWorkout() {
        onPauseClick();
    }

    public final void onPauseClick() {
        timber.log.Timber.d("onPauseClick");
        // The timer is stopped before exitWorkout, so it is not running while the pause screen is
        // shown.
        getActiveWorkoutPresenter().stopTimer();
        getActiveWorkoutPresenter().exitWorkout();
    }

    public final void onRestFinished() {
        timber.log.Timber.d("onRestFinished");
        getActiveWorkoutPresenter().advanceExercise();
    }

    public final void onRestartClick() {
        timber.log.Timber.d("onRestartClick");
        // Moves back to the first exercise and then restarts the timer with true.
        getActiveWorkoutPresenter().selectFirstExercise();
        getActiveWorkoutPresenter().startTimer(true);
    }

    @Override
    public void onTimerExpired() {
        // Sets the finish sound and then calls onRetry, the same two calls onTimerStarted makes
        // with the tick sound.
        audioPlayer.onUriSelected(AudioEffect.TIMER_FINISH.getUri());
        audioPlayer.onRetry();
    }

    public final void onSaveClick(String workoutHeaviness) {
        timber.log.Timber.d("onSaveClick");
        // Only logs and asks the presenter for the next workout; the argument is not passed on.
        getActiveWorkoutPresenter().loadNextWorkout();
    }

    public final void onSurveyAnswerClicked(SurveyAnswer answer) {
        timber.log.Timber.d("onSurveyAnswerClicked %s", answer.getTitle());
        getActiveWorkoutPresenter().submitAnswer(answer);
    }

    public final void onWorkoutRateSelected(int workoutRate) {
        timber.log.Timber.d("onWorkoutRateSelected %s", workoutRate);
        getActiveWorkoutPresenter().setRate(workoutRate);
    }

    @Override
    public void showExercise(Exercise exercise, Exercise nextExercise, int exerciseIndex, int exerciseCount, int workoutColor, String program, String workout) {
        // The presenter drives this for each exercise. The old fragment is replaced under a fixed
        // tag that onFeedbackClosed later looks up.
        timber.log.Timber.d("startExercise %s %s", exerciseIndex, exercise);
        hideOverlays();
        ExerciseFragment exerciseFragment = ExerciseFragment.Companion.create(
                new ExerciseStep(workoutColor, exerciseIndex, exerciseCount, program, workout, exercise, nextExercise));
        // Index 0 enters with no animation, and later ones slide in from the right; for example,
        // index 3 uses enter_from_right. commitAllowingStateLoss lets the swap go through even
        // after state has been saved.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(exerciseIndex > 0 ? com.jalvivo.bettermen.R.anim.enter_from_right : 0, com.jalvivo.bettermen.R.anim.exit_to_left)
                .replace(com.jalvivo.bettermen.R.id.container, exerciseFragment, "ExerciseFragmentTag").commitAllowingStateLoss();
        if (exerciseIndex == 0) {
            // For the first exercise only, the pending transaction runs now, so the fragment is in
            // the container at once rather than on a later frame.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void showWorkout(WorkoutViewModel workoutViewModel) {
        startActivity(SchedulingActivity.Companion.create(this, workoutViewModel));
        overridePendingTransition(com.jalvivo.bettermen.R.anim.enter_from_right, com.jalvivo.bettermen.R.anim.exit_to_left);
        supportFinishAfterTransition();
    }

    @Override
    public void updateWorkoutProgress(WorkoutViewModel workoutViewModel, String exerciseName, long timerProgress) {
        WorkoutFinishFragment fragment = pauseFragment = WorkoutFinishFragment.Companion.create(workoutViewModel, timerProgress, exerciseName);
        // The pause fragment is added on top rather than replacing, and it goes on the back stack.
        // popBackStack in onFeedbackClosed then removes it and reveals the exercise or rest
        // fragment underneath.
        getSupportFragmentManager().beginTransaction().add(com.jalvivo.bettermen.R.id.container, fragment, "PauseWorkoutFragment").setCustomAnimations(0, 0).addToBackStack(null).commit();
    }

    @Override
    public void showExerciseResult(Exercise exercise, Exercise nextExercise, int exerciseIndex, int exerciseCount, int workoutColor, String program, String workout) {
        hideOverlays();
        ExerciseFragment exerciseFragment = ExerciseFragment.Companion.create(
                new ExerciseStep(workoutColor, exerciseIndex, exerciseCount, program, workout, exercise, nextExercise));
        // Unlike showExercise, every index slides in, and a plain commit is used rather than
        // allowing state loss.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(com.jalvivo.bettermen.R.anim.enter_from_right, com.jalvivo.bettermen.R.anim.exit_to_left)
                .replace(com.jalvivo.bettermen.R.id.container, exerciseFragment, "ExerciseFragmentTag").commit();
    }

    @Override
    public void showNextExerciseProgress(Exercise current, Exercise next, int workoutColor) {
        // The rest lasts as long as the current exercise's rest duration, and the next exercise is
        // passed along for display.
        RestTimerFragment restTimerFragment = RestTimerFragment.Companion.create(new Rest(current.getRestDuration(), next), workoutColor);
        // The tag lets onFeedbackClosed find this fragment to restart its timer.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(0, com.jalvivo.bettermen.R.anim.exit_to_left)
                .replace(com.jalvivo.bettermen.R.id.container, restTimerFragment, "RestFragmentTag").commit();
    }

    @Override
    public void onFragmentAttached(Enableable listener) {
        watch(listener);
    }

    @Override
    public void showWorkoutId(long id) {
        Intent result = new Intent();
        // The result is delivered to the caller only once this activity finishes.
        result.putExtra("workoutResult", 1);
        result.putExtra("workoutId", id);
        // RESULT_OK
        setResult(-1, result);
    }

    @Override
    public void onBackPressed() {
        handleBackNavigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityActiveWorkoutBinding) DataBindingUtil.setContentView(this, com.jalvivo.bettermen.R.layout.activity_active_workout);
        // Injection must come before attachView and loadExercises, since the presenter field is
        // null until it runs.
        App.Companion app = App.Companion;
        app.getApp().getViewModelComponent().inject(this);
        FeatureComponent component = app.getApp().getRepositoryComponent();
        audioComponent = component;
        audioPlayer = component.getDataComponent();
        getActiveWorkoutPresenter().attachView(this);
        // Reads the model that ActiveWorkoutIntentFactory stored under the same key.
        getActiveWorkoutPresenter().setupWorkoutData((WorkoutViewModel) getIntent().getParcelableExtra("currentWorkoutViewModel"));
        // FLAG_KEEP_SCREEN_ON
        getWindow().addFlags(128);
        // Loading is started last, once the view is attached and the workout data is set.
        getActiveWorkoutPresenter().loadExercises();
    }

    @Override
    protected void onDestroy() {
        audioPlayer.onStop();
        audioPlayer.onStart();
        audioComponent = null;
        binding = null;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        if (wasStopped) {
            // On a restart, the timer resumes only when no pause fragment is present, so a paused
            // workout stays paused. The flag is cleared either way.
            if (getSupportFragmentManager().findFragmentByTag("PauseWorkoutFragment") == null) {
                getActiveWorkoutPresenter().resumeTimer();
            }
            wasStopped = false;
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Every stop halts the timer and marks the stop, which onStart checks.
        getActiveWorkoutPresenter().stopTimer();
        wasStopped = true;
        super.onStop();
    }

    @Override
    public void showWorkoutFinished() {
        timber.log.Timber.d("finishWorkout");
        // Unlike showWorkout, this finishes without starting another screen.
        supportFinishAfterTransition();
    }

    @Override
    public void showWorkoutSummary(WorkoutViewModel workoutViewModel) {
        getSupportFragmentManager().beginTransaction().setCustomAnimations(0, com.jalvivo.bettermen.R.anim.exit_to_left)
                .replace(com.jalvivo.bettermen.R.id.container, CongratsFragment.Companion.create(workoutViewModel)).commit();
    }

    @Override
    public void onFeedbackClosed() {
        timber.log.Timber.d("onKeepWorkingClick");
        // Three separate checks that can all fire: pop the pause fragment and resume the timer,
        // restart a rest countdown, and redisplay a completed exercise.
        Fragment fragment = pauseFragment;
        if (fragment != null && fragment.isAdded()) {
            getActiveWorkoutPresenter().resumeTimer();
            getSupportFragmentManager().popBackStack();
        }
        // findFragmentByTag returns null when no rest is showing, and the null check covers that
        // case.
        RestTimerFragment restTimerFragment = (RestTimerFragment) getSupportFragmentManager().findFragmentByTag("RestFragmentTag");
        if (restTimerFragment != null && restTimerFragment.isAdded()) {
            restTimerFragment.startTimer();
        }
        ExerciseFragment exerciseFragment = (ExerciseFragment) getSupportFragmentManager().findFragmentByTag("ExerciseFragmentTag");
        if (exerciseFragment != null && exerciseFragment.isCompleted()) {
            exerciseFragment.showCompleted();
        }
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return getActiveWorkoutPresenter();
    }

    @Override
    public void hideProgress() {
        // Makes the no-internet overlay visible, wires its retry to reload exercises and stops the
        // timer so it does not run behind the overlay.
        ActivityActiveWorkoutBinding currentBinding = binding;
        if (currentBinding != null) {
            currentBinding.noInternet.noInternetContainer.setVisibility(0);
            ActiveWorkoutActivity activity = this;
            currentBinding.noInternet.retryButton.setOnClickListener(view -> onRetryClick(activity, view));
        }
        getActiveWorkoutPresenter().stopTimer();
    }

    @Override
    public void onTimerStarted() {
        // The tick sound is selected on each timer start, replacing any finish sound set earlier.
        audioPlayer.onUriSelected(AudioEffect.TIMER_TICK.getUri());
        audioPlayer.onRetry();
    }

    public static final class ActiveWorkoutIntentFactory {
        private ActiveWorkoutIntentFactory() {}

        public ActiveWorkoutIntentFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Intent create(Context context, WorkoutViewModel workoutViewModel) {
            Intent intent = new Intent(context, ActiveWorkoutActivity.class);
            // The key must match the one onCreate reads when it passes the workout to the
            // presenter.
            intent.putExtra("currentWorkoutViewModel", workoutViewModel);
            return intent;
        }
    }
}
