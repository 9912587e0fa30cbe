/*
 * Shows an exercise's name, details, description and video in a dialog. Dependencies are injected
 * in onCreateDialog, which also builds the layout that onCreateView returns. onViewCreated reads
 * the arguments written by Factory.create, fills the text views and binds itself to the presenter,
 * which then calls prepare and playVideo back. Views are found through an id cache. onDestroyView
 * clears that cache after it releases the player and unbinds the presenter.
 */
package app.exercise.video;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import app.exercise.ExerciseVM;
import app.workout2.ExerciseType;
import app.ui.util.ViewExtensionsKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ExerciseDescriptionDialog extends DialogFragment implements ExerciseDescriptionView {

    /**
     * FACTORY and Companion refer to the same Factory instance, so either name builds dialogs the
     * same way.
     */
    public static final Factory FACTORY = new Factory();
    public static final Factory Companion = FACTORY;

    @Inject
    public ExerciseDescriptionPresenter presenter;
    @Inject
    public ExoPlayer player;
    @Inject
    public DataSource.Factory dataSourceFactory;

    private String programTitle;
    private String workoutTitle;
    private String exerciseTitle;
    private View contentView;
    /**
     * Maps view ids to views found by findViewCached, so repeated lookups skip findViewById.
     * Entries belong to the current view hierarchy and are dropped in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Reveals the error icon when playback fails. Tapping that icon hides it and reloads the video
     * through onErrorClicked.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            ImageView errorView = (ImageView) findViewCached(R.id.videoPlayerError);
            if (errorView != null) {
                ViewExtensionsKt.setVisible(errorView);
            }
        }
    };

    @Override
    @SuppressLint("InflateParams")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection must run first, because each getter throws IllegalStateException while its
        // field is still null.
        App.Companion.getInstance().getRepositoryComponent().injectHelper(this);
        // Inflated without a parent because the AlertDialog hosts it. The same view is returned
        // from onCreateView, so getView and findViewCached can reach it.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_exercise_description, null, false);
        Dialog dialog = new AlertDialog.Builder(requireActivity())
                .setView(contentView)
                .create();
        Window window = dialog.getWindow();
        if (window != null) {
            // Replaces the window background with a transparent drawable, so only the inflated
            // layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * The presenter calls this before every load, including retries from the error icon. It
     * attaches the injected player to the view, registers playerListener and makes the controller
     * hide after 1500 ms.
     */
    @Override
    public void prepare() {
        ((StyledPlayerView) findViewCached(R.id.videoPlayer)).setPlayer(getPlayer());
        ((StyledPlayerView) findViewCached(R.id.videoPlayer)).setShowBuffering(1);
        getPlayer().setRepeatMode(1);
        ((StyledPlayerView) findViewCached(R.id.videoPlayer)).setControllerShowTimeoutMs(1500);
        getPlayer().addListener(playerListener);
    }

    @Override
    public void playVideo(String url) {
        getDataSourceFactory().createDataSource().getUri();
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
        // The URL becomes a progressive media source built on the injected data source factory.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(getDataSourceFactory()).createMediaSource(mediaItem);
        getPlayer().setMediaSource(mediaSource);
        getPlayer().prepare();
        // Playback starts once the player is ready, and the controller is hidden so it does not
        // cover the video at first.
        getPlayer().setPlayWhenReady(true);
        ((StyledPlayerView) findViewCached(R.id.videoPlayer)).hideController();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view built in onCreateDialog, and throws if onCreateDialog has not run.
        return checkInitialized(contentView, "contentView");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ExerciseVM exercise;
        // API 33 and later use the typed getParcelable overload, and older versions fall back to
        // the untyped one. Missing arguments throw NullPointerException, so the dialog must be
        // created through Factory.create.
        if (Build.VERSION.SDK_INT >= 33) {
            exercise = Objects.requireNonNull(requireArguments().getParcelable("exercise", ExerciseVM.class));
        } else {
            exercise = Objects.requireNonNull(requireArguments().getParcelable("exercise"));
        }
        programTitle = Objects.requireNonNull(requireArguments().getString("programName"));
        workoutTitle = Objects.requireNonNull(requireArguments().getString("workoutName"));
        exerciseTitle = exercise.getTitle();

        ((TextView) findViewCached(R.id.exerciseName)).setText(exerciseTitle);
        // Timed exercises show their elapsed-time text. Every other type shows the repeat count
        // formatted into a string resource.
        if (exercise.getExerciseType() == ExerciseType.ELAPSED_TIME) {
            ((TextView) findViewCached(R.id.exerciseDetails)).setText(exercise.getElapsedTime());
        } else {
            ((TextView) findViewCached(R.id.exerciseDetails))
                    .setText(getString(R.string.dialog_exercise_details_repeats, exercise.getRepeatsCount()));
        }
        ((TextView) findViewCached(R.id.exerciseDescription)).setText(exercise.getDescription());
        ((AppCompatImageView) findViewCached(R.id.exerciseClose)).setOnClickListener(v -> onCloseClicked(v));
        ((ImageView) findViewCached(R.id.videoPlayerError)).setOnClickListener(v -> onErrorClicked(exercise, v));

        // The presenter must be bound before loadVideo, because it calls prepare and playVideo
        // only while a view is bound.
        getPresenter().bindView(this);
        getPresenter().onDialogShown(programTitle, workoutTitle, exerciseTitle);
        getPresenter().loadVideo(exercise.getVideoVM());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The titles are set in onViewCreated. A dismissal before that point makes
        // checkInitialized throw.
        getPresenter().onDialogDismissed(
                checkInitialized(programTitle, "programTitle"),
                checkInitialized(workoutTitle, "workoutTitle"),
                checkInitialized(exerciseTitle, "exerciseTitle"));
    }

    @Override
    public void onDestroyView() {
        // The listener is removed and the player stopped and released before the view lets go of
        // it. Once released, this player instance cannot be prepared again.
        getPlayer().removeListener(playerListener);
        getPlayer().stop();
        getPlayer().release();
        ((StyledPlayerView) findViewCached(R.id.videoPlayer)).setPlayer(null);
        // Unbinding also disposes any subscription the presenter holds.
        getPresenter().unbindView();
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the cache is emptied and later
        // lookups cannot return them.
        clearViews();
    }

    /**
     * Hides the error icon and runs the whole load again, so prepare reattaches the player before
     * the URL is played.
     */
    private void onErrorClicked(ExerciseVM exercise, View v) {
        ImageView errorView = (ImageView) findViewCached(R.id.videoPlayerError);
        ViewExtensionsKt.setGone(errorView);
        getPresenter().loadVideo(exercise.getVideoVM());
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    public void clearViews() {
        viewCache.clear();
    }

    /**
     * Returns the cached view for an id, or else searches the fragment's root view and caches only
     * a match. If there is no root view or no match, it returns null without caching, so a later
     * call searches again.
     */
    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public final DataSource.Factory getDataSourceFactory() {
        return checkInitialized(dataSourceFactory, "dataSourceFactory");
    }

    public final ExoPlayer getPlayer() {
        return checkInitialized(player, "player");
    }

    public final ExerciseDescriptionPresenter getPresenter() {
        return checkInitialized(presenter, "presenter");
    }

    // Fails when a value is read before it has been assigned.
    private static <T> T checkInitialized(T value, String name) {
        if (value == null) {
            throw new IllegalStateException("lateinit property " + name + " has not been initialized");
        }
        return value;
    }

    public static final class Factory {

        private Factory() {
        }

        /**
         * Writes the three argument keys that onViewCreated reads. Those reads and these writes
         * must use the same key strings.
         */
        public final ExerciseDescriptionDialog create(ExerciseVM exercise, String programTitle, String workoutTitle) {
            ExerciseDescriptionDialog dialog = new ExerciseDescriptionDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("exercise", exercise);
            bundle.putString("programName", programTitle);
            bundle.putString("workoutName", workoutTitle);
            dialog.setArguments(bundle);
            return dialog;
        }

        /**
         * Delegates to create with the same arguments.
         */
        public final ExerciseDescriptionDialog newInstance(ExerciseVM exercise, String programTitle, String workoutTitle) {
            return create(exercise, programTitle, workoutTitle);
        }
    }
}
