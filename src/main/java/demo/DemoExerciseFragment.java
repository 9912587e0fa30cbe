/*
 * Fragment that shows an exercise's description and loops its demo video, with a presenter
 * deciding what to show. onViewCreated attaches the presenter and reads the exercise from the
 * arguments; bindExercise calls back showText and preparePlayer, then loadVideo calls showVideo
 * with the chosen URI. The player, data source factory and presenter are public fields set from
 * outside, and their getters throw until set. A player error reveals an error image whose click
 * hides it and reloads, and onDestroyView releases the player once and empties the view cache.
 */
package demo;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.os.BundleKt;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import app.base.BasePresenter;
import app.fragment.BaseFragment;
import app.log.LogFacade;
import app.resources.ViewIds;
import app.ui.util.ViewExtensionsKt;
import app.workout2.Exercise;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.shared.HtmlTextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import errordialogs.RetryListener;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import com.google.android.exoplayer2.upstream.DataSource;

import kotlin.jvm.internal.Intrinsics;

public final class DemoExerciseFragment extends BaseFragment implements DemoExerciseView, RetryListener {
    /**
     * Entry point for creating the fragment with its exercise argument.
     */
    public static final Factory Companion = new Factory();

    public DemoExercisePresenter presenter;
    public ExoPlayer player;
    public DataSource.Factory dataSourceFactory;
    /**
     * Set when playback starts in showVideo.
     */
    private long playStartMillis;
    /**
     * Guards releasePlayer so stop and release run only once per view; it is cleared again in
     * onViewCreated.
     */
    private boolean isReleased;

    private final PlayerListener playerListener = new PlayerListener();

    /**
     * Views looked up by id, filled lazily by getCachedView and emptied in clearViews.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private final class PlayerListener implements Player.Listener {
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Logs the failure, passes the error type to the presenter for analytics, and reveals
            // the error image if the view still exists.
            LogFacade.broadcaster.logMessageWithThrowable(error, "Demo player failed with exception!");
            if (error instanceof ExoPlaybackException) {
                getPresenter().logError(((ExoPlaybackException) error).type);
            }

            ImageView playerError = (ImageView) getCachedView(ViewIds.videoPlayerError);
            if (playerError != null) {
                ViewExtensionsKt.show(playerError);
            }
        }
    }

    /**
     * Hides the error image and asks the presenter for the video again, which ends in showVideo
     * preparing a fresh source.
     */
    private static final void onRetryClicked(DemoExerciseFragment demoExerciseFragment, View view) {
        ImageView playerError = (ImageView) demoExerciseFragment.getCachedView(ViewIds.videoPlayerError);
        ViewExtensionsKt.hide(playerError);
        demoExerciseFragment.getPresenter().loadVideo();
    }

    private final void releasePlayer() {
        if (isReleased) {
            return;
        }
        getPlayer().removeListener(playerListener);
        getPlayer().stop();
        getPlayer().release();
        ((StyledPlayerView) getCachedView(ViewIds.playerView)).setPlayer(null);
        isReleased = true;
    }

    public final DataSource.Factory getDataSourceFactory() {
        DataSource.Factory factory = dataSourceFactory;
        if (factory != null) {
            return factory;
        }
        // Throws UninitializedPropertyAccessException when the field is unset, so the null return
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("dataSourceFactory");
        return null;
    }

    public final ExoPlayer getPlayer() {
        ExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            return currentPlayer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("player");
        return null;
    }

    public final DemoExercisePresenter getPresenter() {
        DemoExercisePresenter demoExercisePresenter = presenter;
        if (demoExercisePresenter != null) {
            return demoExercisePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_demo_exercise, container, false);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Releases the player before super and before the cache is cleared, because releasePlayer
        // looks up the player view through that cache.
        releasePlayer();
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onPause() {
        // Only pauses; the player stays prepared until onDestroyView releases it.
        getPlayer().setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ImageView) getCachedView(ViewIds.videoPlayerError)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view1) {
                        DemoExerciseFragment.onRetryClicked(DemoExerciseFragment.this, view1);
                    }
                });
        isReleased = false;
        getPresenter().attachView(this);
        Exercise exercise;
        // Uses the typed getParcelable on API 33 and later and the untyped one before that; a
        // missing argument fails fast.
        if (Build.VERSION.SDK_INT >= 33) {
            exercise = requireArguments().getParcelable("exercise", Exercise.class);
        } else {
            exercise = requireArguments().getParcelable("exercise");
        }
        if (exercise == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // Order matters: bindExercise stores the name and video that loadVideo validates, and
        // without it loadVideo throws IllegalStateException.
        getPresenter().bindExercise(exercise);
        getPresenter().loadVideo();
    }

    @Override
    public void preparePlayer() {
        // Removing the listener first keeps it registered only once if preparePlayer runs again.
        getPlayer().removeListener(this.playerListener);
        ((StyledPlayerView) getCachedView(ViewIds.playerView)).setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING);
        ((StyledPlayerView) getCachedView(ViewIds.playerView)).setPlayer(getPlayer());
        // Repeats the single item so the demo loops; the controls hide after 1500 ms.
        getPlayer().setRepeatMode(Player.REPEAT_MODE_ONE);
        ((StyledPlayerView) getCachedView(ViewIds.playerView)).setControllerShowTimeoutMs(1500);
        getPlayer().addListener(this.playerListener);
    }

    @Override
    public void showText(String videoText) {
        ((HtmlTextView) getCachedView(ViewIds.videoDescription)).setText(videoText);
    }

    @Override
    public void showVideo(String videoUri) {
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUri));
        // Each call builds a fresh progressive source from the factory, replaces the current one,
        // and starts playing with the controls hidden.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(getDataSourceFactory()).createMediaSource(mediaItem);
        getPlayer().setMediaSource(mediaSource);
        getPlayer().prepare();
        getPlayer().setPlayWhenReady(true);
        ((StyledPlayerView) getCachedView(ViewIds.playerView)).hideController();
        this.playStartMillis = System.currentTimeMillis();
    }

    @Override
    public void clearViews() {
        this.viewCache.clear();
    }

    @Override // app.fragment.BaseFragment
    protected BasePresenter<?> createPresenter() {
        return getPresenter();
    }

    @Override
    protected void initViews() {
        // Injects this fragment through the app component; the getters above throw if their fields
        // are still unset.
        App.companion.getInstance().getComponent().inject(this);
    }

    @Override
    public void onRetry() {
        getPresenter().loadVideo();
    }

    /**
     * Returns the cached view, or finds it under the current root and caches it. It returns null
     * without caching when there is no root view or no match.
     */
    public View getCachedView(int view) {
        View cachedView = this.viewCache.get(view);
        if (cachedView == null) {
            View view2 = getView();
            cachedView = view2 != null ? view2.findViewById(view) : null;
            if (cachedView != null) {
                this.viewCache.put(view, cachedView);
            }
        }
        return cachedView;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Stores the exercise under the key that onViewCreated reads back.
         */
        public final DemoExerciseFragment newInstance(Exercise currentExercise) {
            DemoExerciseFragment demoExerciseFragment = new DemoExerciseFragment();
            demoExerciseFragment.setArguments(BundleKt.bundleOf(new Pair<>("exercise", currentExercise)));
            return demoExerciseFragment;
        }
    }
}
