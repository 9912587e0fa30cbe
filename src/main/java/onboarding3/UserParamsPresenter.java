/*
 * Presenter for the user-parameters screen, holding values in OnboardingState: height through the
 * YearlyPrice accessors, current weight through DiscountPercent, target weight through
 * MonthlyPrice and food preference through AttemptCount. Click handlers open a picker with a start
 * value. Setters store the chosen value, redraw the row and report to OnboardingAnalytics. Unit
 * selection writes AppPreferences and redraws the unit-dependent rows. Each view call is guarded
 * by a null check on getView(), so calls made before bindView still update state and analytics.
 */
package onboarding3;

import app.common.MeasurementMath;
import app.base.BasePresenter;
import app.prefs.AppPreferences;
import app.onboarding.OnboardingAnalytics;
import app.onboarding.OnboardingState;

public final class UserParamsPresenter extends BasePresenter<UserParamsView> {

    /**
     * PresenterFactory has only a private constructor and no methods.
     */
    public static final PresenterFactory Factory = new PresenterFactory();

    private final AppPreferences preferences;
    private final OnboardingAnalytics analytics;
    /**
     * This screen's values are read from and written to this shared state object.
     */
    private final OnboardingState viewModel;

    public UserParamsPresenter(
            AppPreferences appPreferences,
            OnboardingAnalytics onboardingAnalytics,
            OnboardingState onboardingState
    ) {
        preferences = appPreferences;
        analytics = onboardingAnalytics;
        viewModel = onboardingState;
    }

    public final void onHeightClick() {
        UserParamsView view = getView();
        if (view != null) {
            // A stored height of zero or less falls back to 170.0 as the picker's start. For
            // example, 0.0 opens at 170.0, while 182.5 opens at 182.5.
            view.showHeightPicker(
                    viewModel.getYearlyPrice() > 0.0 ?
                    viewModel.getYearlyPrice() :
                    170.0d
            );
        }
        // Tracked even when no view is bound.
        analytics.trackParam(OnboardingParam.HeightParam.INSTANCE);
    }

    public final void onCurrentWeightClick() {
        UserParamsView view = getView();
        if (view != null) {
            // Same fallback rule, with 90.0 as the start weight.
            view.showCurrentWeightPicker(
                    viewModel.getDiscountPercent() > 0.0 ?
                    viewModel.getDiscountPercent() :
                    90.0d
            );
        }
        analytics.trackParam(OnboardingParam.CurrentWeightParam.INSTANCE);
    }

    public final void onTargetWeightClick() {
        UserParamsView get5;
        double monthlyPrice;
        // Three tiers: use the stored target weight if it is positive; else a target suggested by
        // MeasurementMath from a positive current weight; else OnboardingState's default target
        // weight.
        if (viewModel.getMonthlyPrice() > 0.0d) {
            get5 = getView();
            if (get5 != null) {
                monthlyPrice = viewModel.getMonthlyPrice();
                get5.showTargetWeightPicker(monthlyPrice);
            }
        } else if (viewModel.getDiscountPercent() > 0) {
            get5 = getView();
            if (get5 != null) {
                monthlyPrice =
                        MeasurementMath.INSTANCE.suggestTargetWeight(
                                viewModel.getDiscountPercent()
                        );
                get5.showTargetWeightPicker(monthlyPrice);
            }
        } else {
            get5 = getView();
            if (get5 != null) {
                monthlyPrice = OnboardingState.Companion.getDefaultTargetWeight();
                get5.showTargetWeightPicker(monthlyPrice);
            }
        }
        // Tracked in all three branches, whether or not a view is bound.
        analytics.trackParam(OnboardingParam.TargetWeightParam.INSTANCE);
    }

    public final void onFoodPreferenceClick() {
        UserParamsView view = getView();
        if (view != null) {
            // Passes the stored type even when it is not positive, whereas renderAll skips such
            // types.
            view.showMenuTypePicker(viewModel.getAttemptCount());
        }
        analytics.trackParam(OnboardingParam.FoodPreferenceParam.INSTANCE);
    }

    public final void onUnitTabSelected(int position) {
        int sys;
        // Tab 0 stores system 1 and renders metric. Tab 1 stores system 0 and renders non-metric.
        // Any other position throws before preferences change.
        if (position != 0) {
            if (position != 1) {
                throw new IllegalStateException("Invalid position: " + position);
            }
            sys = 0;
        } else {
            sys = 1;
        }
        preferences.setMeasurementSystem(sys);
        renderValues(sys != 0);
    }

    /**
     * Uses the passed flag instead of reading preferences, and leaves the food-preference row
     * alone. Rows whose stored value is not positive are skipped, so their placeholder stays.
     */
    private void renderValues(boolean metric) {
        if (viewModel.getYearlyPrice() > 0.0d) {
            UserParamsView get1 = getView();
            if (get1 != null) {
                get1.showHeight(viewModel.getYearlyPrice(), metric);
            }
        }
        if (viewModel.getDiscountPercent() > 0) {
            UserParamsView get2 = getView();
            if (get2 != null) {
                get2.showCurrentWeight(viewModel.getDiscountPercent(), metric);
            }
        }
        if (viewModel.getMonthlyPrice() > 0) {
            UserParamsView get3 = getView();
            if (get3 != null) {
                get3.showTargetWeight(viewModel.getMonthlyPrice(), metric);
            }
        }
    }

    /**
     * Redraws every row whose stored value is positive, reading the unit preference separately for
     * each weight or height row.
     */
    public final void renderAll() {
        if (viewModel.getYearlyPrice() > 0.0d) {
            UserParamsView get1 = getView();
            if (get1 != null) {
                get1.showHeight(
                        viewModel.getYearlyPrice(),
                        preferences.isMetricSystem()
                );
            }
        }
        if (viewModel.getDiscountPercent() > 0.0d) {
            UserParamsView get2 = getView();
            if (get2 != null) {
                get2.showCurrentWeight(
                        viewModel.getDiscountPercent(),
                        preferences.isMetricSystem()
                );
            }
        }
        if (viewModel.getMonthlyPrice() > 0.0d) {
            UserParamsView get3 = getView();
            if (get3 != null) {
                get3.showTargetWeight(viewModel.getMonthlyPrice(), preferences.isMetricSystem());
            }
        }
        if (viewModel.getAttemptCount() > 0) {
            UserParamsView get4 = getView();
            if (get4 != null) {
                get4.showMenuType(viewModel.getAttemptCount());
            }
        }
    }

    public final void restoreUnitTab() {
        // System 0 selects tab 1. Every other value, whether 1 or anything else, selects tab 0;
        // both inner branches do the same thing. This matches onUnitTabSelected's mapping in
        // reverse.
        int measurementSystem = preferences.getMeasurementSystem();
        if (measurementSystem != 0) {
            UserParamsView get0;
            if (measurementSystem != 1) {
                get0 = getView();
                if (get0 == null) {
                    return;
                }
            } else {
                get0 = getView();
                if (get0 == null) {
                    return;
                }
            }
            get0.selectTab(0);
            return;
        }
        UserParamsView get1 = getView();
        if (get1 != null) {
            get1.selectTab(1);
        }
    }

    public final void setCurrentWeight(double weight) {
        // The value is stored before the redraw, so a later renderAll shows it too. Analytics
        // receives String.valueOf(weight), e.g. "82.5".
        viewModel.setDiscountPercent(weight);
        UserParamsView get1 = getView();
        if (get1 != null) {
            get1.showCurrentWeight(weight, preferences.isMetricSystem());
        }
        analytics.trackParamValue(
                OnboardingParam.CurrentWeightParam.INSTANCE,
                String.valueOf(weight)
        );
    }

    public final void setTargetWeight(double weight) {
        // Same order as setCurrentWeight: store, redraw with the unit preference, then log.
        viewModel.setMonthlyPrice(weight);
        UserParamsView get1 = getView();
        if (get1 != null) {
            get1.showTargetWeight(weight, preferences.isMetricSystem());
        }
        analytics.trackParamValue(
                OnboardingParam.TargetWeightParam.INSTANCE,
                String.valueOf(weight)
        );
    }

    public final void setHeight(double height) {
        // Stores the height, redraws the height row with the stored unit preference, then logs the
        // value as a string.
        viewModel.setYearlyPrice(height);
        UserParamsView get1 = getView();
        if (get1 != null) {
            get1.showHeight(height, preferences.isMetricSystem());
        }
        analytics.trackParamValue(
                OnboardingParam.HeightParam.INSTANCE,
                String.valueOf(height)
        );
    }

    public final void setFoodPreference(int type) {
        // Here analytics is logged before the view update, the reverse of the other setters.
        viewModel.setAttemptCount(type);
        analytics.trackParamValue(
                OnboardingParam.FoodPreferenceParam.INSTANCE,
                String.valueOf(type)
        );
        UserParamsView get1 = getView();
        if (get1 != null) {
            get1.showMenuType(type);
        }
    }

    public static final class PresenterFactory {
        private PresenterFactory() {
        }
    }
}
