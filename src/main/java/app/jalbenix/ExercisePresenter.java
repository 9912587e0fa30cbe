/*
 * Turns one exercise step into view calls for the exercise screen and keeps the step's mutable
 * state in a single ExerciseViewModel. Every method that reads that state goes through
 * requireViewModel, which throws until setExerciseViewModel has run. The fragment then calls
 * showExercise, updateVideoUrl and updateProgress to render, and calls updateTimer whenever the
 * player becomes ready. onExerciseInfoClick pauses the screen and opens the info dialog, and
 * trackExerciseEnd resumes playback when that dialog closes. Analytics events are logged for both
 * the open and the close.
 */
package app.jalbenix;

import analytics.Analytics;
import analytics.VideoAnalytics;

import app.analytics.events2.WorkoutInfoCloseTapEvent;
import app.analytics.events2.WorkoutInfoTapEvent;
import app.base.BasePresenter;
import app.exercise.ExercisesMapper;
import app.mapper.MediaErrorMessages;
import app.model.ExerciseStep;
import app.video.VideoTitleSelector;
import app.workout2.Exercise;

import kotlin.jvm.internal.Intrinsics;

import network.NetworkStatus;

/**
 * Drives the exercise timer screen: the exercise, its countdown or repeats, the video link for the
 * current connection, the progress and the info dialog. setExerciseViewModel must come first.
 */
public final class ExercisePresenter extends BasePresenter<ExerciseView> {
    private final NetworkStatus networkStatus;
    private final VideoTitleSelector linkResolver;
    private final ExercisesMapper exercisesMapper;
    private final VideoAnalytics videoAnalytics;
    private final MediaErrorMessages videoErrorMapper;
    private final Analytics analytics;
    /**
     * Stays null until setExerciseViewModel runs, and each call to that method replaces it.
     */
    private ExerciseViewModel exerciseViewModel;

    public ExercisePresenter(NetworkStatus networkStatus, VideoTitleSelector linkResolver, ExercisesMapper exercisesMapper, VideoAnalytics videoAnalytics, MediaErrorMessages videoErrorMapper, Analytics analytics) {
        Intrinsics.checkNotNullParameter(networkStatus, "networkStatus");
        Intrinsics.checkNotNullParameter(linkResolver, "linkResolver");
        Intrinsics.checkNotNullParameter(exercisesMapper, "exercisesMapper");
        Intrinsics.checkNotNullParameter(videoAnalytics, "videoAnalytics");
        Intrinsics.checkNotNullParameter(videoErrorMapper, "videoErrorMapper");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.networkStatus = networkStatus;
        this.linkResolver = linkResolver;
        this.exercisesMapper = exercisesMapper;
        this.videoAnalytics = videoAnalytics;
        this.videoErrorMapper = videoErrorMapper;
        this.analytics = analytics;
    }

    /**
     * Fails with an explicit message instead of a later NullPointerException when the fragment has
     * not set the model yet.
     */
    private ExerciseViewModel requireViewModel() {
        if (this.exerciseViewModel == null) {
            throw new IllegalStateException("Exercise view model must be set with setExerciseViewModel first!");
        }
        return this.exerciseViewModel;
    }

    public final void setExerciseViewModel(ExerciseViewModel exerciseViewModel) {
        Intrinsics.checkNotNullParameter(exerciseViewModel, "exerciseViewModel");
        this.exerciseViewModel = exerciseViewModel;
    }

    /**
     * Returns the shared instance. The fragment's writes to isCompleted and remainingMillis
     * through it are what updateTimer and showExercise read later.
     */
    public final ExerciseViewModel getExerciseViewModel() {
        return requireViewModel();
    }

    public final Exercise getCurrentExercise() {
        return requireViewModel().getCurrentExercise();
    }

    /**
     * Shows the exercise: colour, title, what comes next, and its repeats or its countdown time.
     */
    public final void showExercise() {
        // The model is required before the view check, so an unset model throws even when no view
        // is attached.
        ExerciseViewModel viewModel = requireViewModel();
        ExerciseView view = getView();
        if (view == null) {
            return;
        }
        Exercise current = viewModel.getCurrentExercise();
        view.showExerciseColor(viewModel.getExerciseStep().getColor());
        view.showExerciseTime(current.getTitle());
        Exercise next = viewModel.getNextExercise();
        // No next exercise means this is the last one. showCurrentExercise relabels the next
        // button to finish and makes it complete the exercise.
        if (next == null) {
            view.showCurrentExercise(current);
        } else {
            view.showNextExercise(next.getTitle());
        }
        view.setRepeatsMode(viewModel.isRepeats());
        // A repeats exercise shows its count and has no countdown. A timed one shows the remaining
        // millis, which also sets the value the fragment's countdown starts from.
        if (viewModel.isRepeats()) {
            view.showRepeats(current.getRepeatsCount());
        } else {
            view.showElapsedTime(viewModel.getRemainingMillis());
        }
    }

    public final void updateVideoUrl() {
        ExerciseView view = getView();
        if (view != null) {
            // The video file is picked from the exercise's files by the current connection type.
            // The fragment calls this again on retry and when the error icon is tapped.
            view.showVideoUrl(this.linkResolver.selectVideoTitle(getCurrentExercise().getVideo().getFiles(), this.networkStatus.getConnectionType()));
        }
    }

    public final void updateProgress() {
        ExerciseStep exerciseStep = requireViewModel().getExerciseStep();
        ExerciseView view = getView();
        if (view != null) {
            // The index is passed zero-based, and the view adds one for display, so index 0 of 5
            // reads as 1 of 5.
            view.showProgress(exerciseStep.getCurrentIndex(), exerciseStep.getTotal());
        }
    }

    /**
     * The video plays: a timed exercise that is not yet done (re)starts its countdown; a repeats
     * exercise has none.
     */
    public final void updateTimer() {
        ExerciseViewModel viewModel = requireViewModel();
        ExerciseView view = getView();
        // The fragment sets isCompleted when the countdown reaches zero, so later ready events do
        // not restart the countdown for a finished exercise.
        if (view != null && !viewModel.isRepeats() && !viewModel.isCompleted()) {
            view.showTimer();
        }
    }

    public final void showError(int type) {
        // Only tracks the player's error type as a description. The fragment shows the error icon
        // itself.
        this.videoAnalytics.trackVideoError(this.videoErrorMapper.describeMediaError(type));
    }

    /**
     * Stops the video and countdown and opens the exercise info; closing it resumes through
     * trackExerciseEnd.
     */
    public final void onExerciseInfoClick() {
        ExerciseStep exerciseStep = requireViewModel().getExerciseStep();
        this.analytics.logEvent2(new WorkoutInfoTapEvent(exerciseStep.getProgram(), exerciseStep.getWorkout(), exerciseStep.getCurrentExercise().getTitle()));
        ExerciseView view = getView();
        if (view != null) {
            // showStartLoading stops playback and the countdown before the dialog opens, so no
            // time runs while the info is shown. The dialog's dismiss listener calls
            // trackExerciseEnd.
            view.showStartLoading();
            view.showExerciseInfo(this.exercisesMapper.toExerciseVM(exerciseStep.getCurrentExercise()));
        }
    }

    public final void trackExerciseEnd() {
        ExerciseStep exerciseStep = requireViewModel().getExerciseStep();
        this.analytics.logEvent2(new WorkoutInfoCloseTapEvent(exerciseStep.getProgram(), exerciseStep.getWorkout(), exerciseStep.getCurrentExercise().getTitle()));
        ExerciseView view = getView();
        if (view != null) {
            // showCompleted only resumes playback. The countdown restarts when the player reports
            // ready and calls updateTimer.
            view.showCompleted();
        }
    }
}
