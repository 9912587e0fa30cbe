/*
 * Onboarding step screen showing a body map where the user toggles four problem zones. Each zone
 * has a circle and a label that both toggle it, plus a line view. Selecting a zone marks all three
 * views, records the zone in selectedZones and writes the whole set to the injected
 * OnboardingState. On view creation it restores zones held locally and in the view model, wires
 * the click listeners and pushes the layout below the action bar height. The two injected fields
 * must be set before the getters are used, or the getters throw.
 */
package onboarding.lorrono;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.base.BasePresenter;
import app.databinding.BodyMapBinding;
import app.log.LogFacade;
import app.onboarding.OnboardingAnalytics;
import app.onboarding.OnboardingFragment;
import app.onboarding.OnboardingNavigator;
import app.onboarding.OnboardingState;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LorroNoFragment extends OnboardingFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * The factory under the name the onboarding activity calls.
     */
    public static LorroNoFragment newInstance() {
        return Companion.getInstance();
    }
    /**
     * Non-null only while a view exists: set in onCreateView and cleared in onDestroyView. The
     * click handlers and setZoneSelected use it without checks.
     */
    private BodyMapBinding binding;
    /**
     * Outlives the view, so when the view is recreated onViewCreated restores these selections.
     */
    private final Set<ProblemZone> selectedZones = new HashSet<>();
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    public OnboardingState onboardingViewModel;
    public OnboardingAnalytics onboardingAnalytics;

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    protected BasePresenter<?> createPresenter() {
        // This screen has no presenter, so null is returned.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false; the returned root is attached by the framework.
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_problem_zones, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Releases the binding so it does not outlive the destroyed view.
        this.binding = null;
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        OnboardingNavigator container = getContainer();
        if (container != null) {
            // Reports this step's index (3) to the hosting navigator, if there is one.
            container.setProgressStep(getStepIndex());
        }
        // Reapplies the fragment's own selections to the new views; because selectedZones already
        // holds them, no analytics event fires.
        for (ProblemZone problemZone : this.selectedZones) {
            setZoneSelected(problemZone, true);
        }
        // A zone's circle and label share one listener, so tapping either toggles the same zone.
        View.OnClickListener chestListener = clickedView -> onChestClick(this, clickedView);
        if (this.binding != null && this.binding.ivCircleLeftTop != null) {
            this.binding.ivCircleLeftTop.setOnClickListener(chestListener);
        }
        if (this.binding != null && this.binding.tvTopLeft != null) {
            this.binding.tvTopLeft.setOnClickListener(chestListener);
        }
        View.OnClickListener armsListener = clickedView -> onArmsClick(this, clickedView);
        if (this.binding != null && this.binding.ivCircleRightTop != null) {
            this.binding.ivCircleRightTop.setOnClickListener(armsListener);
        }
        if (this.binding != null && this.binding.tvTopRight != null) {
            this.binding.tvTopRight.setOnClickListener(armsListener);
        }
        View.OnClickListener legsListener = clickedView -> onLegsClick(this, clickedView);
        if (this.binding != null && this.binding.ivCircleRightBottom != null) {
            this.binding.ivCircleRightBottom.setOnClickListener(legsListener);
        }
        if (this.binding != null && this.binding.tvBottomRight != null) {
            this.binding.tvBottomRight.setOnClickListener(legsListener);
        }
        View.OnClickListener bellyListener = clickedView -> onBellyClick(this, clickedView);
        if (this.binding != null && this.binding.ivCircleLeftBottom != null) {
            this.binding.ivCircleLeftBottom.setOnClickListener(bellyListener);
        }
        if (this.binding != null && this.binding.tvBottomLeft != null) {
            this.binding.tvBottomLeft.setOnClickListener(bellyListener);
        }
        // Iterates over a copy because each setZoneSelected call changes selectedZones and writes
        // it back to the view model during the loop.
        for (ProblemZone problemZone : new HashSet<>(getOnboardingViewModel().getSegments())) {
            setZoneSelected(problemZone, true);
        }
        applyTopMargin();
    }

    // Pushes the content below the action bar height of the current theme.
    private void applyTopMargin() {
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's actionBarSize attribute to its dimension resource, then reads that
        // dimension in pixels.
        requireActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        int dimensionPixelSize = getResources().getDimensionPixelSize(typedValue.resourceId);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; only the top margin is set.
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, dimensionPixelSize, 0, 0);
        BodyMapBinding binding = this.binding;
        View rootLayout = binding != null ? binding.rootLayout : null;
        if (rootLayout != null) {
            rootLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Each handler flips its zone using the label's current selected state as the truth and
     * ignores the clicked view argument.
     */
    private static void onChestClick(LorroNoFragment fragment, View view) {
        fragment.setZoneSelected(ProblemZone.CHEST, !fragment.binding.tvTopLeft.isSelected());
    }

    private static void onArmsClick(LorroNoFragment fragment, View view) {
        fragment.setZoneSelected(ProblemZone.ARMS, !fragment.binding.tvTopRight.isSelected());
    }

    private static void onLegsClick(LorroNoFragment fragment, View view) {
        fragment.setZoneSelected(ProblemZone.LEGS, !fragment.binding.tvBottomRight.isSelected());
    }

    private static void onBellyClick(LorroNoFragment fragment, View view) {
        fragment.setZoneSelected(ProblemZone.BELLY, !fragment.binding.tvBottomLeft.isSelected());
    }

    /**
     * Reports the zone to analytics only when it becomes newly selected, so restores in
     * onViewCreated and clearing do not report it.
     */
    private final void setZoneSelected(ProblemZone problemZone, boolean selected) {
        LogFacade.LOGGER.log("select %s %s", problemZone, selected);
        // contains is checked before the add below, so it still sees the state before this call.
        if (selected && !this.selectedZones.contains(problemZone)) {
            getOnboardingAnalytics().trackProblemZone(problemZone);
        }
        // The label, circle and line views of the zone are set together, which keeps the label
        // usable as the toggle's state.
        switch (problemZone) {
            case CHEST:
                setViewsSelected(selected, this.binding.tvTopLeft, this.binding.ivCircleLeftTop, this.binding.ivLineTopLeft);
                break;
            case ARMS:
                setViewsSelected(selected, this.binding.tvTopRight, this.binding.ivCircleRightTop, this.binding.ivLineRightTop);
                break;
            case BELLY:
                setViewsSelected(selected, this.binding.tvBottomLeft, this.binding.ivCircleLeftBottom, this.binding.ivLineBottomLeft);
                break;
            case LEGS:
                setViewsSelected(selected, this.binding.tvBottomRight, this.binding.ivCircleRightBottom, this.binding.ivLineBottomRight);
                break;
            default:
                break;
        }
        if (selected) {
            this.selectedZones.add(problemZone);
        } else {
            this.selectedZones.remove(problemZone);
        }
        // The full set is pushed on every change, so the view model always receives this
        // fragment's current selection.
        getOnboardingViewModel().setSegments(this.selectedZones);
        LogFacade.LOGGER.log("Setting problem zones for %s", getOnboardingViewModel());
    }

    private final void setViewsSelected(boolean selected, View... views) {
        for (View view : views) {
            view.setSelected(selected);
        }
    }

    @Override
    protected void initViews() {
        // Fills onboardingViewModel and onboardingAnalytics; the getters below throw if this
        // injection has not run.
        App.Companion.getInstance().getServiceComponent().injectLorroNo(this);
    }

    @Override
    public int getStepIndex() {
        // Position of this screen in onboarding progress, passed to setProgressStep.
        return 3;
    }

    public final OnboardingState getOnboardingViewModel() {
        OnboardingState onboardingState = this.onboardingViewModel;
        if (onboardingState != null) {
            return onboardingState;
        }
        // Throws UninitializedPropertyAccessException naming the field; the following throw null
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("onboardingViewModel");
        throw null;
    }

    public final OnboardingAnalytics getOnboardingAnalytics() {
        OnboardingAnalytics onboardingAnalytics = this.onboardingAnalytics;
        if (onboardingAnalytics != null) {
            return onboardingAnalytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onboardingAnalytics");
        throw null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each call returns a new fragment with no zones selected.
         */
        public final LorroNoFragment getInstance() {
            return new LorroNoFragment();
        }
    }
}
