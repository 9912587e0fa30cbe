package demo;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.os.BundleKt;

import ce.a2_2;
import ce.r2_2;
import ce.t_2;
import ce.v2_2;
import ce.v_2;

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

import ef.d0_2;

import errordialogs.RetryListener;

import java.util.LinkedHashMap;
import java.util.Map;

import lm.Pair;

import sf.l_2;

import wm.Intrinsics;

public final class DemoExerciseFragment extends BaseFragment implements DemoExerciseView, RetryListener {
    public static final Factory Companion = new Factory();

    public DemoExercisePresenter presenter;
    public v_2 player;
    public l_2.a_2 dataSourceFactory;
    private long playStartMillis;
    private boolean isReleased;

    private final PlayerListener playerListener = new PlayerListener();

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private final class PlayerListener implements v2_2.d_2 {
        @Override
        public void m0(r2_2 error) {
            LogFacade.broadcaster.logMessageWithThrowable(error, "Demo player failed with exception!");
            if (error instanceof t_2) {
                getPresenter().logError(((t_2) error).q);
            }

            ImageView playerError = (ImageView) getCachedView(ViewIds.videoPlayerError);
            if (playerError != null) {
                ViewExtensionsKt.show(playerError);
            }
        }
    }

    private static final void onRetryClicked(DemoExerciseFragment demoExerciseFragment, View view) {
        ImageView playerError = (ImageView) demoExerciseFragment.getCachedView(ViewIds.videoPlayerError);
        ViewExtensionsKt.hide(playerError);
        demoExerciseFragment.getPresenter().loadVideo();
    }

    private final void releasePlayer() {
        if (isReleased) {
            return;
        }
        getPlayer().H(playerListener);
        getPlayer().stop();
        getPlayer().m();
        ((StyledPlayerView) getCachedView(ViewIds.playerView)).setPlayer(null);
        isReleased = true;
    }

    public final l_2.a_2 getDataSourceFactory() {
        l_2.a_2 factory = dataSourceFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.x("dataSourceFactory");
        return null;
    }

    public final v_2 getPlayer() {
        v_2 currentPlayer = player;
        if (currentPlayer != null) {
            return currentPlayer;
        }
        Intrinsics.x("player");
        return null;
    }

    public final DemoExercisePresenter getPresenter() {
        DemoExercisePresenter demoExercisePresenter = presenter;
        if (demoExercisePresenter != null) {
            return demoExercisePresenter;
        }
        Intrinsics.x("presenter");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_demo_exercise, container, false);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        releasePlayer();
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onPause() {
        getPlayer().z(false);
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
        if (Build.VERSION.SDK_INT >= 33) {
            exercise = requireArguments().getParcelable("exercise", Exercise.class);
        } else {
            exercise = requireArguments().getParcelable("exercise");
        }
        if (exercise == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        getPresenter().bindExercise(exercise);
        getPresenter().loadVideo();
    }

    @Override
    public void preparePlayer() {
        releasePlayer();
        ((StyledPlayerView) getCachedView(ViewIds.playerView)).setShowBuffering(1);
        ((StyledPlayerView) getCachedView(ViewIds.playerView)).setPlayer(getPlayer());
        getPlayer().N(1);
        ((StyledPlayerView) getCachedView(ViewIds.playerView)).setControllerShowTimeoutMs(1500);
        getPlayer().s(this.playerListener);
    }

    @Override
    public void showText(String videoText) {
        ((HtmlTextView) getCachedView(ViewIds.videoDescription)).setText(videoText);
    }

    @Override
    public void showVideo(String videoUri) {
        a2_2 mediaItem = a2_2.d(Uri.parse(videoUri));
        d0_2 mediaSource = new d0_2.b_2(getDataSourceFactory()).b(mediaItem);
        getPlayer().d(mediaSource);
        getPlayer().f();
        getPlayer().z(true);
        ((StyledPlayerView) getCachedView(ViewIds.playerView)).w();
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
        App.companion.instance().component().inject(this);
    }

    @Override
    public void onRetry() {
        getPresenter().loadVideo();
    }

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

        public final DemoExerciseFragment newInstance(Exercise currentExercise) {
            DemoExerciseFragment demoExerciseFragment = new DemoExerciseFragment();
            demoExerciseFragment.setArguments(BundleKt.bundleOf(new Pair<>("exercise", currentExercise)));
            return demoExerciseFragment;
        }
    }
}
