/*
 * Drives the exercise description dialog. It forwards the dialog's shown and dismissed
 * notifications to the exercise analytics tracker and picks the video URL to play. loadVideo asks
 * the bound view to prepare, chooses a URL from the video's file data and the current connection
 * type, then asks the view to play it. unbindView disposes any subscription held in the disposable
 * field.
 */
package app.exercise.video;

import analytics.VideoAnalytics;
import app.base.BasePresenter;
import network.NetworkStatus;
import app.exercise.ExerciseVideoVM;
import app.mapper.MediaErrorMessages;
import app.video.VideoTitleSelector;

import io.reactivex.disposables.Disposable;

public final class ExerciseDescriptionPresenter extends BasePresenter<ExerciseDescriptionView> {

    private Disposable disposable;
    private final VideoAnalytics videoAnalytics;
    private final ExerciseAnalyticsTracker analytics;
    private final MediaErrorMessages videoErrorMapper;
    private final NetworkStatus connectivityManager;
    private final VideoTitleSelector linkResolver;

    public ExerciseDescriptionPresenter(
            VideoAnalytics videoAnalytics,
            ExerciseAnalyticsTracker analytics,
            MediaErrorMessages videoErrorMapper,
            NetworkStatus connectivityManager,
            VideoTitleSelector linkResolver) {
        super();
        this.videoAnalytics = videoAnalytics;
        this.analytics = analytics;
        this.videoErrorMapper = videoErrorMapper;
        this.connectivityManager = connectivityManager;
        this.linkResolver = linkResolver;
    }

    @Override
    public void unbindView() {
        // The base class unbinds the view first. A null subscription is skipped.
        super.unbindView();
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Each notification passes the three titles to the tracker unchanged.
     */
    public final void onDialogDismissed(String programName, String workoutName, String exerciseName) {
        analytics.logExerciseOpened(programName, workoutName, exerciseName);
    }

    public final void onDialogShown(String programName, String workoutName, String exerciseName) {
        analytics.logExerciseClosed(programName, workoutName, exerciseName);
    }

    public final void loadVideo(ExerciseVideoVM videoVM) {
        ExerciseDescriptionView view = getView();
        if (view != null) {
            view.prepare();
        }
        // The URL is resolved even when no view is bound. Each view call is guarded on its own, so
        // an unbound view skips both prepare and playVideo.
        String videoUrl = linkResolver.selectVideoTitle(videoVM.getVideoFileData(), connectivityManager.getConnectionType());
        ExerciseDescriptionView currentView = getView();
        if (currentView != null) {
            currentView.playVideo(videoUrl);
        }
    }
}
