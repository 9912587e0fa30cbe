/*
 * The onboarding screen where the user sets height, current weight, target weight, food preference
 * and unit system. The fragment is a passive view: onViewCreated wires row clicks and the unit
 * switch to UserParamsPresenter, binds itself, then asks the presenter to restore the selected tab
 * and render stored values. The presenter calls back the show methods, which swap a row's plus
 * icon for a formatted value. It also calls the picker methods, which open dialogs whose save
 * callbacks push the chosen value back to the presenter. Views are fetched through viewCache,
 * which onDestroyView empties so that views from an old hierarchy are not reused.
 */
package onboarding3;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.BasePresenter;
import app.menutype.MenuTypeListener;
import app.menutype.MenuTypePickerDialog;
import app.prefs.AppPreferences;
import app.resources.ViewIds;
import tabs.OnTabSelectedListener;
import app.ui.util.ColorHeightFormatter;
import app.ui.util.ViewExtensionsKt;
import app.weight.picker.WeightChosenListener;
import app.weight.picker.WeightPickerDialog;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.custom.SwitchMultiButton;
import app.onboarding.OnboardingFragment;
import app.onboarding.OnboardingNavigator;
import ui.heightpicker.HeightPickerDialog;
import ui.heightpicker.HeightPickerListener;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public final class UserParamsFragment extends OnboardingFragment implements UserParamsView {

    /**
     * Its constructor is private, so this is the only factory instance.
     */
    public static final UserParamsFragmentFactory Factory = new UserParamsFragmentFactory();

    /**
     * The factory under the name the onboarding activity calls.
     */
    public static UserParamsFragment newInstance() {
        // Each call builds a new fragment with no arguments bundle.
        return Factory.create();
    }

    /**
     * Set by injection in initViews or through UserParamsFragmentInjector. It stays null until
     * then, and getPresenter, createPresenter and every listener read it.
     */
    @Inject
    public UserParamsPresenter presenter;

    @Inject
    public AppPreferences preferences;

    // Cache of views looked up by id, cleared when the view is destroyed
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Each click only forwards to the presenter, which chooses the picker's start value. Lookups
     * go through findCachedViewById, so this must run once getView() returns the inflated root;
     * otherwise the casts receive null.
     */
    private void setupListeners() {
        ((RelativeLayout) findCachedViewById(ViewIds.rlHeight)).setOnClickListener(
                view -> getPresenter().onHeightClick());
        ((RelativeLayout) findCachedViewById(ViewIds.rlCurrentWeight)).setOnClickListener(
                view -> getPresenter().onCurrentWeightClick());
        ((RelativeLayout) findCachedViewById(ViewIds.rlTargetWeight)).setOnClickListener(
                view -> getPresenter().onTargetWeightClick());
        ((RelativeLayout) findCachedViewById(ViewIds.rlMenuType)).setOnClickListener(
                view -> getPresenter().onFoodPreferenceClick());

        ((SwitchMultiButton) findCachedViewById(ViewIds.switchMeasurement)).setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int i, String string) {
                // The index is passed unchanged. The presenter treats 0 as metric and 1 as the
                // other system, and throws for any other index.
                getPresenter().onUnitTabSelected(i);
            }
        });
    }

    @Override
    protected void initViews() {
        // Fills the presenter and preferences fields of this fragment.
        App.Companion.getInstance().getServiceComponent().injectUserParams(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The progress step is set only when a navigator container is present; otherwise it is
        // skipped.
        OnboardingNavigator onboardingContainer = getContainer();
        if (onboardingContainer != null) {
            onboardingContainer.setProgressStep(getStepIndex());
        }
        // Order matters: bindView must come before restoreUnitTab and renderAll, because both only
        // reach the view through the presenter's getView(), and they do nothing while it is null.
        setupListeners();
        getPresenter().bindView(this);
        getPresenter().restoreUnitTab();
        getPresenter().renderAll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle p2) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container.
        View inflate = inflater.inflate(R.layout.fragment_onboarding_user_params, container, false);
        // The margin is applied to the head section before the view is returned.
        applyActionBarTopMargin((LinearLayout) inflate.findViewById(R.id.headContent));
        return inflate;
    }

    // Pushes the content below the action bar
    private void applyActionBarTopMargin(LinearLayout linearLayout) {
        // Resolves the theme's actionBarSize attribute to a dimension resource, then reads it in
        // pixels. For example, a 56dp value at 3x density gives a 168px top margin.
        TypedValue typedValue = new TypedValue();
        requireActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        int dimensionPixelSize = getResources().getDimensionPixelSize(typedValue.resourceId);
        // -1 is MATCH_PARENT for both width and height. These new params replace whatever the
        // layout XML set on the head section.
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.setMargins(0, dimensionPixelSize, 0, 0);
        linearLayout.setLayoutParams(layoutParams);
    }

    @Override
    public int getStepIndex() {
        // Passed to setProgressStep in onViewCreated.
        return 6;
    }

    @Override
    protected BasePresenter<?> createPresenter() {
        // Hands the injected presenter to the base class, which gets null if injection has not run
        // yet.
        return getPresenter();
    }

    /**
     * Returns a cached view when there is one. Otherwise it searches under the root and caches the
     * view it finds. A miss, whether from no root yet or an absent id, returns null and is not
     * cached, so a later call tries again.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public final UserParamsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showMenuTypePicker(int type) {
        MenuTypePickerDialog dialog = MenuTypePickerDialog.Companion.newInstance(type);
        // The dialog is shown only when isAdded() is false. The listener is attached either way.
        if (!dialog.isAdded()) {
            dialog.show(requireFragmentManager(), "HeightPickerDialogTag");
        }
        // The listener is attached after show. Save sends the chosen type to the presenter, which
        // stores it, logs it and calls showMenuType; cancel does nothing.
        dialog.setListener(new MenuTypeListener() {
            @Override
            public void onCancel() {}

            @Override
            public void onSave(int menuType) {
                getPresenter().setFoodPreference(menuType);
            }
        });
    }

    @Override
    public void selectTab(int index) {
        ((SwitchMultiButton) findCachedViewById(ViewIds.switchMeasurement)).setSelectedTab(index);
    }

    @Override
    public void showCurrentWeight(double currentWeight, boolean isMetricSystem) {
        // Showing the value text and hiding the plus icon marks the row as filled. The formatter's
        // output depends on the unit flag.
        int valueId = ViewIds.tvCurrentWeightValue;
        AppCompatTextView valueView = (AppCompatTextView) findCachedViewById(valueId);
        ViewExtensionsKt.show(valueView);
        AppCompatImageView plusView = (AppCompatImageView) findCachedViewById(ViewIds.ivPlusCurrentWeight);
        ViewExtensionsKt.hide(plusView);
        // The same view as valueView, fetched again from the cache.
        TextView textView = (AppCompatTextView) findCachedViewById(valueId);
        ColorHeightFormatter formatter = ColorHeightFormatter.INSTANCE;
        Context context = requireContext();
        textView.setText(formatter.formatWeight(context, currentWeight, isMetricSystem));
        ((AppCompatTextView) findCachedViewById(ViewIds.tvCurrentWeightTitle)).setText(R.string.profile_current_weight);
    }

    @Override
    public void showHeight(double height, boolean isMetricSystem) {
        int valueId = ViewIds.tvHeightValue;
        AppCompatTextView valueView = (AppCompatTextView) findCachedViewById(valueId);
        ViewExtensionsKt.show(valueView);
        AppCompatImageView plusView = (AppCompatImageView) findCachedViewById(ViewIds.ivPlusHeight);
        ViewExtensionsKt.hide(plusView);
        TextView textView = (AppCompatTextView) findCachedViewById(valueId);
        ColorHeightFormatter formatter = ColorHeightFormatter.INSTANCE;
        Context context = requireContext();
        textView.setText(formatter.formatHeight(context, height, isMetricSystem));
        ((AppCompatTextView) findCachedViewById(ViewIds.tvHeightTitle)).setText(R.string.profile_height);
    }

    @Override
    public void showTargetWeight(double monthlyPrice, boolean isMetricSystem) {
        int valueId = ViewIds.tvTargetWeightValue;
        AppCompatTextView valueView = (AppCompatTextView) findCachedViewById(valueId);
        ViewExtensionsKt.show(valueView);
        AppCompatImageView plusView = (AppCompatImageView) findCachedViewById(ViewIds.ivPlusTargetWeight);
        ViewExtensionsKt.hide(plusView);
        TextView textView = (AppCompatTextView) findCachedViewById(valueId);
        ColorHeightFormatter formatter = ColorHeightFormatter.INSTANCE;
        Context context = requireContext();
        textView.setText(formatter.formatWeight(context, monthlyPrice, isMetricSystem));
        ((AppCompatTextView) findCachedViewById(ViewIds.tvTargetWeightTitle)).setText(R.string.profile_target_weight);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super. Without it, the next view hierarchy would receive cached references to
        // the destroyed views.
        clearViewCache();
    }

    @Override
    public void showCurrentWeightPicker(double currentWeight) {
        WeightPickerDialog dialog = WeightPickerDialog.Companion.newInstance(currentWeight, 0);
        dialog.show(requireFragmentManager(), "WeightPickerDialogTag");
        // The dialog's unit flag is ignored. Only the raw weight goes to the presenter, which
        // redraws the row using the unit stored in preferences.
        dialog.setOnWeightChosenListener(new WeightChosenListener() {
            @Override
            public void onCancelled() {}

            @Override
            public void onWeightChosen(double weight, boolean isMetricSystem) {
                getPresenter().setCurrentWeight(weight);
            }
        });
    }

    @Override
    public void showMenuType(int type) {
        int valueId = ViewIds.tvMenuTypeValue;
        AppCompatTextView valueView = (AppCompatTextView) findCachedViewById(valueId);
        ViewExtensionsKt.show(valueView);
        AppCompatImageView iconView = (AppCompatImageView) findCachedViewById(ViewIds.ivMenuType);
        ViewExtensionsKt.hide(iconView);
        // Types 1 to 4 each pick a label. Any other value still shows the value view and hides the
        // icon, but leaves its previous text unchanged.
        if (type == 1) {
            ((AppCompatTextView) findCachedViewById(valueId)).setText(getString(R.string.profile_menu_type_no_preference));
        } else if (type == 2) {
            ((AppCompatTextView) findCachedViewById(valueId)).setText(getString(R.string.profile_menu_type_vegetarian));
        } else if (type == 3) {
            ((AppCompatTextView) findCachedViewById(valueId)).setText(getString(R.string.profile_menu_type_gluten_free));
        } else if (type == 4) {
            ((AppCompatTextView) findCachedViewById(valueId)).setText(getString(R.string.profile_menu_type_lactose_free));
        }
        ((AppCompatTextView) findCachedViewById(ViewIds.tvMenuTypeTitle)).setText(R.string.profile_menu_type);
    }

    @Override
    public void showTargetWeightPicker(double targetWeight) {
        WeightPickerDialog dialog = WeightPickerDialog.Companion.newInstance(targetWeight, 1);
        dialog.show(requireFragmentManager(), "WeightPickerDialogTag");
        // As with the current-weight picker, only the weight reaches the presenter, here through
        // setTargetWeight.
        dialog.setOnWeightChosenListener(new WeightChosenListener() {
            @Override
            public void onCancelled() {}

            @Override
            public void onWeightChosen(double weight, boolean isMetricSystem) {
                getPresenter().setTargetWeight(weight);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Clears the target fragment before state is saved, so the saved state records no target.
        setTargetFragment(null, -1);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showHeightPicker(double height) {
        HeightPickerDialog dialog = HeightPickerDialog.Companion.newInstance(height);
        dialog.show(requireFragmentManager(), "HeightPickerDialogTag");
        // Cancel does nothing. A chosen height goes to the presenter, which stores it, redraws the
        // row and logs it.
        dialog.setListener(new HeightPickerListener() {
            @Override
            public void onCancel() {}

            @Override
            public void onHeightChosen(double chosenHeight, boolean isMetricSystem) {
                getPresenter().setHeight(chosenHeight);
            }
        });
    }

    @Override
    public void clearViewCache() {
        // Drops every cached reference, so the next lookup searches the current view again.
        viewCache.clear();
    }

    /**
     * Only the static Factory instance can exist. create returns a new fragment each time.
     */
    public static final class UserParamsFragmentFactory {
        private UserParamsFragmentFactory() {
        }

        public final UserParamsFragment create() {
            return new UserParamsFragment();
        }
    }
}
