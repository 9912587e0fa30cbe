/*
 * Shows the onboarding step where the user picks a workout place, home or gym, and stores the
 * choice in a shared onboarding state object. onViewCreated reports this step's index to the
 * navigator container and wires a click listener onto each of the two option views. It then paints
 * whatever place the state already holds. Each click writes its place through setPushConfig, reads
 * it back and repaints through updateSelection. All view lookups go through getCachedView, which
 * memoizes findViewById hits in viewCache, and onDestroyView empties that cache.
 */
package onboarding.place;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;

import app.base.BasePresenter;

import app.resources.ViewIds;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import java.util.LinkedHashMap;
import java.util.Map;

import app.onboarding.OnboardingFragment;
import app.onboarding.OnboardingNavigator;
import app.onboarding.OnboardingState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPlaceFragment extends OnboardingFragment {

    /**
     * Shared holder of the newInstance factory, built once with the marker constructor.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * The factory under the name the onboarding activity calls.
     */
    public static OnboardingPlaceFragment newInstance() {
        return Companion.newInstance();
    }

    /** @noinspection UseSparseArrays */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Public so OnboardingViewModelInjector can assign it directly; code here reads it only
     * through getViewModel, which throws while it is null.
     */
    public OnboardingState viewModel;

    @Override
    public int getStepIndex() {
        // The position this screen reports to the container's setProgressStep in onViewCreated.
        return 4;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view itself;
        // container is still passed so the layout root's parameters are resolved against it.
        View inflate = inflater.inflate(R.layout.fragment_place, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…_place, container, false)");
        return inflate;
    }

    // Drops the cached view references.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, getCachedView would keep returning views from the destroyed hierarchy once
        // a new view is created.
        clearViews();
    }

    @Override
    protected void initViews() {
        // Asks the application-wide service component to inject this fragment's dependencies.
        App.Companion.getInstance().getServiceComponent().injectOnboardingPlace(this);
    }

    @Override
    public void onViewCreated(
            View view, Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        OnboardingNavigator container = getContainer();
        // With no navigator container attached, the progress indicator is simply not updated.
        if (container != null) {
            container.setProgressStep(getStepIndex());
        }
        // getCachedView returns null when an id is missing from the layout, so both option views
        // must exist in fragment_place.
        getCachedView(ViewIds.gymOption).setOnClickListener(clicked -> onGymClicked(this, clicked));
        getCachedView(ViewIds.homeOption).setOnClickListener(clicked -> onHomeClicked(this, clicked));
        // Painting the stored value means returning to this step shows the earlier choice; a null
        // value leaves both options as the layout draws them.
        updateSelection(getViewModel().getPushConfig());
    }

    /**
     * Paints the two options as a mirrored pair: for GYM the gym option is selected, gets the blue
     * background, a white icon tint and a white title, while home gets the grey-border background,
     * a grey-metal title and a blue-black icon; HOME swaps the roles.
     */
    private final void updateSelection(WorkoutPlace workoutPlace) {
        int colorWhite = ResourcesCompat.getColor(getResources(), R.color.colorWhite, null);
        int colorGreyMetal = ResourcesCompat.getColor(getResources(), R.color.colorGreyMetal, null);
        int colorBlueBlack = ResourcesCompat.getColor(getResources(), R.color.colorBlueBlack, null);
        // Null means no place chosen yet, so neither option is restyled.
        if (workoutPlace == null) {
            return;
        }
        switch (workoutPlace) {
            case HOME:
                getCachedView(ViewIds.homeOption).setSelected(true);
                getCachedView(ViewIds.gymOption).setSelected(false);
                ImageViewCompat.setImageTintList((AppCompatImageView) getCachedView(ViewIds.homeIcon), ColorStateList.valueOf(colorWhite));
                getCachedView(ViewIds.homeOption).setBackgroundResource(R.drawable.bg_rounded_blue_12dp);
                ((TextView) getCachedView(ViewIds.homeTitle)).setTextColor(colorWhite);
                ((TextView) getCachedView(ViewIds.gymTitle)).setTextColor(colorGreyMetal);
                ImageViewCompat.setImageTintList((AppCompatImageView) getCachedView(ViewIds.gymIcon), ColorStateList.valueOf(colorBlueBlack));
                getCachedView(ViewIds.gymOption).setBackgroundResource(R.drawable.bg_rounded_grey_border_12dp);
                return;
            case GYM:
                getCachedView(ViewIds.gymOption).setSelected(true);
                getCachedView(ViewIds.homeOption).setSelected(false);
                ImageViewCompat.setImageTintList((AppCompatImageView) getCachedView(ViewIds.gymIcon), ColorStateList.valueOf(colorWhite));
                getCachedView(ViewIds.gymOption).setBackgroundResource(R.drawable.bg_rounded_blue_12dp);
                ((TextView) getCachedView(ViewIds.gymTitle)).setTextColor(colorWhite);
                ((TextView) getCachedView(ViewIds.homeTitle)).setTextColor(colorGreyMetal);
                ImageViewCompat.setImageTintList((AppCompatImageView) getCachedView(ViewIds.homeIcon), ColorStateList.valueOf(colorBlueBlack));
                getCachedView(ViewIds.homeOption).setBackgroundResource(R.drawable.bg_rounded_grey_border_12dp);
                return;
            // Only reached if WorkoutPlace gains a constant beyond GYM and HOME.
            default:
                return;
        }
    }

    /**
     * Click handler for the gym option: stores GYM and repaints from the value read back, so the
     * screen shows what the state object actually holds.
     */
    private static final void onGymClicked(
            OnboardingPlaceFragment this$0, View view
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel()
                .setPushConfig(WorkoutPlace.GYM);
        this$0.updateSelection(this$0.getViewModel()
                .getPushConfig());
    }

    /**
     * Click handler for the home option; the same write-then-repaint sequence as onGymClicked,
     * with HOME.
     */
    private static final void onHomeClicked(
            OnboardingPlaceFragment this$0, View view
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel()
                .setPushConfig(WorkoutPlace.HOME);
        this$0.updateSelection(this$0.getViewModel()
                .getPushConfig());
    }

    @Override
    public void clearViews() {
        viewCache.clear();
    }

    @Override
    protected BasePresenter<?> createPresenter() {
        // Returns null; this step's behaviour lives in the click handlers and the state object
        // rather than in a presenter.
        return null;
    }

    /**
     * Looks in viewCache first, then searches the fragment's root view and caches a hit. Returns
     * null when the view is not created yet or the id is absent, and such misses are not cached,
     * so a later call retries. Example: the first call for gymOption searches the root and stores
     * the result; the second is answered from the map.
     */
    public View getCachedView(int resourceId) {
        Map<Integer, View> map = viewCache;
        View view = map.get(resourceId);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(resourceId);
                if (view != null) {
                    map.put(resourceId, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * viewModel must be set, either directly or by OnboardingViewModelInjector, before
     * onViewCreated reads it. The unset path goes through
     * Intrinsics.throwUninitializedPropertyAccessException.
     */
    public final OnboardingState getViewModel() {
        OnboardingState onboardingViewModel = viewModel;
        if (onboardingViewModel != null) return onboardingViewModel;
        Intrinsics.throwUninitializedPropertyAccessException("onboardingViewModel");
        // Not reached: the call above always throws.
        return null;
    }

    public static final class Companion {

        private Companion() {
        }

        public OnboardingPlaceFragment newInstance() {
            return new OnboardingPlaceFragment();
        }

        /**
         * Public constructor taking a marker argument; the static Companion field is built through
         * it with null.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
