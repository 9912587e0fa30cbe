/*
 * Onboarding step 5, where the user picks one of three training modes shown as cards. onCreateView
 * inflates the binding, and onViewCreated reports the step to the container, fills the card texts
 * and wires the clicks. It then re-highlights any mode already stored in the shared
 * OnboardingState and pushes the content below the action bar. A card click goes through
 * onModeSelected, which updates selectedMode, the highlight, the shared state and analytics in
 * that order. The binding and selectedMode only live between onCreateView and onDestroyView.
 */
package app.onboarding2;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.base.BasePresenter;
import app.databinding.OnboardingBinding;
import app.onboarding.OnboardingAnalytics;
import app.onboarding.OnboardingNavigator;
import app.onboarding.OnboardingState;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingFragment extends app.onboarding.OnboardingFragment {

    /**
     * Public so OnboardingFragmentInjector can assign it. Read only through
     * getOnboardingViewModel, which calls Intrinsics.throwUninitializedPropertyAccessException and returns null while this is unset.
     */
    public OnboardingState onboardingViewModel;

    /**
     * Assigned by OnboardingFragmentInjector and read through getOnboardingAnalytics, which throws
     * while it is unset.
     */
    public OnboardingAnalytics onboardingAnalytics;

    private OnboardingBinding binding;
    /**
     * The mode currently highlighted. It stays null until one is restored or clicked, and
     * onModeSelected uses it to ignore repeat clicks.
     */
    private OnboardingMode selectedMode;

    public static final Factory Companion = new Factory(null);

    /**
     * The factory under the name the onboarding activity calls.
     */
    public static OnboardingFragment newInstance() {
        return Companion.create();
    }
    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final OnboardingFragment create() {
            return new OnboardingFragment();
        }
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Injects this fragment's dependencies.
    @Override
    protected void initViews() {
        // onViewCreated reads the view model, so both injected fields must be assigned before it
        // runs or their getters throw.
        App.Companion.getInstance().getServiceComponent().injectOnboardingFragment(this);
    }

    @Override
    protected BasePresenter<?> createPresenter() {
        // This step uses no presenter.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Kept until onDestroyView nulls it. Every later use null-checks it, so code running after onDestroyView does
        // nothing.
        binding = OnboardingBinding.inflate(inflater);
        Intrinsics.checkNotNull(binding);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding!!.root");
        return view;
    }

    @Override
    public void onDestroyView() {
        // Both fields are dropped here, so the null checks elsewhere turn late calls into no-ops
        // and the next view starts with no remembered mode.
        binding = null;
        selectedMode = null;
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        OnboardingNavigator container = getContainer();
        if (container != null) {
            // The container may be absent, in which case the progress indicator is not updated.
            container.setProgressStep(getStepIndex());
        }

        // Each card text is set only when the binding, the card and its text view all exist; a
        // missing one is skipped without error.
        if (binding != null && binding.heroMode != null && binding.heroMode.secondaryText != null) {
            binding.heroMode.secondaryText.setText(R.string.workout_hero);
        }
        if (binding != null && binding.heroMode != null && binding.heroMode.primaryText != null) {
            binding.heroMode.primaryText.setText(R.string.hero_description);
        }

        if (binding != null && binding.lightMode != null && binding.lightMode.secondaryText != null) {
            binding.lightMode.secondaryText.setText(R.string.light_mode);
        }
        if (binding != null && binding.lightMode != null && binding.lightMode.primaryText != null) {
            binding.lightMode.primaryText.setText(R.string.light_mode_description);
        }

        if (binding != null && binding.newbieMode != null && binding.newbieMode.secondaryText != null) {
            binding.newbieMode.secondaryText.setText(R.string.newbe);
        }
        if (binding != null && binding.newbieMode != null && binding.newbieMode.primaryText != null) {
            binding.newbieMode.primaryText.setText(R.string.just_starting);
        }


        // Each card root forwards its click to onModeSelected with its own mode.
        View heroView = binding != null && binding.heroMode != null ? binding.heroMode.getRoot() : null;
        if (heroView != null) {
            heroView.setOnClickListener(clickedView -> {
                onModeSelected(OnboardingMode.HERO);
            });
        }

        View lightView = binding != null && binding.lightMode != null ? binding.lightMode.getRoot() : null;
        if (lightView != null) {
            lightView.setOnClickListener(clickedView -> {
                onModeSelected(OnboardingMode.LIGHT);
            });
        }

        View newbieView = binding != null && binding.newbieMode != null ? binding.newbieMode.getRoot() : null;
        if (newbieView != null) {
            newbieView.setOnClickListener(clickedView -> {
                onModeSelected(OnboardingMode.NEWBIE);
            });
        }

        // The stored mode is applied directly rather than through onModeSelected, so restoring it
        // writes nothing back to the state and records no analytics event.
        OnboardingMode subscription = getOnboardingViewModel().getCurrentSubscription();
        if (subscription != null) {
            selectedMode = subscription;
            highlightMode(subscription);
        }

        setContentMargins();
    }


    // Places the content below the action bar.
    private void setContentMargins() {
        TypedValue tv = new TypedValue();
        requireActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        // resolveAttribute puts the action bar size's dimension resource in resourceId, which is
        // then read as whole pixels.
        int actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        final int companHeight = getResources().getDimensionPixelSize(R.dimen.margin_small);
        final int margin = getResources().getDimensionPixelSize(R.dimen.margin_normal);
        // Top margin is the action bar height plus the small margin; with 168 px and 24 px it is
        // 192 px, and the sides get margin_normal.
        params.setMargins(margin, actionBarHeight + companHeight, margin, 0);
        if (null != binding && null != binding.contentView) {
            binding.contentView.setLayoutParams(params);
        }
    }


    private void highlightMode(OnboardingMode mode) {
        // Clearing first keeps at most one card selected. If the wanted card is missing the method
        // returns with none selected.
        clearSelection();
        switch (mode) {
            case HERO: {
                View hero = null;
                if (binding != null && binding.heroMode != null) {
                    hero = binding.heroMode.getRoot();
                }

                if (hero == null) return;

                hero.setSelected(true);
                break;
            }
            case LIGHT: {
                View light = null;
                if (binding != null && binding.lightMode != null) {
                    light = binding.lightMode.getRoot();
                }

                if (light == null) return;

                light.setSelected(true);
                break;
            }
            case NEWBIE: {
                View newbie = null;
                if (binding != null && binding.newbieMode != null) {
                    newbie = binding.newbieMode.getRoot();
                }

                if (newbie == null) return;

                newbie.setSelected(true);
                break;
            }
        }
    }

    /**
     * Deselects all three cards, skipping any that do not exist.
     */
    private void clearSelection() {
        View hero = null;
        if (binding != null && binding.heroMode != null) {
            hero = binding.heroMode.getRoot();
        }
        if (hero != null) hero.setSelected(false);

        View light = null;
        if (binding != null && binding.lightMode != null) {
            light = binding.lightMode.getRoot();
        }
        if (light != null) light.setSelected(false);

        View beginner = null;
        if (binding != null && binding.newbieMode != null) {
            beginner = binding.newbieMode.getRoot();
        }
        if (beginner != null) beginner.setSelected(false);

    }

    private void onModeSelected(OnboardingMode mode) {
        // Clicking the current mode again, including one just restored, returns here without
        // writing state or logging analytics.
        if (selectedMode == mode) return;
        selectedMode = mode;
        highlightMode(mode);

        // The shared state is written before the analytics event is sent.
        getOnboardingViewModel().setCurrentSubscription(mode);
        getOnboardingAnalytics().trackSelectedLevel(mode);
    }


    @Override
    public int getStepIndex() {
        // The fixed step number that onViewCreated passes to the container's progress indicator.
        return 5;
    }

    @Override
    public void clearViews() {
        viewCache.clear();
    }

    /**
     * Throws Kotlin's uninitialized-property exception when the field is unset, so the null return
     * after it is never reached.
     */
    public final OnboardingState getOnboardingViewModel() {
        OnboardingState onboardingState = onboardingViewModel;
        if (onboardingState != null) {
            return onboardingState;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onboardingViewModel");
        return null;
    }

    public final OnboardingAnalytics getOnboardingAnalytics() {
        OnboardingAnalytics analytics = onboardingAnalytics;
        if (analytics != null) {
            return analytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onboardingAnalytics");
        return null;
    }
}
