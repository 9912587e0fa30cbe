/*
 * Presenter that keeps the current exercise in a shared selection object and drives the view.
 * bindExercise must run first: it stores the title, video and id, then asks the view to show the
 * description and prepare the player. loadVideo then checks those values, picks a file for the
 * current connection type and passes it to showVideo. logError turns a player error type into a
 * message for analytics.
 */
package demo;

import analytics.VideoAnalytics;
import app.base.BasePresenter;
import app.mapper.MediaErrorMessages;
import app.video.VideoTitleSelector;
import app.workout2.Exercise;
import app.workout2.Video;
import exercises.ExerciseSelection;
import network.NetworkStatus;

public final class DemoExercisePresenter extends BasePresenter<DemoExerciseView> {
    private final NetworkStatus connectivityManager;
    private final ExerciseSelection demoExerciseVM;
    private final VideoAnalytics videoAnalytics;
    private final MediaErrorMessages videoErrorMapper;
    private final VideoTitleSelector linkResolver;

    public DemoExercisePresenter(NetworkStatus connectivityManager, ExerciseSelection demoExerciseVM, VideoAnalytics videoAnalytics, MediaErrorMessages videoErrorMapper, VideoTitleSelector linkResolver) {
        this.connectivityManager = connectivityManager;
        this.demoExerciseVM = demoExerciseVM;
        this.videoAnalytics = videoAnalytics;
        this.videoErrorMapper = videoErrorMapper;
        this.linkResolver = linkResolver;
    }

    /**
     * Throws IllegalStateException when bindExercise has not set the name or video.
     */
    private final void validateParams() {
        if (this.demoExerciseVM.getExerciseName() == null || this.demoExerciseVM.getExerciseType() == null) {
            throw new IllegalStateException("Demo exercise vm can't contain nullable params!");
        }
    }

    public final void loadVideo() {
        validateParams();
        VideoTitleSelector videoTitleSelector = this.linkResolver;
        Video exerciseType = this.demoExerciseVM.getExerciseType();
        // The chosen string goes straight to showVideo, which parses it as a URI.
        String selectVideoTitle = videoTitleSelector.selectVideoTitle(exerciseType.getFiles(), this.connectivityManager.getConnectionType());
        DemoExerciseView view = getView();
        // With no attached view, the result is dropped silently.
        if (view != null) {
            view.showVideo(selectVideoTitle);
        }
    }

    public final void logError(int i) {
        // Maps the numeric error type to a description before tracking it.
        this.videoAnalytics.trackVideoError(this.videoErrorMapper.describeMediaError(i));
    }

    public final void bindExercise(Exercise exercise) {
        this.demoExerciseVM.setExerciseName(exercise.getTitle());
        this.demoExerciseVM.setExerciseType(exercise.getVideo());
        this.demoExerciseVM.setExerciseId(exercise.getId());
        DemoExerciseView view = getView();
        if (view != null) {
            view.showText(exercise.getDescription());
        }
        DemoExerciseView view2 = getView();
        if (view2 != null) {
            view2.preparePlayer();
        }
    }
}
